/*
 * Defines the contract for product files stored on the device, keyed by file id. The three
 * single-file getters return null when no row matches, and insert and delete take whole entities.
 */
package app.analytics

import app.product.ProductFileDb

/**
 * The product files stored on the device (product_db), by file id. [ProductFileRepository] is its
 * implementation.
 */
interface ProductRepository {

    suspend fun getProductFileById(id: Long): ProductFileDb?

    suspend fun getProductFile(id: Long): ProductFileDb?

    suspend fun getProductContent(id: Long): ProductFileDb?

    suspend fun getAllProductFiles(): List<ProductFileDb>

    suspend fun deleteProductContent(productFile: ProductFileDb)

    suspend fun insertProductFile(productFile: ProductFileDb)
}
