/*
 * Forwards layoutId and onGloballyPositioned. The layout id is any object a parent layout can
 * match against, and the position callback is passed on as an unchecked raw Function1.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** LayoutIdKt and OnGloballyPositionedModifierKt under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** layoutId(id) */
    public static Modifier c(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }

    /** onGloballyPositioned(onPositioned) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier d(Modifier modifier, Function1 onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }
}
