/*
 * Reads and writes the first-launch flag rows of the songdb table through Room, using suspend
 * calls. insert runs as a write through the adapter's reusable statement, and getFirstLaunch reads
 * one row as a read-only query.
 */
package firstlaunch

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.analytics.FirstLaunchEntity
import java.util.concurrent.Callable

/**
 * The first-launch table's dao, as Room writes it: reads run on the database's query executor,
 * writes in a transaction.
 */
class FirstLaunchDao(private val database: RoomDatabase) {

    private val insertionAdapter = object : EntityInsertionAdapter<FirstLaunchEntity>(database) {
        // OR REPLACE makes an insert with an id that already exists overwrite that row instead of
        // failing.
        override fun createQuery() = "INSERT OR REPLACE INTO `songdb` (`isFirstLaunch`,`id`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FirstLaunchEntity) {
            // The flag is stored as 1 or 0 and read back as true for any value other than 0.
            statement.bindLong(1, if (entity.isFirstLaunch) 1L else 0L)
            statement.bindLong(2, entity.id)
        }
    }

    suspend fun insert(entity: FirstLaunchEntity) {
        CoroutinesRoom.execute(database, true, Callable { insertionAdapter.insert(entity) })
    }

    suspend fun getFirstLaunch(): FirstLaunchEntity? {
        // Returns at most one row, and an empty table gives null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM songdb LIMIT 1", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                if (cursor.moveToFirst()) {
                    FirstLaunchEntity(
                        cursor.getInt(cursor.getColumnIndexOrThrow("isFirstLaunch")) != 0,
                        cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                    )
                } else {
                    null
                }
            } finally {
                // Runs in finally, so the cursor is closed and the query released even when
                // getColumnIndexOrThrow throws on a missing column.
                cursor.close()
                query.release()
            }
        })
    }
}
