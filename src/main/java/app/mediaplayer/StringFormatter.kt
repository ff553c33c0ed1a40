/*
 * Turns a millisecond time into display text by handing it unchanged to B_2.H.
 */
package app.mediaplayer

import com.google.android.gms.internal.play_billing.B_2

/** The player's times as the lists show a length (B_2.H: m:ss, or h:mm:ss from an hour on). */
object StringFormatter {
    fun formatTime(millis: Long): String = B_2.H(millis)
}
