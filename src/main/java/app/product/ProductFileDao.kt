/*
 * Reads, stores and deletes product_db rows through Room. Each read takes a pooled
 * RoomSQLiteQuery, binds its arguments and hands it to CoroutinesRoom with a cancellation signal.
 * ProductFileQuery then maps the cursor and releases the query. Writes run inside a transaction
 * through Room's adapters, which compile their SQL once and bind one entity's fields on each call.
 */
package app.product

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * product_db's dao, as Room writes it: reads run on the database's query executor through
 * [ProductFileQuery], deletes in a transaction.
 */
class ProductFileDao(@JvmField val database: RoomDatabase) {

    /**
     * Deletes by primary key alone: bind fills the single placeholder with the entity's id, so the
     * row's other fields play no part.
     */
    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<ProductFileDb>(database) {
        override fun createQuery() = "DELETE FROM `product_db` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductFileDb) {
            statement.bindLong(1, entity.id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<ProductFileDb> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product_db", 0)
        // false runs the read outside a transaction. ProductFileQuery returns Any, so the list
        // from kind 0 needs the unchecked cast.
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            ProductFileQuery(this, query, 0)) as List<ProductFileDb>
    }

    suspend fun getById(id: Long): ProductFileDb? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product_db WHERE id = ?", 1)
        // Placeholder 1 takes the id. When no row has that id, kind 1 yields null.
        query.bindLong(1, id)
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            ProductFileQuery(this, query, 1)) as ProductFileDb?
    }

    suspend fun delete(productFile: ProductFileDb) {
        // true wraps the delete in a transaction. The count of deleted rows that handle returns is
        // dropped, so deleting a row that is absent passes silently.
        CoroutinesRoom.execute(database, true, Callable { deletionAdapter.handle(productFile) })
    }

    private val insertionAdapter = object : EntityInsertionAdapter<ProductFileDb>(database) {
        // This column order fixes the placeholder indexes that bind uses, so a new column must be
        // added to both lists at the same position.
        override fun createQuery() = "INSERT OR REPLACE INTO `product_db` (`id`,`locale`,`filename`," +
            "`original_filename`,`title`,`description`,`duration`,`type_id`,`image_url`,`product_id`,`filePath`," +
            "`subscription_only`,`available`,`media_type`,`downloadState`,`downloadCategoryId`," +
            "`downloadCategoryName`,`downloadCategoryImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductFileDb) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.locale)
            statement.bindString(3, entity.filename)
            statement.bindString(4, entity.original_filename)
            statement.bindString(5, entity.title)
            statement.bindString(6, entity.description)
            statement.bindString(7, entity.duration)
            statement.bindLong(8, entity.type_id.toLong())
            val imageUrl = entity.image_url
            // image_url is the only field that may be null, and a null is stored as SQL NULL.
            if (imageUrl == null) statement.bindNull(9) else statement.bindString(9, imageUrl)
            statement.bindLong(10, entity.product_id)
            statement.bindString(11, entity.filePath)
            // Int fields are widened to Long for bindLong, and ProductFileQuery narrows them back
            // with getInt.
            statement.bindLong(12, entity.subscription_only.toLong())
            statement.bindLong(13, entity.available.toLong())
            statement.bindLong(14, entity.media_type.toLong())
            statement.bindLong(15, entity.downloadState.toLong())
            statement.bindLong(16, entity.downloadCategoryId.toLong())
            statement.bindString(17, entity.downloadCategoryName)
            statement.bindString(18, entity.downloadCategoryImageUrl)
        }
    }

    /** Stores the row, replacing the one with the same id. */
    suspend fun insert(productFile: ProductFileDb) {
        CoroutinesRoom.execute(database, true, Callable { insertionAdapter.insert(productFile) })
    }
}
