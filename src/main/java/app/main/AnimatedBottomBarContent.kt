/*
 * Draws BottomBar from the BottomBarState held in state, together with three callbacks kept in the
 * composer: an ActivityCallback, a MainActivityAction of kind 0, and a reference to the view
 * model's navigate. Each callback is read from the composer slot with Q(). It is recreated and
 * stored with m0 only when its key object changed according to composer.i, or when the slot still
 * holds the V.n_2.a marker. Each c0 call is closed by a matching s(false).
 */
package app.main

import V.Q0_2
import V.X_2
import V.*
import actions.ActivityCallback
import bottombar.BottomBar
import com.torvitor.android.ui.MainActivity

class AnimatedBottomBarContent(
    val currentRoute: Boolean,
    val activity: MainActivity,
    state: X_2
) : mc.l {
    val state: Q0_2 = state

    override fun g(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as V.r_2
        // state.value is cast to BottomBarState for each read, so any other value type throws
        // ClassCastException.
        val visible = (state.value as BottomBarState).visible
        val details = (state.value as BottomBarState).details
        composer.c0(926494463)
        val activityChanged = composer.i(activity)
        var activityCallback = composer.Q()
        val empty = V.n_2.a
        // While activity stays the same and the slot is filled, the stored instance is reused, so
        // BottomBar receives the same callback object on every recomposition.
        if (activityChanged || activityCallback == empty) {
            activityCallback = ActivityCallback(3, activity)
            composer.m0(activityCallback)
        }
        val onActivityEvent = activityCallback as Function1<*, *>
        composer.s(false)
        composer.c0(926497658)
        val activityChangedForClick = composer.i(activity)
        var clickAction = composer.Q()
        if (activityChangedForClick || clickAction == empty) {
            clickAction = MainActivityAction(activity, 0)
            composer.m0(clickAction)
        }
        val onBarClick = clickAction as Function0<*>
        composer.s(false)
        val model = activity.viewModel
        composer.c0(926500655)
        val modelChanged = composer.i(model)
        var navigateReference = composer.Q()
        // The method reference is keyed on the view model and not on activity, so it changes only
        // when a different view model is returned.
        if (modelChanged || navigateReference == empty) {
            navigateReference = model::navigate
            composer.m0(navigateReference)
        }
        composer.s(false)
        val onNavigate = navigateReference as Function1<*, *>
        BottomBar(currentRoute, visible, details, onActivityEvent, onBarClick, onNavigate, composer, 0)
        return Unit
    }
}
