package o7

import androidx.compose.material.Colors
import androidx.compose.runtime.Composer

/** The app's list colours under the decompiled code's invented name, packed as it passes colours. */
object a_2 {
    /** The background of an odd row of a list (the rows alternate): the theme's background. */
    @JvmStatic
    fun c(colors: Colors, composer: Composer): Long = colors.background.value.toLong()

    /** The background of an even row of a list: the theme's surface. */
    @JvmStatic
    fun d(colors: Colors, composer: Composer): Long = colors.surface.value.toLong()

    /** The tint of an empty list's icon: the theme's primary. */
    @JvmStatic
    fun j(colors: Colors, composer: Composer): Long = colors.primary.value.toLong()
}
