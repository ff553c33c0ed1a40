/*
 * Records vector path commands as Compose PathNode objects appended to nodes in call order.
 * Relative commands store offsets from the current point, not absolute coordinates.
 */
package path;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

/**
 * Compose's PathBuilder under the decompiled code's invented name: each command adds its node to
 * [nodes] (which the decompiled code also fills directly).
 */
public final class PathBuilder {
    /**
     * An untyped list; nothing here clears it, so one builder yields one path.
     */
    public final ArrayList nodes = new ArrayList();

    /** PathBuilder(), as its R8 form is built with the default-argument mask */
    public PathBuilder(int mask, boolean marker) {
    }

    @SuppressWarnings("unchecked")
    private void add(Object node) {
        nodes.add(node);
    }

    public void moveTo(float x, float y) {
        add(new PathNode.MoveTo(x, y));
    }

    public void lineTo(float x, float y) {
        add(new PathNode.LineTo(x, y));
    }

    public void lineToRelative(float dx, float dy) {
        add(new PathNode.RelativeLineTo(dx, dy));
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add(new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        // The first control point is the mirror of the previous curve's second control point, so
        // only the second control point and the end are given.
        add(new PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
    }

    public void close() {
        add(PathNode.Close.INSTANCE);
    }
}
