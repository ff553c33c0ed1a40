/*
 * Gives Room's RoomSQLiteQuery.acquire a static entry point with the argument order reversed.
 */
package c4;

import androidx.room.RoomSQLiteQuery;

/** Room's RoomSQLiteQuery under the decompiled code's invented name. */
public final class r_2 {
    private r_2() {
    }

    /** acquire(query, argumentCount), its arguments the other way round. */
    public static RoomSQLiteQuery b(int argumentCount, String query) {
        // The query comes from Room's shared pool, so the caller releases it once done.
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
