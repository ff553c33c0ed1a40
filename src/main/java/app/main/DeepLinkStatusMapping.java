/*
 * Builds, at class load, an int table indexed by DeepLinkResult.Status ordinal: FOUND 1, NOT_FOUND
 * 2, ERROR 3, and any other status 0.
 */
package app.main;

import com.appsflyer.deeplink.DeepLinkResult;

// Maps each deep link status to its switch case index.
public abstract class DeepLinkStatusMapping {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        int[] map = new int[DeepLinkResult.Status.values().length];
        // Separate try blocks mean a constant missing from the runtime enum leaves only its own
        // slot at 0.
        try {
            map[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeepLinkResult.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = map;
    }
}
