package app.util

import android.content.Context
import app.ui.showToast as toast

/** The product id that a track's format code names; 0 where it names none. */
fun formatCode(format: String): Int = format.toIntOrNull() ?: 0

/** A short toast of [message]. */
fun showToast(context: Context, message: String) = context.toast(message)
