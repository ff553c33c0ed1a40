/*
 * Holds one application Context in two final fields, d and context, which always refer to the same
 * object.
 */
package K8;

import android.content.Context;

/**
 * The application context module (invented name): the app's context, which the component's
 * providers take (d in the factory, context in the view model providers).
 */
public final class b_2 {
    public final Context d;

    public final Context context;

    public b_2(Context context) {
        this.d = context;
        this.context = context;
    }
}
