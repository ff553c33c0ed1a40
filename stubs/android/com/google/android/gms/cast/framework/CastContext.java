// Stand-in for Google Cast (com.google.android.gms.cast.framework). Nothing leaves the machine: no
// cast device is ever found, so the cast state never changes and no listener is called. A session
// starts or ends only when a test's own call (setTestSession) or the cast button (the
// MediaRouteButton stand-in) says so; the cast players over this context then report it.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext sharedInstance;

    private final List<CastStateListener> listeners = new ArrayList<>();

    private final List<Runnable> sessionObservers = new ArrayList<>();

    private boolean testSession;

    private final Context application;

    private CastContext(Context application) {
        this.application = application;
    }

    /** One context per application (a test's new application gets its own). */
    @NonNull
    public static synchronized CastContext getSharedInstance(@NonNull Context context) {
        if (sharedInstance == null || sharedInstance.application != context.getApplicationContext()) {
            sharedInstance = new CastContext(context.getApplicationContext());
        }
        return sharedInstance;
    }

    public synchronized void addCastStateListener(@NonNull CastStateListener listener) {
        listeners.add(listener);
    }

    /** A session to a cast device starts (true) or ends (false): a test's hook, and the cast button's. */
    public void setTestSession(boolean started) {
        List<Runnable> observers;
        synchronized (this) {
            testSession = started;
            observers = new ArrayList<>(sessionObservers);
        }
        // Observers run on the caller's thread, outside the lock, so one of them may call back
        // into this context without blocking on it.
        for (Runnable observer : observers) observer.run();
    }

    public synchronized boolean hasSession() {
        return testSession;
    }

    /** Called, for the cast players, when a session starts or ends. */
    public synchronized void addSessionObserver(@NonNull Runnable observer) {
        sessionObservers.add(observer);
    }
}
