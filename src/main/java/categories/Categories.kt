package categories

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.support.UiUtils

/** The onboarding scaffold's content (kind 0 of the R8-merged app.ui.OnboardingComposables). */
typealias OnboardingContent = app.ui.OnboardingComposables

/** The category picker's grid (kind 0 of the R8-merged app.ui.OnboardingListContent). */
typealias CategoryGridContent = app.ui.OnboardingListContent

/** Restarts UiUtils.renderCategoryPicker with the same arguments (kind 0 of the R8-merged app.ui.OnboardingContentHost). */
typealias CategoryPickerRestarter = app.ui.OnboardingContentHost
