/*
 * Binds and unbinds Android services for the whole process through one shared tracker. Each
 * ordinary ServiceConnection is recorded in a concurrent map while it is bound;
 * UntrackedServiceConnection instances bypass the map. Binding to an explicit component is refused
 * when that component's package is flagged as stopped. On API 29 and later a non-null Executor
 * selects the executor overload of bindService. unbindService unbinds the stored connection when
 * one is tracked, and it ignores the exceptions the platform raises for connections that are not
 * bound.
 */
package app.compat;

import common.Preconditions;
import common.UntrackedServiceConnection;

import wrappers.PackageWrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Guards only the first creation of the singleton.
     */
    public static final Object LOCK = new Object();
    /**
     * Volatile, so a thread that reads a non-null value outside the lock sees a fully built
     * tracker.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Each key is stored with itself as the value, through putIfAbsent(conn, conn) in
     * doBindService.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // Double-checked locking: the outer test skips the lock once the tracker exists, and the
        // inner test stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        // Reads the volatile field once, so the checked value and the returned value are the same.
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name only labels the duplicate-binding warning; a null executor
        // always selects the classic bindService overload.
        return doBindService(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Only connections that are tracked and still in the map take this path; everything else
        // is passed straight to the context.
        if (!(serviceConnection instanceof UntrackedServiceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection trackedConnection = (ServiceConnection) this.connections.get(serviceConnection);
                try {
                    // Unbinding something that is not bound throws one of these exceptions, and
                    // they are ignored, so calling unbind twice does no harm.
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                // Runs even if unbinding throws something uncaught, so the map never keeps a stale
                // entry.
                this.connections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        }
    }

    /**
     * str is used only in the duplicate warning, i holds the bind flags, and executor may be null.
     */
    public final boolean doBindService(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        // Implicit intents have no component and skip the stopped-package check.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                stopped = (PackageWrappers.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is treated as not stopped, so binding is still attempted.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                // Returns before anything is put into the map, so there is nothing to clean up.
                return false;
            }
        }
        if (serviceConnection instanceof UntrackedServiceConnection) {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }
        } else {
            ConcurrentHashMap concurrentHashMap = this.connections;
            ServiceConnection previousConnection = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            // Logs only when an equal but different connection object is already stored; the
            // stored entry is not replaced.
            if (previousConnection != null && serviceConnection != previousConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
            }
            try {
                boolean canUseExecutor = true;
                if (Build.VERSION.SDK_INT < 29) {
                    canUseExecutor = false;
                }
                if (!canUseExecutor || executor == null) {
                    bindService = context.bindService(intent, serviceConnection, i);
                } else {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                }
                if (!bindService) {
                    // A failed bind must not leave an entry that unbindService would later try to
                    // unbind. The two-argument remove drops the entry only while it still maps to
                    // this connection.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
            } catch (Throwable th) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                // Cleans up, then rethrows the original throwable unchanged.
                throw th;
            }
        }
        return bindService;
    }
}
