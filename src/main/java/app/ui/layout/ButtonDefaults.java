/*
 * Default sizes, paddings, colors and elevations for buttons. Each color or elevation factory
 * opens a replaceable group and replaces every argument whose bit is set in its flags mask. The
 * replacement comes from the current ColorScheme or from a fixed default. The factory then builds
 * the result and closes its group before returning.
 */
package app.ui.layout;

import graphics.ColorMath;
import graphics.ColorValue;
import padding.FixedPadding;
import runtime.Composer;
import runtime.ComposerSlots;
import runtime.LocalKey;
import units.DpValue;

public final class ButtonDefaults {
    public static final ButtonDefaults Instance = new ButtonDefaults();
    public static final FixedPadding ContentPadding = new FixedPadding(16.0f, 8, 16.0f, 8);
    public static final float MinHeight = 36;
    public static final float MinWidth = 64;
    public static final FixedPadding TextPadding = new FixedPadding(8, 8, 8, 8);

    /**
     * In flags, bit 1 defaults background to the scheme's primary color, and bit 2 derives the
     * second color from the resolved container. Bit 4 composites onSurface at 12% alpha over
     * surface, and bit 8 applies the disabled alpha to onSurface. Arguments whose bits are clear
     * are used as passed, and i is not read.
     */
    public static ButtonColors buttonColors(long background, long text, long textHint, long borderColor, Composer composer, int i, int flags) {
        composer.startReplaceableGroup(1870371134);
        long containerColor = (flags & 1) != 0 ? ((ColorScheme) composer.consume(ColorSchemeLocal.local)).primary() : background;
        // This must come after containerColor: when bit 1 is also set, the second color is derived
        // from primary rather than from the passed background.
        long c = (flags & 2) != 0 ? ColorSchemeLocal.contentColorFor(containerColor, composer) : text;
        long contentColor;
        if ((flags & 4) != 0) {
            LocalKey colorsKey = ColorSchemeLocal.local;
            contentColor = ColorMath.compositeOver(ColorValue.withAlpha(0.12f, ((ColorScheme) composer.consume(colorsKey)).onSurface()), ((ColorScheme) composer.consume(colorsKey)).surface());
        } else {
            contentColor = textHint;
        }
        if ((flags & 8) != 0) {
            long onSurface = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).onSurface();
            borderColor = ColorValue.withAlpha(MaterialComponentsKt.disabledAlpha(6, composer), onSurface);
        }
        ButtonColors colors = new ButtonColors(containerColor, c, contentColor, borderColor);
        composer.end(false);
        return colors;
    }

    public static ButtonElevation elevation(float defaultElevation, float pressedElevation, float disabledElevation, float hoveredElevation, float focusedElevation, Composer composer, int i) {
        composer.startReplaceableGroup(-737170518);
        // Bits 1, 2, 4, 8 and 16 of i default the five elevations to 2, 8, 0, 4 and 4. Example: i
        // = 0x1F uses every default, and i = 0 keeps all the passed values.
        if ((i & 1) != 0) {
            defaultElevation = 2;
        }
        if ((i & 2) != 0) {
            pressedElevation = 8;
        }
        if ((i & 4) != 0) {
            disabledElevation = 0.0f;
        }
        if ((i & 8) != 0) {
            hoveredElevation = 4;
        }
        if ((i & 16) != 0) {
            focusedElevation = 4;
        }
        Object[] values = {new DpValue(defaultElevation), new DpValue(pressedElevation), new DpValue(disabledElevation), new DpValue(hoveredElevation), new DpValue(focusedElevation)};
        // The ButtonElevation is remembered and rebuilt only when any of the five DpValue keys
        // changed or the slot is empty. This inner group is closed first, then the outer group
        // opened at the start.
        composer.startReplaceableGroup(-568225417);
        boolean changed = false;
        for (int index = 0; index < 5; index++) {
            changed |= composer.changed(values[index]);
        }
        Object cached = composer.rememberedValue();
        if (changed || cached == ComposerSlots.empty) {
            cached = new ButtonElevation(defaultElevation, pressedElevation, disabledElevation, hoveredElevation, focusedElevation);
            composer.updateRememberedValue(cached);
        }
        composer.end(false);
        ButtonElevation result = (ButtonElevation) cached;
        composer.end(false);
        return result;
    }

    /**
     * Bit 1 of i defaults background to surface, and bit 2 defaults left to primary. The third
     * color repeats background, and the fourth is onSurface at the disabled alpha.
     */
    public static ButtonColors outlinedColors(long background, long left, Composer composer, int i) {
        ButtonColors result;
        composer.startReplaceableGroup(-2124406093);
        if ((i & 1) != 0) {
            background = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).surface();
        }
        if ((i & 2) != 0) {
            left = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).primary();
        }
        long onSurface = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).onSurface();
        long right = ColorValue.withAlpha(MaterialComponentsKt.disabledAlpha(6, composer), onSurface);
        result = new ButtonColors(background, left, background, right);
        composer.end(false);
        return result;
    }

    /**
     * Only bit 2 of i is read, and it defaults background to primary. The first and third colors
     * are always transparent, and the fourth is onSurface at the disabled alpha.
     */
    public static ButtonColors textColors(long background, Composer composer, int i) {
        composer.startReplaceableGroup(182742216);
        long transparent = ColorValue.TRANSPARENT;
        long backgroundLeft = (i & 2) != 0 ? ((ColorScheme) composer.consume(ColorSchemeLocal.local)).primary() : background;
        long onSurface = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).onSurface();
        long right = ColorValue.withAlpha(MaterialComponentsKt.disabledAlpha(6, composer), onSurface);
        ButtonColors result = new ButtonColors(transparent, backgroundLeft, transparent, right);
        composer.end(false);
        return result;
    }
}
