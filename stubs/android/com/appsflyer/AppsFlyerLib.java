// Stand-in for the AppsFlyer SDK (com.appsflyer). Nothing leaves the machine: logged events stay in
// memory, where a test can read them back, and with no attribution server a started SDK finds no
// deep link (its listener hears NOT_FOUND on the main looper).
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<LoggedEvent> events = new ArrayList<>();
    private String devKey;
    private String customerUserId;
    private DeepLinkListener deepLinkListener;

    @NonNull
    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    @NonNull
    public AppsFlyerLib init(@NonNull String devKey, @Nullable AppsFlyerConversionListener listener,
            @NonNull Context context) {
        // The conversion listener and the context are ignored, and only the dev key is kept.
        this.devKey = devKey;
        return this;
    }

    public synchronized void subscribeForDeepLink(@NonNull DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void start(@NonNull Context context) {
        DeepLinkListener listener;
        synchronized (this) {
            listener = deepLinkListener;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onDeepLinking(new DeepLinkResult(null, null)));
        }
    }

    public synchronized void setCustomerUserId(@Nullable String id) {
        customerUserId = id;
    }

    /** A "time-random" id made on first use and kept in the app's preferences, as the SDK keeps its own. */
    @NonNull
    public synchronized String getAppsFlyerUID(@NonNull Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public synchronized void logEvent(@NonNull Context context, @NonNull String eventName,
            @Nullable Map<String, Object> eventValues) {
        events.add(new LoggedEvent(eventName, eventValues != null ? eventValues : new HashMap<>(), customerUserId));
    }

    /** Test read-back: the events logged so far, oldest first. */
    @NonNull
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;
        public final String customerUserId;

        LoggedEvent(String name, Map<String, Object> values, String customerUserId) {
            this.name = name;
            this.values = Collections.unmodifiableMap(new HashMap<>(values));
            this.customerUserId = customerUserId;
        }
    }
}
