/*
 * Holds Composer.Empty in two static fields under different names, both referring to the same
 * object.
 */
package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty, under the decompiled code's invented name. */
public final class ComposerSlots {
    /** the value rememberedValue() gives for an empty slot */
    public static final Object EMPTY = Composer.Companion.getEmpty();

    /** the same, under the name webinar's ActionLambda uses */
    public static final Object empty = EMPTY;

    private ComposerSlots() {
    }
}
