/*
 * Looks up a color state list, returning null instead of failing when no context is given.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

/** AppCompatResources.getColorStateList under the invented name of app/ui/support/UiUtils.kt. */
object ColorResources {
    @JvmStatic
    fun colorStateList(context: Context?, resourceId: Int): ColorStateList? = context?.let { AppCompatResources.getColorStateList(it, resourceId) }
}
