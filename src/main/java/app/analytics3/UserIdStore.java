/*
 * Loads a user id once from the default shared preferences into static fields, using a volatile
 * flag as a lock-free fast path and the shared write lock for the first load.
 */
package app.analytics3;

import android.preference.PreferenceManager;

import sdk.FacebookSdk;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class UserIdStore {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean loaded;
    public static String userId;

    public static void ensureUserIdLoaded() {
        if (loaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            if (!loaded) {
                userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                // Written after userId, so any thread reading loaded as true also sees userId;
                // userId stays null when the key is absent.
                loaded = true;
            }
        } catch (Throwable throwable) {
            lock.writeLock().unlock();
            throw throwable;
        }
        lock.writeLock().unlock();
    }
}
