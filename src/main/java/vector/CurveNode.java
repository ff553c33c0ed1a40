/*
 * Wraps an absolute cubic Bézier node, two control points followed by the end point, so that
 * VectorBuilder.addPath can unwrap it.
 */
package vector;

import androidx.compose.ui.graphics.vector.PathNode;

/** Compose's PathNode.CurveTo (an absolute cubic curve) under the decompiled code's invented name. */
public final class CurveNode {
    public final PathNode node;

    public CurveNode(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.node = new PathNode.CurveTo(x1, y1, x2, y2, x3, y3);
    }
}
