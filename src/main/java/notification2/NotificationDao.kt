/*
 * Stores and reads notification_db rows through Room. insert binds a NotificationDb into a
 * prepared INSERT OR REPLACE, and getAll maps every row back into a NotificationDb by column name.
 * Both suspend and hand their work to CoroutinesRoom.execute, so the caller's thread is not
 * blocked.
 */
package notification2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * notification_db's dao, as Room writes it: reads run on the database's query executor, writes in
 * a transaction.
 */
class NotificationDao(private val database: RoomDatabase) {

    /**
     * Built once per dao; Room's adapter keeps one compiled statement and rebinds it for every
     * insert.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<NotificationDb>(database) {
        // The column order here fixes the bind indices: the n-th column takes index n in bind,
        // counting from 1.
        override fun createQuery() = "INSERT OR REPLACE INTO `notification_db` (`notificationType`,`order`," +
            "`showsCount`,`tracksStarted`,`date`,`data`,`lessOften`,`dontLetEmGoo`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationDb) {
            statement.bindLong(1, entity.notificationType.toLong())
            statement.bindLong(2, entity.order.toLong())
            statement.bindLong(3, entity.showsCount.toLong())
            statement.bindLong(4, entity.tracksStarted.toLong())
            statement.bindLong(5, entity.date)
            statement.bindString(6, entity.data)
            // true binds 1 and false binds 0; getAll reads any nonzero value back as true, so both
            // round-trip.
            statement.bindLong(7, if (entity.lessOften) 1L else 0L)
            statement.bindLong(8, if (entity.dontLetEmGoo) 1L else 0L)
        }
    }

    suspend fun insert(notification: NotificationDb) {
        // true asks Room to run the insert inside a transaction.
        CoroutinesRoom.execute(database, true, Callable { insertionAdapter.insert(notification) })
    }

    suspend fun getAll(): List<NotificationDb> {
        // A pooled query with zero bound arguments; it must be released after use, which the
        // finally block does.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notification_db", 0)
        // false makes this a plain read, with no transaction. The CancellationSignal lets a
        // cancelled coroutine cancel the running query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                // Indices are looked up by name, so the table's column order does not matter. A
                // missing column throws IllegalArgumentException before any row is read.
                val type = cursor.getColumnIndexOrThrow("notificationType")
                val order = cursor.getColumnIndexOrThrow("order")
                val showsCount = cursor.getColumnIndexOrThrow("showsCount")
                val tracksStarted = cursor.getColumnIndexOrThrow("tracksStarted")
                val date = cursor.getColumnIndexOrThrow("date")
                val data = cursor.getColumnIndexOrThrow("data")
                val lessOften = cursor.getColumnIndexOrThrow("lessOften")
                val dontLetEmGoo = cursor.getColumnIndexOrThrow("dontLetEmGoo")
                // Sized to the row count; an empty table yields an empty list.
                val result = ArrayList<NotificationDb>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(NotificationDb(cursor.getInt(type), cursor.getInt(order), cursor.getInt(showsCount),
                        cursor.getInt(tracksStarted), cursor.getLong(date), cursor.getString(data),
                        cursor.getInt(lessOften) != 0, cursor.getInt(dontLetEmGoo) != 0))
                }
                result
            } finally {
                // Runs even when reading a row throws, so neither the cursor nor the pooled query
                // leaks.
                cursor.close()
                query.release()
            }
        })
    }
}
