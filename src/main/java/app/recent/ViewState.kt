/*
 * Holds the screen state and locale, an optional list of DareFile items and the current playing
 * data, typed through the PriceInfoFactory alias.
 */
package app.recent

import app.ui.color.PlayingData as PriceInfoFactory
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.Locale

data class ViewState(
    val screenState: ScreenState,
    val locale: Locale,
    val dareFiles: List<DareFile>?,
    val playingData: PriceInfoFactory
)
