/*
 * Builds a zero-argument callback that hands a DareFile, or a value chosen from it, to onAction,
 * with the fixed mode picking which. Most modes throw if file or onAction is null.
 */
package app.files

import app.brinonex.detail.DareDetailConstants
import app.weeklyprogress.DareFileEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2

class FileActionLambda(
    val file: DareFile?,
    val onAction: ((Any) -> Unit)?,
    val mode: Int
) : () -> Unit {

    /**
     * Same fields, with the first two arguments swapped.
     */
    constructor(onAction: ((Any) -> Unit)?, file: DareFile?, mode: Int) : this(file, onAction, mode)

    override operator fun invoke() {
        when (mode) {
            0 -> onAction!!(file!!)
            1 -> onAction!!(file!!)
            // A null onAction is skipped here, but a null file still throws.
            2 -> onAction?.invoke(file!!)
            // A null file makes this mode do nothing; otherwise the file is wrapped in
            // DareFileEvent.
            3 -> file?.let { onAction!!(DareFileEvent(file)) }
            4 -> onAction!!(file!!)
            5 -> onAction!!(file!!)
            6 -> onAction!!(file!!)
            7 -> onAction!!(file!!)
            8 -> {
                // Mode 8 and the else branch behave the same.
                if (B_2.S(file!!)) onAction!!(DareDetailConstants.submit) else onAction!!(
                    DareDetailConstants.edit
                )
            }

            else -> {
                if (B_2.S(file!!)) onAction!!(DareDetailConstants.submit) else onAction!!(
                    DareDetailConstants.edit
                )
            }
        }
    }
}
