/*
 * Loads a drawable resource through ContextCompat, which picks the right call for the device's
 * platform level.
 */
package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat's drawable loading under the decompiled code's invented name. */
object DrawableLoader {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
