package app.storage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hears the daily journal reminder's alarm (set by [StorageAwareController]) and posts the reminder. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        StorageAwareController.showReminder(context)
    }
}
