/*
 * Static one-line wrappers over Android notification, pending-intent, receiver, bitmap and canvas
 * calls that need API level 26 or later; some of them fix an argument the caller does not pass.
 * The channel setters only take effect on a channel before it is registered with
 * NotificationManager, since the platform keeps most channel settings fixed after that.
 */
package app.notification;

import android.content.BroadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

public abstract class NotificationChannels {
    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("default_channel_id");
    }

    public static NotificationChannel createHighPriorityChannel(String id, String name) {
        // The argument order is id then name, the reverse of createLowImportanceChannel.
        return new NotificationChannel(id, name, 4);
    }

    // 67108864 is PendingIntent.FLAG_IMMUTABLE
    public static PendingIntent getImmutableForegroundService(Context context, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(context, requestCode, intent, 67108864);
    }

    public static PendingIntent getForegroundService(Context context, Intent intent, int flags) {
        // The request code is fixed at 0, so intents that match under Intent.filterEquals resolve
        // to the same PendingIntent.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void setPublicLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(1);
    }

    public static NotificationChannel createLowImportanceChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, 2);
    }

    // 4 is Context.RECEIVER_NOT_EXPORTED
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Returns the first matching sticky broadcast, or null if there is none.
        return context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Affects only bitmaps decoded with these options after this call.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
