/*
 * Builds an ImageVector from Java. The constructor creates a Compose builder through PlayerShims,
 * addPath adds one filled path per call in call order, and build finishes the image. Paths are
 * drawn in the order they were added, so a later path covers an earlier one.
 */
package vector;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import graphics.SolidFill;

import java.util.ArrayList;
import java.util.List;

import uishims.PlayerShims;

/** Compose's ImageVector.Builder under the decompiled code's invented name. */
public final class VectorBuilder {
    private final ImageVector.Builder builder;

    /**
     * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
     * tintColor, tintBlendMode, autoMirror); the mask marks the arguments left at their defaults.
     */
    public VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.builder = PlayerShims.imageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                tintColor, tintBlendMode, autoMirror, defaults);
    }

    /** builder.addPath(pathData = nodes, fill = fill): the nodes as the path builder and the decompiled code added them */
    public static void addPath(VectorBuilder builder, List<?> nodes, SolidFill fill) {
        // A fresh list is made on each call, so the caller's nodes list is never stored.
        List<PathNode> path = new ArrayList<>();
        for (Object node : nodes) {
            // CurveNode wrappers are unwrapped. Any other element must already be a PathNode, or
            // this cast throws ClassCastException.
            path.add(node instanceof CurveNode ? ((CurveNode) node).node : (PathNode) node);
        }
        PlayerShims.addPath(builder.builder, path, fill.brush);
    }

    public ImageVector build() {
        return builder.build();
    }
}
