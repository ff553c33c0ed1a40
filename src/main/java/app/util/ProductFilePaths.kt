package app.util

import app.product.ProductFileDb

/** Where the file of this row is stored on the device. */
fun ProductFileDb.localFilePath(): String = filePath
