/*
 * Caches ComposeUiNode.Companion's constructor and property setters as static fields, the
 * functions a custom layout hands to the composer when it emits and updates a node.
 */
package G0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's node factory and setters under the decompiled code's invented names. */
public final class i {
    /**
     * Each call of the constructor creates a new node.
     */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Density, Unit> d = ComposeUiNode.Companion.getSetDensity();
    /**
     * Sets the composition locals resolved at the node's position, so the node and its modifiers
     * read the local values in effect there.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * ComposeUiNodeFactory re-exports b, c, e, f and i but not d or g.
     */
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> g = ComposeUiNode.Companion.getSetLayoutDirection();
    public static final Function2<ComposeUiNode, Integer, Unit> i = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private i() {
    }
}
