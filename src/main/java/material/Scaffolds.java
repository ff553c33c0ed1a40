/*
 * Lays out a screen in a scaffold for Java callers. Only the content lambda, which receives the
 * inner padding, reaches HubShims.scaffold, with a changed mask of 0.
 */
package material;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** Material's Scaffold under the invented name of app/ui/support/UiUtils.kt. */
public final class Scaffolds {
    private Scaffolds() {
    }

    /**
     * Scaffold { padding -> content(padding) }: the bars, floating button, drawer and colours
     * (the other arguments) stay the theme's defaults.
     */
    @SuppressWarnings("rawtypes")
    public static void scaffold(Object modifier, Object scaffoldState, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, boolean isFloatingActionButtonDocked,
            Object drawerContent, boolean drawerGesturesEnabled, Object drawerShape, float drawerElevation,
            long drawerBackgroundColor, long drawerContentColor, long drawerScrimColor, long backgroundColor,
            long contentColor, Object content, Composer composer, int changed, int changed1, int defaults) {
        // content must be a three-argument composable body taking padding, a composer and a mask.
        // The raw cast checks nothing, so a lambda of another shape fails only when the scaffold
        // calls it.
        uishims.HubShims.scaffold((Function3) content, composer, 0);
    }
}
