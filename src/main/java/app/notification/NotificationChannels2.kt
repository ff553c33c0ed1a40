/*
 * A context wrapper that, on construction, reads three channel names from string resources and, on
 * Android O and newer, builds three notification channels through the NotificationChannels
 * helpers, with each name used as both arguments, then registers them with the system in one call.
 * All three are set public on the lock screen; the first is silenced with vibration turned off,
 * while the reminder and download channels have vibration turned on. The reminder and download
 * names stay available as properties.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import app.gesture.DragCancelAction
import com.torvitor.android.R

class NotificationChannels2(base: Context) : ContextWrapper(base) {
    /**
     * Both names are read before the version check, so they are set on every API level, even when
     * no channels are created.
     */
    val reminderChannelName: String
    val downloadChannelName: String
    init {
        val silentName = getString(R.string.app_persistent_name)
        reminderChannelName = getString(R.string.reminder_channel_name)
        downloadChannelName = getString(R.string.download_channel_name)
        
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        // Notification channels exist only from API 26, so on older versions nothing is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DragCancelAction.prepare()
            val silentChannel = NotificationChannels.createHighPriorityChannel(silentName, silentName)
            NotificationChannels.setPublicLockscreen(silentChannel)
            NotificationChannels.silenceChannel(silentChannel)
            NotificationChannels.disableVibration(silentChannel)
            
            DragCancelAction.prepare()
            val reminderChannel = NotificationChannels.createHighPriorityChannel(reminderChannelName, reminderChannelName)
            NotificationChannels.setPublicLockscreen(reminderChannel)
            NotificationChannels.enableVibration(reminderChannel)
            
            DragCancelAction.prepare()
            val downloadChannel = NotificationChannels.createHighPriorityChannel(downloadChannelName, downloadChannelName)
            NotificationChannels.setPublicLockscreen(downloadChannel)
            NotificationChannels.enableVibration(downloadChannel)
            
            manager.createNotificationChannels(listOf(silentChannel, reminderChannel, downloadChannel))
        }
    }
}
