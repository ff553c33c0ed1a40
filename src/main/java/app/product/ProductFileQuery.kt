/*
 * Turns a product_db cursor into entities for ProductFileDao. The kind fixed at construction
 * chooses between a list of every row and one optional row. The cursor and the pooled query are
 * released in every case, even when mapping a row throws.
 */
package app.product

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs a product_db query: kind 0 gives every row it finds as a list, kind 1 the first row or
 * null. The query is released once it has run.
 */
class ProductFileQuery(val dao: ProductFileDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = dao.database.query(query, null)
        try {
            return when (kind) {
                // The list is presized to the cursor's count, and an empty result gives an empty
                // list rather than null.
                0 -> ArrayList<ProductFileDb>(cursor.count).apply { while (cursor.moveToNext()) add(row(cursor)) }
                else -> if (cursor.moveToFirst()) row(cursor) else null
            }
        } finally {
            cursor.close()
            // Releasing returns the query to Room's pool, so a ProductFileQuery must be called
            // only once.
            query.release()
        }
    }

    private fun row(cursor: Cursor): ProductFileDb {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
        // renamed column fails at once instead of reading the wrong data.
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        // This index is kept in a variable because it is used twice: once for the null check and
        // once for the read.
        val imageUrl = column("image_url")
        return ProductFileDb(
            cursor.getLong(column("id")),
            cursor.getString(column("locale")),
            cursor.getString(column("filename")),
            cursor.getString(column("original_filename")),
            cursor.getString(column("title")),
            cursor.getString(column("description")),
            cursor.getString(column("duration")),
            cursor.getInt(column("type_id")),
            if (cursor.isNull(imageUrl)) null else cursor.getString(imageUrl),
            cursor.getLong(column("product_id")),
            cursor.getString(column("filePath")),
            cursor.getInt(column("subscription_only")),
            cursor.getInt(column("available")),
            cursor.getInt(column("media_type")),
            cursor.getInt(column("downloadState")),
            cursor.getInt(column("downloadCategoryId")),
            cursor.getString(column("downloadCategoryName")),
            cursor.getString(column("downloadCategoryImageUrl"))
        )
    }
}
