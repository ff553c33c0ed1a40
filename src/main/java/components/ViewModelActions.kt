/*
 * Binds onboarding clicks to the view model. A picked topic is first reported as a tracked event
 * named after it, and then onboarding is marked complete.
 */
package components

import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel

// A screen's clicks bound to its view model (R8-merged lambdas under their invented names).

/** Kind 1: skipping onboarding completes it (the first commit's merged view-model actions). */
typealias ViewModelAction = app.mediaplayer.ViewModelActionLambda

/**
 * Kind 1: a topic picked in onboarding is reported ("OB " and its name in capitals, so "Relax" is
 * "OB RELAX") before onboarding completes.
 */
class ViewModelCallback(private val kind: Int, private val viewModel: Any?) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // The cast throws ClassCastException unless the held view model is an OnboardingViewModel.
        val model = viewModel as OnboardingViewModel
        // Any item that is not a Category is named by its toString.
        val name = (item as? Category)?.name ?: item.toString()
        model.cleverTapController.trackEvent("Screen_Onboarding", hashMapOf<String, Any>("button_name" to "OB ${name.uppercase()}"))
        // Tracking comes first, and completeOnboarding runs only after trackEvent returns without
        // throwing.
        model.completeOnboarding()
    }
}
