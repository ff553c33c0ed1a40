package units

/** Text units under the invented name of app/ui/support/UiUtils.kt, packed (u8.b_2). */
object TextUnits {
    /** value.sp, packed */
    @JvmStatic
    fun sp(value: Int): Long = u8.b_2.B(value)
}
