/*
 * Holds the status a playing row starts with, the Initial view state.
 */
package app.ui.color

import app.playback.Initial
import app.playback.ViewState

/** The defaults of [PlayingData]: [DEFAULT] is the event a playing row starts with. */
object PriceInfoFactory {
    val DEFAULT: ViewState = Initial
}
