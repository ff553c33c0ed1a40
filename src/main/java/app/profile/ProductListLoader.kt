package app.profile

import android.os.CancellationSignal
import app.analytics.ProductFileRepository
import app.history.CategoryFilter
import app.history.HistoryCategory
import app.product.ProductFileDb
import app.product.ProductFileQuery
import app.status.ProductStatus
import app.status.ProductStatusParser
import app.stats.count
import Jd.i
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.ui.screen.profile.ProfileViewModel

/**
 * Loads the stored products, builds the profile's history categories from them
 * and publishes the result to the view state.
 */
class ProductListLoader(
    @JvmField val viewModel: ProfileViewModel,
    completion: dc.a_2?
) : fc.j_2(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var label: Int = 0

    override fun b(completion: dc.a_2?, value: Any?): dc.a_2 {
        return ProductListLoader(viewModel, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as Gd.I_2
        return (b(o1 as dc.a_2, scope) as ProductListLoader).u(Unit)
    }

    /**
     * Resumable state machine. Label 0 starts the database query, and label 1 resumes with its
     * result. Any other label means resume was called before invoke.
     */
    override fun u(o: Any?): Any? {
        val suspended = ec.a_2.COROUTINE_SUSPENDED
        val state = label
        val model = viewModel
        val result: Any?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Zb.t_2.b(o)
            result = o
        } else {
            Zb.t_2.b(o)
            val repository = model.productRepository
            // The label is set before the query starts, so a suspended query resumes into the
            // label-1 branch.
            label = 1
            val dao = (repository as ProductFileRepository).productDao
            val query = c4.r_2.b(0, "SELECT * FROM product_db")
            val signal = CancellationSignal()
            val callable = ProductFileQuery(dao, query, 0)
            result = x4.e_2.q(dao.database as AppDatabase, signal, callable, this)
            if (result === suspended) {
                return suspended
            }
        }
        @Suppress("UNCHECKED_CAST")
        val products = result as List<ProductFileDb>
        // The set keeps insertion order and drops equal entries, so duplicate categories built
        // from products with the same id, title, icon and count show once.
        val categories = LinkedHashSet<HistoryCategory>()
        val language = model.languageRepository.readStoredValue()

        // One entry per history filter, counting the matching history items.
        val filterCategories = CategoryFilter.values().map { filter ->
            HistoryCategory(-4, 2131886485, 2131231151, model.historyItems.count { item ->
                filter.predicate.invoke(item) as Boolean
            })
        }
        // Categories with a zero count are dropped. An empty history list therefore adds no filter
        // entries.
        categories.addAll(filterCategories.filter { it.count > 0 })

        // Products of the app's language without a category.
        val uncategorizedCount = products.count { product ->
            product.categoryId == -1 && product.locale == language
        }
        val uncategorized = HistoryCategory(-1, 2131886455, 2131231155, uncategorizedCount)
        if (uncategorizedCount > 0) {
            categories.add(uncategorized)
        }

        // One entry per product category, counting the products with a known status.
        val productCategories = products.map { product ->
            val categoryId = product.categoryId
            // The count matches on category id and counts only products of the app's language. A
            // category without any of them gets a count of 0 and is then filtered
            // out.
            HistoryCategory(categoryId, product.titleRes, product.iconRes, products.count { other ->
                product.categoryId == other.categoryId && other.locale == language &&
                    ProductStatusParser.parse(other.status) != ProductStatus.Unknown
            })
        }
        // Id -1 is excluded here because the uncategorized entry was already added above.
        categories.addAll(productCategories.filter { it.count > 0 && it.id != -1 })

        // Products of the app's language in the custom category with an unknown status and a title.
        val customCount = products.count { product ->
            product.categoryId == Int.MAX_VALUE && product.locale == language &&
                ProductStatusParser.parse(product.status) == ProductStatus.Unknown && product.title.length > 0
        }
        val custom = HistoryCategory(Int.MAX_VALUE, 2131886918, 2131231442, customCount)
        if (customCount > 0) {
            categories.add(custom)
        }
        val categoryList = categories.toList()
        var viewState: Jd.t0_2
        var value: Any?
        do {
            viewState = model.uiState
            value = viewState.value
        } while (!viewState.i(
                value,
                ProfileViewState.copyWithDefaults(
                    value as ProfileViewState, null, null, null, null, null, categoryList, null, null, null, false,
                    null, false, null, 8159
                )
            )
        )
        return Unit
    }
}
