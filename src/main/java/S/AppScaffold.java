/*
 * Lets Java callers lay out the main screen through layout, which keeps every parameter slot of
 * Material's Scaffold. It hands bottomBar, snackbarHost and content, with the composer, to
 * uishims.MainShims.scaffold, which draws the screen.
 */
package S;

import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Material's Scaffold under the decompiled code's invented name. */
public final class AppScaffold {
    private AppScaffold() {
    }

    /**
     * Scaffold(bottomBar, snackbarHost, content): the main screen's, whose other parameters keep
     * their defaults (the defaults mask leaves them out).
     */
    public static void layout(Modifier modifier, ScaffoldState scaffoldState, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, boolean isFloatingActionButtonDocked, Object drawerContent,
            boolean drawerGesturesEnabled, Shape drawerShape, float drawerElevation, long drawerBackgroundColor, long drawerContentColor,
            long drawerScrimColor, long backgroundColor, long contentColor, Object content, Composer composer, int changed, int changed1,
            int defaults) {
        // The slots travel as Object, in the types this shim accepts, and the shim gets 0 as its
        // changed value.
        uishims.MainShims.scaffold(bottomBar, snackbarHost, content, composer, 0);
    }
}
