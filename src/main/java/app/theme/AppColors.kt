package app.theme

/** Colours the themes don't hold, packed as the decompiled pieces pass them. */
object AppColors {
    /** secondary text (a menu item's) in the dark theme: a light grey */
    @JvmField val secondaryTextDark: Long = 0xFFB8B6C4L shl 32

    /** secondary text in the light theme: a dark grey */
    @JvmField val secondaryTextLight: Long = 0xFF55535FL shl 32
}
