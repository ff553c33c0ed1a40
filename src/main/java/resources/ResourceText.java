/*
 * Gives Java callers Compose's stringResource, reading the resource in the caller's composer with
 * 0 as changed flags.
 */
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources as the decompiled code reads them. */
public final class ResourceText {
    private ResourceText() {
    }

    /** stringResource(id) */
    public static String get(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
