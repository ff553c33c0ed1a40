package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import bottombar.BottomBarOptions

/** Where the main screen's bottom bar stands, for the screens under it. */
val LocalDeviceInfo = staticCompositionLocalOf { BottomBarOptions() }
