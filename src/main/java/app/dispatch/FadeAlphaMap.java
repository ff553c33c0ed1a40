/*
 * Builds, once at class load, a fixed map from nine converters to float values. The integer,
 * int-size and int-offset converters map to 1.0, float maps to 0.01, rect, size and offset map to
 * 0.5, and dp and dp-offset map to 0.1.
 */
package app.dispatch;

import collections.MapsBuilder;

import java.util.Map;

import kotlin.Pair;

public abstract class FadeAlphaMap {
    public static final Map alphas;

    static {
        Pair pair = new Pair(Converters.intConverter, Float.valueOf(1.0f));
        Pair pair2 = new Pair(Converters.intSizeConverter, Float.valueOf(1.0f));
        Pair pair3 = new Pair(Converters.intOffsetConverter, Float.valueOf(1.0f));
        Pair pair4 = new Pair(Converters.floatConverter, Float.valueOf(0.01f));
        Pair pair5 = new Pair(Converters.rectConverter, Float.valueOf(0.5f));
        Pair pair6 = new Pair(Converters.sizeConverter, Float.valueOf(0.5f));
        Pair pair7 = new Pair(Converters.offsetConverter, Float.valueOf(0.5f));
        Pair pair8 = new Pair(Converters.dpConverter, Float.valueOf(0.1f));
        alphas = MapsBuilder.mapOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, new Pair(Converters.dpOffsetConverter, Float.valueOf(0.1f)));
    }
}
