/*
 * Looks up a platform service by class through ContextCompat, and the result is null when the
 * service class is not known.
 */
package content

import android.content.Context
import androidx.core.content.ContextCompat

/** androidx.core's ContextCompat.getSystemService under the decompiled code's invented name. */
object SystemServices {
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)
}
