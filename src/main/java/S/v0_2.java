/*
 * Lets Java code draw a Material IconButton, filling in what the defaults mask or a null modifier
 * leaves open before it calls IconButtonKt.IconButton.
 */
package S;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material's IconButtonKt under the decompiled code's invented name. */
public final class v0_2 {
    private v0_2() {
    }

    /** IconButton(onClick, modifier, enabled, interactionSource, content); defaults bits 2, 3 leave enabled, the source at theirs */
    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // A null modifier becomes Modifier.Companion, the empty modifier. When defaults & 4 is
        // nonzero, enabled is true whatever was passed: with enabled false and defaults 4, the
        // button is still enabled.
        IconButtonKt.IconButton(onClick, modifier == null ? Modifier.Companion : modifier, (defaults & 4) != 0 || enabled,
                interactionSource, content, composer, 0, 0);
    }
}
