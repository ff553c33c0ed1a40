package loader

import androidx.compose.runtime.Composer
import app.main.ScreenContentCalls
import app.ui.color.ScreenState

/** The loading indicator of a screen state (app.ui.util2.ComposeHelpers.ScreenStateLoader), as app.main.ScreenContentAction kind 2 calls it. */
fun ScreenStateLoader(state: ScreenState, composer: Composer, changed: Int) = ScreenContentCalls.screenStateLoader(state, composer, changed)
