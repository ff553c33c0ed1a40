package app.catalog

import com.torvitor.android.data.source.newtwork.response.Product

/** A product's files are worth preloading once it has any. */
fun shouldPreloadImages(product: Product): Boolean = product.files.isNotEmpty()
