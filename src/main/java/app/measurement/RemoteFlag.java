/*
 * Holds one named configuration value with a default and an optional loader. A read returns a
 * non-null caller override first, then the default when no FlagEnvironment is set, then the cached
 * value on the main thread, and otherwise a fresh load. Off the main thread, each read first
 * reloads the cached value of every flag in FlagRegistry under GLOBAL_LOCK.
 */
package app.measurement;

import app.util.ThreadUtils;

import java.util.List;

public final class RemoteFlag {
    public static final Object GLOBAL_LOCK = new Object();
    /**
     * Written by the refresh loop on worker threads and read on the main thread; the volatile
     * modifier makes those writes visible across threads.
     */
    public volatile Object cachedValue;
    public final Object defaultValue;
    public final ValueSupplier loader;
    public final String name;
    public final Object lock;

    public RemoteFlag(String name, Object value, ValueSupplier valueSupplier) {
        lock = new Object();
        cachedValue = null;
        this.name = name;
        defaultValue = value;
        loader = valueSupplier;
    }

    public final Object getValue(Object override) {
        synchronized (lock) {
        }
        if (override != null) {
            return override;
        }
        if (FlagEnvironment.current == null) {
            return defaultValue;
        }
        synchronized (GLOBAL_LOCK) {
            // On the main thread no loader runs, and a cache still null falls back to the default.
            if (ThreadUtils.isMainThread()) {
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }
        // Refresh the cached values of all registered flags before loading this one.
        try {
            for (RemoteFlag flag : (List<RemoteFlag>) FlagRegistry.flags) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                Object loaded = null;

                // If a loader throws IllegalStateException, that flag's cache becomes null, so its
                // main-thread reads return its default.
                try {
                    ValueSupplier flagLoader = flag.loader;
                    if (flagLoader != null) {
                        loaded = flagLoader.get();
                    }
                } catch (IllegalStateException e) {
                }

                synchronized (GLOBAL_LOCK) {
                    flag.cachedValue = loaded;
                }
            }
        } catch (SecurityException e) {
        }

        ValueSupplier supplier = this.loader;
        if (supplier == null) {
            return defaultValue;
        } else {
            try {
                // The result comes from a fresh loader call, not from the cache just refreshed,
                // and either exception below yields the default.
                return supplier.get();
            } catch (SecurityException e) {
                return defaultValue;
            } catch (IllegalStateException e) {
                return defaultValue;
            }
        }
    }
}
