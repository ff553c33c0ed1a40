/*
 * kind chooses both the cast of captured and the call target. Kind 0 calls MainActivity.content,
 * kind 1 calls SplashScreen with a BreathPhase, and any other kind calls ScreenStateLoader with a
 * ScreenState. Each call passes changed with bit 0 set through V.e_2.b0 and ignores the incoming
 * flags. A captured value of the wrong type throws ClassCastException.
 */
package app.main

import breathing.BreathPhase
import com.torvitor.android.ui.MainActivity
import loader.ScreenStateLoader
import app.ui.color.ScreenState
import splash.SplashScreen

// Restarts one of three composables with the captured argument.
class ScreenContentAction(
    val changed: Int,
    val kind: Int,
    val captured: Any
) : Function2<V.r_2, Int, Unit> {
    override fun invoke(composer: V.r_2, flags: Int) {
        when (kind) {
            0 -> {
                (captured as MainActivity).content(V.e_2.b0(changed or 1), composer)
            }

            1 -> {
                SplashScreen(captured as BreathPhase, composer, V.e_2.b0(changed or 1))
            }

            else -> {
                ScreenStateLoader(captured as ScreenState, composer, V.e_2.b0(changed or 1))
            }
        }
    }
}
