/*
 * Exposes static fields for Java callers: one function that builds a ComposeUiNode, and four that
 * set a node's measure policy, composition locals, key hash and modifier. Each setter takes the
 * node first and the value second.
 */
package uinode;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters under the invented names of app/ui/support/UiUtils.kt (G0.i). */
public final class NodeUpdaters {
    public static final Function0<ComposeUiNode> nodeConstructor = G0.i.b;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicy = G0.i.f;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMap = G0.i.e;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHash = G0.i.i;
    public static final Function2<ComposeUiNode, Modifier, Unit> modifier = G0.i.c;

    private NodeUpdaters() {
    }
}
