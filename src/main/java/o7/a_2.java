/*
 * Supplies packed colours for image cards and list rows. There are four fixed shade constants and
 * a fixed text colour, and four lookups that each read one Material colour from the Colors passed
 * in. Every result is a packed Long, not a Color.
 */
package o7;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;

/**
 * The colours of an image card (app.compose.InfoCardContent) and of the playlists' rows
 * (app.util5.AuthUtils) under the decompiled code's invented name, packed: the stops of the shade over the image, clear at the top to dark at the bottom, and
 * the text drawn on it.
 */
public final class a_2 {
    /**
     * These are compile-time constants, so Java callers get the long values inlined into their own
     * code.
     */
    public static final long u = 0x00000000_00000000L;
    public static final long v = 0x33000000_00000000L;
    public static final long x = 0x80000000_00000000L;
    public static final long y = 0xCC000000_00000000L;

    private a_2() {
    }

    /** The text on the shade: white, whatever the theme */
    public static long b(Colors colors, Composer composer) {
        // Neither argument is read, and the result is fixed at compile time.
        return 0xFFFFFFFF_00000000L;
    }

    /** The background of an odd row of a list (the rows alternate): the theme's background */
    public static long c(Colors colors, Composer composer) {
        // c and d read different Colors slots through HubShims. A list alternates them only if its
        // caller picks c or d by row parity.
        return uishims.HubShims.backgroundColor(colors);
    }

    /** The background of an even row of a list: the theme's surface */
    public static long d(Colors colors, Composer composer) {
        return uishims.HubShims.surfaceColorOf(colors);
    }

    /** The tint of an empty list's icon: the theme's primary */
    public static long j(Colors colors, Composer composer) {
        // j and e go through ComposableShims instead, each reading one Colors slot.
        return uishims.ComposableShims.primaryColor(colors);
    }

    /** The colour of a card's secondary text and icons: the theme's on-background */
    public static long e(Colors colors, Composer composer) {
        return uishims.ComposableShims.onBackgroundColor(colors);
    }
}
