package screenstate

import app.ui.color.ColorStateVariant
import app.ui.color.ScreenState

/** A screen's loading state (app.ui.color.ColorStateVariant.secondary). */
val Loading: ScreenState = ColorStateVariant.secondary
