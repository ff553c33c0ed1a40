package categories

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.support.UiUtils

/** The onboarding scaffold's content (kind 0 of the R8-merged app.ui.OnboardingComposables). */
typealias OnboardingContent = app.ui.OnboardingComposables

/** The category picker's grid (kind 0 of the R8-merged app.ui.OnboardingListContent). */
typealias CategoryGridContent = app.ui.OnboardingListContent

/** Restarts UiUtils.renderCategoryPicker with the same arguments. */
class CategoryPickerRestarter(
    private val categories: List<*>,
    private val modifier: Modifier?,
    private val onSkipClicked: () -> Unit,
    private val onItemClicked: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UiUtils.renderCategoryPicker(categories, modifier, onSkipClicked, onItemClicked, composer, V.e_2.b0(changed or 1))
    }
}
