package d7

import androidx.compose.runtime.Composer
import V.e_2
import androidx.compose.ui.Modifier
import app.util5.AuthUtils
import java.util.Date
import java.util.Locale

/** Restarts AuthUtils.showProgressChart with the same arguments (an R8-merged lambda under its invented name). */
fun f_2(date: Date, progresses: List<*>, locale: Locale, modifier: Modifier, onSelectPoint: () -> Unit, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> AuthUtils.showProgressChart(date, progresses, locale, modifier, onSelectPoint, composer, e_2.b0(changed or 1)) }
