// Stand-in for Google Cast (com.google.android.gms.cast.framework): sets up a cast button over the
// cast context of its application (see MediaRouteButton's stand-in). Nothing leaves the machine.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        CastContext.getSharedInstance(context);
        // Only enables the button, whereas the Cast SDK also sets a route selector on it.
        button.setEnabled(true);
    }
}
