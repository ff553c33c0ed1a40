/*
 * Click handler whose kind selects the effect. Kind 0 starts BarClickCoroutine through Gd.K_2.t on
 * c0_2.m(model). Kind 1 only calls updateVisibility(false). Any other value calls
 * updateVisibility(false) first and then starts DismissCoroutine the same way.
 */
package app.main

import com.torvitor.android.ui.MainActivity
import w2.c0_2
import w2.m

class MainActivityAction(
    val activity: MainActivity,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = activity.viewModel
                Gd.K_2.t(c0_2.m(model), null, 0, BarClickCoroutine(model, null), 3)
            }

            1 -> {
                activity.viewModel.updateVisibility(false)
            }

            else -> {
                val model = activity.viewModel
                model.updateVisibility(false)
                Gd.K_2.t(c0_2.m(model), null, 0, DismissCoroutine(model, null), 3)
            }
        }
    }
}
