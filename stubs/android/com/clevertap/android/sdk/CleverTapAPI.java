// Stand-in for the CleverTap SDK (com.clevertap.android.sdk). Nothing leaves the machine: pushed
// events and the user profile stay in memory, where a test can read them back.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI defaultInstance;
    private static int debugLevel;

    private final Context context;
    private final String cleverTapID;
    private final List<PushedEvent> events = new ArrayList<>();
    private final Map<String, Object> profile = new HashMap<>();
    private boolean deviceNetworkInfoReporting;

    private CleverTapAPI(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("clevertap-standin", Context.MODE_PRIVATE);
        String id = prefs.getString("cleverTapID", null);
        if (id == null) {
            id = "__" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cleverTapID", id).apply();
        }
        cleverTapID = id;
    }

    @Nullable
    public static synchronized CleverTapAPI getDefaultInstance(@NonNull Context context) {
        // Always builds an instance, unlike CleverTap, whose getDefaultInstance gives null when
        // the manifest lacks the account id or token.
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI(context.getApplicationContext());
        }
        return defaultInstance;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public void enableDeviceNetworkInfoReporting(boolean value) {
        // Only stored, since nothing in this stub reads the flag.
        deviceNetworkInfoReporting = value;
    }

    public String getCleverTapID() {
        return cleverTapID;
    }

    /** The account id the app declares in its manifest meta-data CLEVERTAP_ACCOUNT_ID, or null. */
    @Nullable
    public String accountId() {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta != null ? meta.getString("CLEVERTAP_ACCOUNT_ID") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void pushEvent(String eventName) {
        pushEvent(eventName, null);
    }

    public synchronized void pushEvent(String eventName, @Nullable Map<String, Object> eventActions) {
        Map<String, Object> properties = eventActions != null ? new HashMap<>(eventActions) : new HashMap<>();
        events.add(new PushedEvent(eventName, properties));
        if (debugLevel > 0) {
            Log.d(TAG, "Event " + eventName + " " + properties);
        }
    }

    /** A login with another identity (Identity or Email) starts a new profile; otherwise it is updated. */
    public synchronized void onUserLogin(Map<String, Object> profile) {
        Object identity = identityOf(profile);
        Object current = identityOf(this.profile);
        if (identity != null && current != null && !Objects.equals(identity, current)) {
            this.profile.clear();
        }
        this.profile.putAll(profile);
        if (debugLevel > 0) {
            Log.d(TAG, "Profile " + this.profile);
        }
    }

    private static Object identityOf(Map<String, Object> profile) {
        return profile.containsKey("Identity") ? profile.get("Identity") : profile.get("Email");
    }

    /** Test read-back: the events pushed so far, oldest first. */
    public synchronized List<PushedEvent> getPushedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Test read-back: the current user profile. */
    public synchronized Map<String, Object> getProfile() {
        return Collections.unmodifiableMap(new HashMap<>(profile));
    }

    public static final class PushedEvent {
        public final String name;
        public final Map<String, Object> properties;

        PushedEvent(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = Collections.unmodifiableMap(properties);
        }
    }
}
