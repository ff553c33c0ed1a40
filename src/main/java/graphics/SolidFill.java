/*
 * Wraps a packed colour in a one-colour brush, which PlayerShims builds once in the constructor
 * and which is kept in a final field.
 */
package graphics;

import androidx.compose.ui.graphics.Brush;

import uishims.PlayerShims;

/** Compose's SolidColor (a brush of one packed colour) under the decompiled code's invented name. */
public final class SolidFill {
    public final Brush brush;

    public SolidFill(long color) {
        this.brush = PlayerShims.solidColor(color);
    }
}
