package app.recent

import app.ui.color.PriceInfoFactory
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.Locale

data class ViewState(
    val screenState: ScreenState,
    val locale: Locale,
    val dareFiles: List<DareFile>?,
    val playingData: PriceInfoFactory
)
