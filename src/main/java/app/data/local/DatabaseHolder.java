/*
 * Room-backed DailyQuoteDao that reads the first row of dailyQuoteDb as a DailyQuoteEntry and
 * writes entries through a separate insert helper. Both run as suspend calls through
 * CoroutinesRoom on the same database. Reads run outside a transaction and can be cancelled
 * through a cancellation signal. Writes run inside a transaction.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torvitor.android.data.source.local.database.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DatabaseHolder implements DailyQuoteDao {
    public final RoomDatabase database;
    public final ComposeUiHelpers dao;

    public DatabaseHolder(AppDatabase database) {
        this.database = database;
        // The insert helper is built on the same database instance that the read query uses, so
        // saved entries land where getQuoteEntry looks.
        final ComposeUiHelpers composeUiHelpers = new ComposeUiHelpers(database,0);
        this.dao = composeUiHelpers;
    }

    @Override
    public Object getQuoteEntry(Continuation<? super DailyQuoteEntry> continuation) {
        // The query has zero bind arguments. It comes from Room's pool and must be released once,
        // which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dailyQuoteDb LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // On an empty table the method returns null instead of throwing, so callers see
                // null until something has been saved.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                // Columns are looked up by name, and getColumnIndexOrThrow throws if a column is
                // absent. Values pass in constructor order: position, id, time.
                return new DailyQuoteEntry(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timeInMillis")));
            } finally {
                // The cursor is closed and the pooled query released in finally, so both happen
                // even when reading a column throws.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object saveIndex(DailyQuoteEntry entry, Continuation<? super Unit> continuation) {
        // Passing true runs the insert inside a transaction. The suspend call resumes with Unit
        // once it commits.
        return CoroutinesRoom.execute(database, true, () -> {
            dao.insert(entry);
            return Unit.INSTANCE;
        }, continuation);
    }
}
