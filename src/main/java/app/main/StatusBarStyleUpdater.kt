/*
 * Suspend block that, when an insets controller is present, passes isDarkTheme to it through D0
 * and then sets the window's status bar color. The color is normally o0.t_2.f converted by
 * o0.K_2.C. When dark theme is requested and the controller is absent or its y0() is false, the
 * color comes from the Y7.c_2.b transform instead.
 */
package app.main

import I1.H0_2
import android.view.Window

class StatusBarStyleUpdater(
    val systemUiController: Y7.a_2,
    val isDarkTheme: Boolean
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(receiverScope: Gd.I_2) {
        val bgColor: Long = o0.t_2.f
        val transform: Y7.b_2 = Y7.c_2.b
        val insetsController: H0_2? = systemUiController.b
        // A null controller skips D0, but the color step still runs if a window exists.
        if (insetsController != null) {
            insetsController.a.D0(isDarkTheme)
        }
        val statusWindow: Window? = systemUiController.a
        if (statusWindow != null) {
            // Dark icons that the system cannot apply get a transformed background instead.
            statusWindow.setStatusBarColor(
                o0.K_2.C(
                    if (isDarkTheme && (insetsController == null || !insetsController.a.y0())) {
                        (transform.invoke(o0.t_2(bgColor)) as o0.t_2).a
                    } else {
                        bgColor
                    }
                )
            )
        }
    }
}
