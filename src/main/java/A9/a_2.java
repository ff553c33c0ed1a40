package A9;

import android.app.Application;
import android.content.Context;

/** The Application behind a context (Hilt's Contexts.getApplication, invented name). */
public final class a_2 {
    private a_2() {
    }

    public static Application z(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }
}
