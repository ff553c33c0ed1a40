/*
 * Delegates everything to the DAO. getProductFileById, getProductFile and getProductContent all
 * run the same getById lookup, and the remaining methods pass straight through to the DAO.
 */
package app.analytics

import app.product.ProductFileDao
import app.product.ProductFileDb

class ProductFileRepository(val productDao: ProductFileDao) : ProductRepository {

    override suspend fun getProductFileById(id: Long) = productDao.getById(id)

    override suspend fun getProductFile(id: Long) = productDao.getById(id)

    override suspend fun getProductContent(id: Long) = productDao.getById(id)

    override suspend fun getAllProductFiles() = productDao.getAll()

    override suspend fun deleteProductContent(productFile: ProductFileDb) = productDao.delete(productFile)

    override suspend fun insertProductFile(productFile: ProductFileDb) = productDao.insert(productFile)
}
