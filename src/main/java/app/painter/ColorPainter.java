/*
 * Paints one solid color over the draw area. Alpha and color filter are stored when applied and
 * read in onDraw, while equality, hash and toString use the color alone.
 */
package app.painter;

import stdlib.ColorHasher;

import graphics.Color;
import graphics.ColorFilter;

import drawscope.DrawBrushKt;
import drawscope.DrawScope;

public final class ColorPainter extends ComposableLambdaHolder {
    public final long color;
    public float alpha;
    public ColorFilter colorFilter;

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final boolean applyAlpha(float f2) {
        this.alpha = f2;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // Reads the current alpha and color filter on each draw, so values applied in between show
        // on the next draw.
        DrawBrushKt.drawColor(drawScope, this.color, 0L, this.alpha, this.colorFilter, 86);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        long j2 = ((ColorPainter)obj).color;
        // Only colors are compared, so two painters of one color but different alpha or filter are
        // equal.
        return Color.equalsImpl(this.color, j2);
    }

    public final int hashCode() {
        int n2 = Color.hashSeed;
        return ColorHasher.hashLong(this.color);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ColorPainter(color=");
        stringBuilder.append(Color.toStringImpl(this.color));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public ColorPainter(long l2) {
        this.color = l2;
        // Alpha starts at 1.0 and colorFilter at null until the apply methods set them.
        this.alpha = 1.0f;
    }
}
