/*
 * Keeps every argument of one file item call so that call can be repeated later; invoke forwards
 * the stored values, in their declared order, to B_2.d together with the composer it receives.
 */
package app.playlist.details

import V.e_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.files.FileItemOptions
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2

// re-runs the file item composable with the captured arguments when its scope recomposes
class FileItemContent(
    val file: DareFile,
    val selected: Boolean,
    val fontSize: Long,
    val progress: Float,
    val enabled: Boolean,
    val onAction: () -> Unit,
    val modifier: Modifier,
    val options: FileItemOptions,
    val loading: Boolean,
    val onSelect: () -> Unit,
    val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        // The first argument must be a Composer or the cast throws, and changed has its lowest bit
        // set before it is passed on.
        B_2.d(
            file,
            selected,
            fontSize,
            progress,
            enabled,
            onAction,
            modifier,
            options,
            loading,
            onSelect,
            composer as Composer,
            e_2.b0(changed or 1)
        )
    }
}
