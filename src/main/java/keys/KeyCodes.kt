/*
 * Turns an Android key code into the long value that Compose's Key carries.
 */
package keys

import androidx.compose.ui.input.key.Key

/** Compose's Key of an Android key code under the invented name of app/ui/support/UiUtils.kt. */
object KeyCodes {
    @JvmStatic
    fun keyOf(keyCode: Int): Long = Key(keyCode).keyCode
}
