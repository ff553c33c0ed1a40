// Stand-in for CleverTap's push handling (CleverTap SDK), under the name the app's
// ClevertapMessagingService imports. Nothing leaves the machine: received pushes and tokens stay in
// memory, and a push meant to be shown becomes a local notification.
// A CleverTap push carries "wzrk_pn"; "nt" is its title, "nm" its message, "wzrk_cid" its channel.
package pushsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import pushtype.PushType;

public final class PushClient {
    private static PushClient instance;
    private static int notificationId;

    private final CoreState coreState = new CoreState();

    private PushClient() {
    }

    /** Null when CleverTap has no default instance. */
    @Nullable
    public static synchronized PushClient getInstance(@NonNull Context context) {
        if (CleverTapAPI.getDefaultInstance(context) == null) {
            return null;
        }
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    @NonNull
    public static Payload parse(@NonNull Bundle extras) {
        String message = extras.getString("nm");
        return new Payload(extras.containsKey("wzrk_pn") && message != null && !message.isEmpty());
    }

    /**
     * Shows only a plain notification built from "nt" as the title and "nm" as the text, whereas
     * the CleverTap SDK also acts on its other push keys, such as big images and action buttons.
     */
    public static synchronized void createNotification(@NonNull Context context, @NonNull Bundle extras) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String channelId = extras.getString("wzrk_cid");
        if (channelId == null && Build.VERSION.SDK_INT >= 26) {
            List<NotificationChannel> channels = manager.getNotificationChannels();
            channelId = channels.isEmpty() ? null : channels.get(0).getId();
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = null;
        if (launch != null) {
            launch.putExtras(extras);
            contentIntent = PendingIntent.getActivity(context, notificationId, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId != null ? channelId : "default")
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(extras.getString("nt"))
                .setContentText(extras.getString("nm"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(++notificationId, builder.build());
    }

    @NonNull
    public CoreState getCoreState() {
        return coreState;
    }

    public static final class Payload {
        public final boolean shouldShow;

        Payload(boolean shouldShow) {
            this.shouldShow = shouldShow;
        }
    }

    public static final class CoreState {
        private final PushHandler pushHandler = new PushHandler();
        private final TokenHandler tokenHandler = new TokenHandler();

        @NonNull
        public PushHandler getPushHandler() {
            return pushHandler;
        }

        @NonNull
        public TokenHandler getTokenHandler() {
            return tokenHandler;
        }
    }

    public static final class PushHandler {
        private final List<Bundle> received = new ArrayList<>();

        public synchronized void onPushReceived(@NonNull Bundle extras) {
            received.add(new Bundle(extras));
        }

        /** Test read-back: the pushes received so far, oldest first. */
        public synchronized List<Bundle> getReceivedPushes() {
            return Collections.unmodifiableList(new ArrayList<>(received));
        }
    }

    public static final class TokenHandler {
        private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

        /**
         * Only keeps the latest token for each type in this in-memory map, where the CleverTap SDK
         * also reports a new token to its servers.
         */
        public synchronized void onToken(@NonNull String token, @NonNull PushType type) {
            tokens.put(type, token);
        }

        /** Test read-back: the last token registered for the type, or null. */
        @Nullable
        public synchronized String getToken(@NonNull PushType type) {
            return tokens.get(type);
        }
    }
}
