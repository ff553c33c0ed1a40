/*
 * Turns screen effects from a flow into UI actions: navigation, back-stack pops, error reporting,
 * toasts, a dialog and an in-app review request. Because the class is a FlowCollector, each
 * emitted effect reaches emit, which dispatches on the effect's type. Error effects are not shown
 * here; they are written to the shared exception state. When the constructor's onResult is not
 * null, it replaces the effect's own onResult for single navigations and for the home fallback.
 */
package app.effects

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.navigate
import app.navigation.navigateWithArgs
import app.routes.HomeRoute
import app.ui.color.ErrorState
import app.ui.color.IndexedColorState
import app.ui.color.LoginRequiredEffect
import app.ui.color.NavigateBackEffect
import app.ui.color.NavigateEffect
import app.ui.color.NavigateGroupEffect
import app.ui.color.NavigateWithArgsEffect
import app.ui.color.RequestInAppReview
import app.ui.color.ScreenEffect
import app.ui.color.ShowAlert
import app.ui.color.ShowToastMessage
import app.ui.showDialog
import app.ui.showToast
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.FlowCollector
import app.ui.color.error
import app.ui.color.onResult
import app.ui.color.route

internal class EffectHandler(
    private val navState: NavController,
    private val onResult: ((Any?) -> Unit)?,
    private val context: Context,
    private val activity: Activity?,
    private val exceptionState: MutableState<Any?>,
) : FlowCollector<ScreenEffect> {
    override suspend fun emit(value: ScreenEffect) {
        when (value) {
            is NavigateEffect -> navigate(navState, value.route, onResult = onResult ?: value.onResult)
            is NavigateGroupEffect -> {
                // Destinations are pushed in list order, and each pair's second element is used as
                // the onResult. The constructor's onResult plays no part here.
                value.destinations.forEach { (route, options) ->
                    navigate(navState, route, onResult = options)
                }
            }
            is NavigateWithArgsEffect ->
                navigateWithArgs(navState, value.route, value.argument, onResult = onResult ?: value.onResult)
            is ErrorState -> exceptionState.value = value.error
            is LoginRequiredEffect -> {
                // Searches from the top of the back stack for the nearest entry whose route is
                // loginGraph.
                val targetDestination =
                    navState.currentBackStack.value.asReversed().firstOrNull { it.destination.route == "loginGraph" }
                // Takes the entry just below it. If there is no loginGraph entry, firstOrNull
                // gives null and indexOf returns -1, so index -2 makes getOrNull return null. A
                // loginGraph entry at index 0 gives index -1, which also returns null.
                val previousDestination =
                    navState.currentBackStack.value.getOrNull(navState.currentBackStack.value.indexOf(targetDestination) - 1)

                // If an entry with a route sits under the login graph, the whole graph is popped
                // to return there. Otherwise navigation goes to HomeRoute.
                if (previousDestination?.destination?.route != null) {
                    navState.popBackStack("loginGraph", inclusive = true)
                } else {
                    navigate(navState, HomeRoute, onResult = onResult ?: value.onResult)
                }
            }
            NavigateBackEffect -> navState.popBackStack()
            is IndexedColorState -> {
                // The effect's index is used as a string resource id.
                val message = context.getString(value.index)
                context.showToast(message)
            }
            is ShowToastMessage -> context.showToast(value.message)
            is ShowAlert -> showDialog(context, context.getString(2131886620), context.getString(2131886619, value.argument))
            is RequestInAppReview -> {
                // Launching the review flow needs an activity, so without one the request is
                // dropped.
                if (activity != null) {
                    // Uses the application context when it is not null, and otherwise falls back
                    // to the given context.
                    val appContext = context.applicationContext ?: context
                    val manager = ReviewManagerFactory.create(appContext)
                    // it.result is read only when the request succeeds; a failed request skips
                    // the review flow.
                    manager.requestReviewFlow().addOnCompleteListener {
                        if (it.isSuccessful) manager.launchReviewFlow(activity, it.result)
                    }
                }
            }
        }
    }
}
