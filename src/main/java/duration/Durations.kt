/*
 * Exposes two kotlin.time Duration operations as static JVM methods: building a Duration from a
 * long and a unit, and reading one back as whole milliseconds.
 */
package duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * kotlin.time's Duration functions under plain JVM names, for the Java stand-ins of the decompiled
 * code's kotlin.time.a_2 and b_2 (a Duration is a long there).
 */
object Durations {
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("inWholeMilliseconds")
    fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds
}
