package app.product

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * product_db's dao, as Room writes it: reads run on the database's query executor through
 * [ProductFileQuery], deletes in a transaction.
 */
class ProductFileDao(@JvmField val database: RoomDatabase) {

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<ProductFileDb>(database) {
        override fun createQuery() = "DELETE FROM `product_db` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductFileDb) {
            statement.bindLong(1, entity.id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<ProductFileDb> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product_db", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            ProductFileQuery(this, query, 0)) as List<ProductFileDb>
    }

    suspend fun getById(id: Long): ProductFileDb? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product_db WHERE id = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            ProductFileQuery(this, query, 1)) as ProductFileDb?
    }

    suspend fun delete(productFile: ProductFileDb) {
        CoroutinesRoom.execute(database, true, Callable { deletionAdapter.handle(productFile) })
    }
}
