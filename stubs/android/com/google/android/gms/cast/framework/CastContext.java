// Stand-in for Google Cast (com.google.android.gms.cast.framework). Nothing leaves the machine: no
// cast device is ever found, so the cast state never changes, no listener is called and no session starts.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext sharedInstance;

    private final List<CastStateListener> listeners = new ArrayList<>();

    private CastContext() {
    }

    @NonNull
    public static synchronized CastContext getSharedInstance(@NonNull Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public synchronized void addCastStateListener(@NonNull CastStateListener listener) {
        listeners.add(listener);
    }
}
