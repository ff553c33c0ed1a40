/*
 * Composes one pager page. The page at index pagerState.l() - 1 gets a B_2.t block of size 370f.
 * Every other page shows the matching entry of files, with its name, weekday, file.U and a local
 * flag, in a clickable modifier. The click action is held by the composer and rebuilt only under
 * the change test below.
 */
package app.compose

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Function0
import V.*
import kotlin.jvm.functions.Function1

class FilePagerPage2(
    pagerState: J.e_2,
    val files: List<DareFile>,
    val locale: Locale,
    val onFileClick: Function1<Int, Unit>,
) : mc.m_2 {
    val pagerState: J.G_2 = pagerState

    @Suppress("UNCHECKED_CAST")
    override fun p(pagerScope: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        pagerScope as J.B_2
        val pageIndex = (pageArg as Number).toInt()
        val compsoe = composerArg as V.r_2
        val flag = (changedArg as Number).toInt()

        // The last page holds no file
        if (pageIndex == pagerState.l() - 1) {
            compsoe.c0(1793880665)
            B_2.t(
                androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 370f),
                compsoe,
                6
            )
            compsoe.s(false)
        } else {
            compsoe.c0(1794089729)
            // files needs an entry for every earlier page. With l() returning 4, pages 0 to 2 read
            // files[0] to files[2], and a shorter list throws IndexOutOfBoundsException.
            val file = files[pageIndex]
            val fileName = file.i
            val date = Ha.i(file.e).a(locale)
            // EEEE yields the full weekday name in locale, for example Monday in English.
            val dayName = SimpleDateFormat("EEEE", locale).format(date)
            val isLocal = !B_2.S(file)
            val modifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 370f)
            compsoe.c0(-1189038241)
            // Rebuild the click action when the callback or the page index changed
            val changed = compsoe.g(onFileClick) or
                ((((flag and 0x70) xor 0x30) > 32 && compsoe.e(pageIndex)) || (flag and 0x30) == 32)
            var clickAction = compsoe.Q()
            // A new ClickAction is built and stored with m0 when changed is true or Q() returns
            // V.n_2.a.
            if (changed || clickAction === V.n_2.a) {
                clickAction = ClickAction(pageIndex, 1, onFileClick)
                compsoe.m0(clickAction)
            }
            val onClick = clickAction as Function0<Unit>
            compsoe.s(false)
            val clickableModifier = androidx.compose.foundation.a_2.d(null, modifier, false, onClick, 7)
            B_2.a(fileName, dayName, file.U, isLocal, clickableModifier, compsoe, 0, 0)
            compsoe.s(false)
        }
        return Unit
    }
}
