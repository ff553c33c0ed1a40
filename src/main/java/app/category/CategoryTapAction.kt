/*
 * Click callback that hands the stored category to onClick; both kind branches make the same call.
 */
package app.category

import com.torvitor.android.data.source.newtwork.response.Category

internal class CategoryTapAction(
    private val onClick: (Category) -> Unit,
    private val category: Category,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onClick(category)
            else -> onClick(category)
        }
    }
}
