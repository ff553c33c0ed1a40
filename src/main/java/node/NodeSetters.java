/*
 * Exposes five of G0.i's function objects as static fields. Java layout code can then build a node
 * and set its measure policy, locals, key hash and modifier through named handles.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's node factory and setters (G0.i) under the names of app/ui/CategoryComposables.kt. */
public final class NodeSetters {
    /**
     * Each field holds the very same object as the matching NodeUpdaters field, so code using
     * either class gets identical behaviour.
     */
    public static final Function0<ComposeUiNode> nodeFactory = G0.i.b;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = G0.i.f;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap = G0.i.e;
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = G0.i.i;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = G0.i.c;

    private NodeSetters() {
    }
}
