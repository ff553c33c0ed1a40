package u8

// Invented names of the decompiled code for Compose's text units, packed as the decompiled code
// passes them (unit type 1, sp, in the high bits; the value's float bits in the low 32).

/** TextUnitKt under the decompiled code's invented name. */
object b_2 {
    /** value.sp, packed */
    fun B(value: Int): Long = A(value.toDouble())

    /** value.sp, packed */
    fun A(value: Double): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
}
