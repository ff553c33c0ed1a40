/*
 * A restart lambda that calls renderSectionTitle again with the title, modifier and defaults it
 * captured.
 */
package titles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.support.UiUtils

/** Restarts UiUtils.renderSectionTitle (kind 5) with the same arguments. */
class SectionTitleRestarter(
    private val title: String,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets bit 0 before V.e_2.b0 receives it; for example, 4 becomes 5.
        UiUtils.renderSectionTitle(title, modifier, composer, V.e_2.b0(changed or 1), defaults)
    }
}
