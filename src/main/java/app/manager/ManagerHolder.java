/*
 * Lazily creates one shared Manager, built from the application context when available, and
 * returns the stored instance to later callers.
 */
package app.manager;

import android.content.Context;

public final class ManagerHolder {
    public static final ManagerHolder INSTANCE = new ManagerHolder();
    public Manager mInstance;

    public ManagerHolder() {
        mInstance = null;
    }

    public static Manager getInstance(Context context) {
        // Locking INSTANCE means concurrent first calls create only one Manager.
        synchronized (INSTANCE) {
            if (INSTANCE.mInstance == null) {
                // Falls back to the passed context when getApplicationContext returns null.
                Context appCtx =(context.getApplicationContext()!=null)?context.getApplicationContext():context;
                INSTANCE.mInstance = new Manager(false,appCtx);
            }
            return INSTANCE.mInstance;
        }
    }
}
