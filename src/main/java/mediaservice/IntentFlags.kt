/*
 * Combines two PendingIntent flags: immutable, and refresh the extras of an existing matching
 * intent instead of creating another.
 */
package mediaservice

import android.app.PendingIntent

/** Flags of the service's pending intents: immutable, and an existing one is updated. */
object IntentFlags {
    const val pendingIntentFlags: Int = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
}
