/*
 * Subclass of BaseDecoder whose shared Default instance passes 10 as spaceAfter to the base
 * constructor.
 */
package app.coroutines;

import app.ui.compose.BaseDecoder;

public final class SmallIconSpec extends BaseDecoder {
    public static final SmallIconSpec Default = new SmallIconSpec(10);

    public SmallIconSpec(int spaceAfter) {
        super(spaceAfter);
    }
}
