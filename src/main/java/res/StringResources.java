/*
 * Gives Java callers Compose's stringResource, read in the given composer with 0 as its changed
 * flags.
 */
package res;

import androidx.compose.runtime.Composer;

/** Compose's stringResource under the invented name of app/ui/ComposableLambdaWrapper.kt. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
}
