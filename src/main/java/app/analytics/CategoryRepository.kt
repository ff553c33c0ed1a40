/*
 * Loads categories and products through the category API, keeps the latest category list and one
 * selected category in memory, and warms caches as results arrive. Category images go to
 * imageCache only on a forced refresh, while product files go to fileCache.preload.
 * loadFirstCategory stores the selected category that getCategoryById and
 * getSelectedCategoryOrNull reuse before making a request.
 */
package app.analytics

import app.api.CategoryApi
import app.catalog.shouldPreloadImages
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product

class CategoryRepository(
    internal val categoryService: CategoryApi,
    private val imageCache: ImageCache,
    private val fileCache: ImagePreloader
) {
    /**
     * Within this class only refreshCategories assigns this, replacing the whole list each time.
     */
    var categories: List<Category> = emptyList()
    var selectedCategory: Category? = null

    suspend fun refreshCategories(forceUpdate: Boolean): List<Category> {
        categories = categoryService.fetchCategories().data

        // The list is fetched and stored either way; forceUpdate only adds the image caching.
        if (forceUpdate) {
            categories.forEach { imageCache.cacheImage(it.imageUrl) }
        }
        return categories
    }

    suspend fun loadFirstCategory(): Category {
        val category = categoryService.fetchDareFlowCategory().data
        selectedCategory = category
        cacheProductImages(category)
        return category
    }

    suspend fun getCategoryById(categoryId: Int): Category {
        val cached = selectedCategory
        // With category 5 selected, id 5 returns it without a request, while id 7 is fetched and
        // leaves the selection unchanged.
        return if (cached != null && cached.id == categoryId) cached else {
            categoryService.fetchCategory(categoryId).data.also { cacheProductImages(it) }
        }
    }

    suspend fun fetchDefaultCategory(): Category {
        return categoryService.fetchChallengeCategories().data.also {
            cacheProductImages(it)
        }
    }

    suspend fun getSelectedCategoryOrNull(): Category? {
        // Any failure of loadFirstCategory yields null instead of throwing; a success also becomes
        // the selected category.
        return selectedCategory ?: runCatching { loadFirstCategory() }.getOrNull()
    }

    suspend fun getProductById(categoryId: Int, productId: Int): Product {
        return categoryService.fetchProduct(categoryId, productId).data.also {
            fileCache.preload(it.files)
        }
    }

    suspend fun fetchFeaturedCategory(): Category? {
        return categoryService.fetchRecommendedCategories().data?.also { cacheProductImages(it) }
    }

    suspend fun fetchPopularCategory(): Category {
        return categoryService.fetchRelaxCategory().data.also { cacheProductImages(it) }
    }

    suspend fun fetchRecentCategory(): Category {
        return categoryService.fetchSosCategory().data.also { cacheProductImages(it) }
    }

    private suspend fun cacheProductImages(category: Category) {
        category.products.forEach {
            // Only products passing shouldPreloadImages are preloaded, unlike getProductById,
            // which preloads a product's files unconditionally.
            if (shouldPreloadImages(it)) fileCache.preload(it.files)
        }
    }

    /** Marks a challenge's task done for the signed-in user. */
    suspend fun saveProgress(challengeCompletion: app.request.ChallengeCompletion) =
        categoryService.completeChallenge(challengeCompletion)
}
