// Stand-in for androidx.mediarouter's MediaRouteButton (no registry here serves androidx.mediarouter).
// A plain button over the Cast stand-in: once set up (CastButtonFactory.setUpMediaRouteButton), a
// tap starts a session on the cast context when there is none (as picking a device in the route
// chooser would) and ends the one there is. Nothing leaves the machine.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.google.android.gms.cast.framework.CastContext;

public class MediaRouteButton extends ImageButton {
    public MediaRouteButton(Context context) {
        super(context);
        setContentDescription("Cast");
        setEnabled(false);
        // Taps go through showDialog, as in androidx.mediarouter, where it opens the route chooser
        // or controller instead.
        setOnClickListener(view -> showDialog());
    }

    /** The icon the button shows. */
    public void setRemoteIndicatorDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /** Starts a session when there is none, else ends it; false while the button is not set up. */
    public boolean showDialog() {
        if (!isEnabled()) return false;
        CastContext castContext = CastContext.getSharedInstance(getContext());
        castContext.setTestSession(!castContext.hasSession());
        return true;
    }
}
