package relaxing

import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product

/**
 * The relax screen's content: the relax category and its products (null until loaded), and the
 * handler the screen sends its events to.
 */
data class ScreenEvents(
    val category: Category?,
    val products: List<Product>?,
    val onEvent: (RelaxEvent) -> Unit,
)

/** What the relax screen reports to its view model. */
sealed interface RelaxEvent {
    /** Load the relax category again (the screen's retry after an error). */
    data object Reload : RelaxEvent
}
