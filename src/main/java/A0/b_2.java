/*
 * Static helpers that reach the Row and Column scope singletons, so code outside a Row or Column
 * lambda can still build weight and align modifiers. The class also stores fresh interaction
 * sources in the composer's slot and adds single items to a lazy list.
 */
package A0;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Layout-scope and interaction helpers under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /** weight(weight, fill = true), as in a Row or a Column */
    public static Modifier J(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** A new MutableInteractionSource, remembered in the composer's current slot */
    public static MutableInteractionSource w(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        // Writes into the current slot without reading it first, so each call replaces whatever
        // source that slot held with a fresh one.
        composer.updateRememberedValue(source);
        return source;
    }

    /** item { content }: one item of a lazy list, content a composable lambda of its LazyItemScope */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void r(androidx.compose.foundation.lazy.LazyListScope scope, Object content) {
        // The null key and null content type make the item positional and untyped. The raw cast
        // lets an untyped composable lambda pass as the Function3 item block.
        scope.item(null, null, (kotlin.jvm.functions.Function3) content);
    }

    /** weight(weight, fill = true) in a Column */
    public static Modifier I(Modifier modifier, float weight) {
        // Column's counterpart of J: the weight divides leftover height rather than width.
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** align(alignment) in a Row */
    public static Modifier alignVertically(Modifier modifier, androidx.compose.ui.Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
