/*
 * Holds a flag and a context, both fixed at construction and read through public final fields.
 */
package app.manager;

import android.content.Context;

/**
 * The shared manager that ManagerHolder builds once from the application context. Its callers pass
 * only a flag (false) and that context; what the flag means is a guess (kept as given).
 */
public final class Manager {
    public final boolean flag;
    public final Context context;

    public Manager(boolean flag, Context context) {
        this.flag = flag;
        this.context = context;
    }
}
