/*
 * Text-field decoration written by hand against the Composer API. BasicTextField packs a
 * per-argument change code from changed and changed1 into result and secondaryResult, and skips
 * its body when every argument reports unchanged. Otherwise it derives the visible text through
 * the transformation and picks an InputPhase from focus and emptiness. It then resolves label
 * colors from ButtonTheme and hands everything to DecorationTransitions.animate. Decoration wraps
 * a content lambda with a content color, an optional alpha and an optional text style. Both
 * register restart blocks; small helpers read layout ids and null-safe placeable sizes.
 */
package app.ui.layout;

import composable.runtime.ComposableLambda;
import composable.runtime.ComposableLambdaFactory;
import constraints.ConstraintPacker;
import focus.FocusStates;
import graphics.ColorValue;
import interactions.InteractionEvents;
import kotlin.jvm.functions.Function2;
import measure.LayoutIdData;
import measure.MeasuredChild;
import measure.PlacedItem;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import padding.PaddingValuesHolder;
import runtime.Composer;
import runtime.ComposerSlots;
import runtime.LocalKey;
import runtime.RestartScope;
import strings.StyledString;
import strings.TextStyling;
import text.TextTransformation;
import text.TransformedText;

public abstract class BasicTextFieldImpl {
    public static final long DefaultInset = ConstraintPacker.pack(0, 0, 0, 0);
    public static final float IconSpacing;
    public static final float LabelSpacing;
    public static final Modifier2 IconModifier;

    static {
        // The static block assigns the spacing constants once. IconModifier is derived from the
        // empty modifier with 48 passed for both size arguments.
        IconSpacing = 16;
        LabelSpacing = 12;
        ModifierCompanion empty = ModifierCompanion.empty;
        float minSize = 48;
        IconModifier = androidx.compose.foundation.layout.c_2.a(empty, minSize, minSize);
    }

    public static final void BasicTextField(
            TextFieldType state,
            String message,
            Function2 onValueChange,
            TextTransformation transformation,
            Function2 placeholder,
            Function2 leadingIcon,
            Function2 trailingIcon,
            Function2 suffix,
            boolean isEnabled,
            boolean isVisible,
            boolean isSecret,
            InteractionEvents interactionSource,
            PaddingValuesHolder contentPadding,
            TextFieldColors colors,
            Function2 border,
            Composer composer,
            int changed,
            int changed1,
            int changed2
    ) {
        // This key must stay the same on every composition so the composer can match this call's
        // slots. Both branches below reach endRestartGroup.
        composer.startRestartGroup(-712568069);
        int result;
        // Each argument owns a three-bit slot starting at bit 1. If the caller left the slot at 0,
        // the composer is asked and writes 4 for changed or 2 for unchanged; otherwise the
        // caller's bits are kept. Example: changed = 0 and state differs from last time, so result
        // becomes 4.
        if ((changed & 0xE) == 0) {
            result = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            result = changed;
        }
        // unchangedSlot1 to 3 hold the unchanged code for slots 1 to 3 and are reused for changed1
        // below. unchangedSlot4 (16384) is the changed code of slot 4, which border uses.
        int unchangedSlot1 = 16;
        if ((changed & 0x70) == 0) {
            result |= composer.changed(message) ? 32 : 16;
        }
        int unchangedSlot2 = 128;
        if ((changed & 0x380) == 0) {
            result |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        int unchangedSlot3 = 1024;
        if ((changed & 0x1C00) == 0) {
            result |= composer.changed(transformation) ? 2048 : 1024;
        }
        int unchangedSlot4 = 16384;
        if ((changed & 0xE000) == 0) {
            result |= composer.changedInstance(placeholder) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            result |= composer.changedInstance(leadingIcon) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            result |= composer.changedInstance(trailingIcon) ? 1048576 : 524288;
        }
        if ((changed & 0x1C00000) == 0) {
            result |= composer.changedInstance(suffix) ? 8388608 : 4194304;
        }
        if ((changed & 0xE000000) == 0) {
            result |= composer.changedFlag(isEnabled) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            result |= composer.changedFlag(isVisible) ? 0x20000000 : 0x10000000;
        }
        int secondaryResult;
        // changed1 carries the remaining five arguments in the same slot layout, starting again at
        // slot 0 with isSecret.
        if ((changed1 & 0xE) == 0) {
            secondaryResult = changed1 | (composer.changedFlag(isSecret) ? 4 : 2);
        } else {
            secondaryResult = changed1;
        }
        if ((changed1 & 0x70) == 0) {
            secondaryResult |= composer.changed(interactionSource) ? 32 : unchangedSlot1;
        }
        if ((changed1 & 0x380) == 0) {
            secondaryResult |= composer.changed(contentPadding) ? 256 : unchangedSlot2;
        }
        if ((changed1 & 0x1C00) == 0) {
            secondaryResult |= composer.changed(colors) ? 2048 : unchangedSlot3;
        }
        // Bit 0x4000 of changed2 marks border as defaulted. Its slot is then set to 0x6000, which
        // counts as unchanged under the skip mask, and the non-skipping path uses null instead of
        // the passed border.
        int mask = changed2 & 0x4000;
        if (mask != 0) {
            secondaryResult |= 0x6000;
        } else if ((changed1 & 0xE000) == 0) {
            secondaryResult |= !composer.changedInstance(border) ? 8192 : unchangedSlot4;
        }
        Function2 decoration;
        // 306783378 and 9362 are the code 2 repeated in ten and five slots. The body is therefore
        // skipped only when every argument reads unchanged and the composer allows skipping. In
        // that case decoration keeps border for the restart block.
        if ((result & 0x5b6db6db) == 306783378 && (0xb6db & secondaryResult) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            decoration = border;
        } else {
            if (mask != 0) {
                decoration = null;
            } else {
                decoration = border;
            }
            // Remembers the transformed text keyed on message and transformation, so filter runs
            // again only when either of them changes or the slot is still empty.
            composer.startReplaceableGroup(511388516);
            boolean fingerprintChanged = composer.changed(message) | composer.changed(transformation);
            Object cached = composer.rememberedValue();
            if (fingerprintChanged || cached == ComposerSlots.empty) {
                cached = transformation.filter(new StyledString(6, message, null));
                composer.updateRememberedValue(cached);
            }
            composer.end(false);
            // Emptiness is judged on the transformed text, not on message. Example: message "abc"
            // with a transformation whose output is empty gives UnfocusedEmpty when the field is
            // not focused.
            String passwordTransform = ((TransformedText) cached).text.text;
            InputPhase fieldState;
            // secondaryResult >> 3 & 0xe moves interactionSource's slot-1 bits into slot-0
            // position for the callee. Focus is checked first, so a focused field is Focused even
            // when it is empty.
            if ((Boolean) FocusStates.collectFocused(interactionSource, composer, secondaryResult >> 3 & 0xe).getValue()) {
                fieldState = InputPhase.Focused;
            } else if (passwordTransform.length() == 0) {
                fieldState = InputPhase.UnfocusedEmpty;
            } else {
                fieldState = InputPhase.UnfocusedNotEmpty;
            }
            // LabelColor holds colors, visibility, secrecy and the interaction source. It is
            // invoked below with the phase and returns a ColorValue.
            LabelColor focusState = new LabelColor(colors, isVisible, isSecret, interactionSource);
            LocalKey themeKey = ButtonThemeKey.local;
            ButtonTheme theme = (ButtonTheme) composer.consume(themeKey);
            TextStyling bodyStyle = theme.bodyStyle;
            long bodyColor = bodyStyle.color();
            long unspecified = ColorValue.UNSPECIFIED;
            boolean bodyUnspecified = ColorValue.same(bodyColor, unspecified);
            TextStyling captionStyle = theme.captionStyle;
            // Exactly one of the two styles leaves its color unspecified
            boolean overrideColor;
            if (bodyUnspecified && !ColorValue.same(captionStyle.color(), unspecified) || !ColorValue.same(bodyStyle.color(), unspecified) && ColorValue.same(captionStyle.color(), unspecified)) {
                overrideColor = true;
            } else {
                overrideColor = false;
            }
            DecorationTransitions transitions = DecorationTransitions.instance;
            composer.startReplaceableGroup(2129140935);
            long captionColor = ((ButtonTheme) composer.consume(themeKey)).captionStyle.color();
            // The caption color falls back to the phase color only when overrideColor is set and
            // the theme's caption color is unspecified. Example: body specified and caption
            // unspecified make overrideColor true, so focusColor comes from focusState.
            long focusColor = overrideColor && captionColor == unspecified ? ((ColorValue) focusState.invoke(fieldState, composer, Integer.valueOf(0))).value : captionColor;
            composer.end(false);
            composer.startReplaceableGroup(2129141126);
            long unfocusColor = ((ButtonTheme) composer.consume(themeKey)).bodyStyle.color();
            boolean labelMissing;
            // The same fallback applies to the body color. labelMissing is false on both branches,
            // so hasLabel below is true only when placeholder is non-null.
            if (overrideColor && unfocusColor == unspecified) {
                labelMissing = false;
                unfocusColor = ((ColorValue) focusState.invoke(fieldState, composer, 0)).value;
            } else {
                labelMissing = false;
            }
            composer.end(false);
            boolean hasLabel = placeholder != null ? true : labelMissing;
            // animate receives the phase, both colors, the color source and hasLabel. It also gets
            // a DecorationContent lambda, remembered under key 341865432, that carries every
            // argument needed to draw the field content.
            transitions.animate(fieldState, focusColor, unfocusColor, focusState, hasLabel,
                    ComposableLambdaFactory.rememberComposableLambda(composer, 341865432,
                    new DecorationContent(placeholder, leadingIcon, passwordTransform, colors, isVisible, isSecret, interactionSource, trailingIcon, suffix, state, onValueChange, isEnabled, contentPadding, overrideColor,
                    decoration)), composer, 1769472);
        }
        // When a restart scope is returned, DecorationRestart is stored so the runtime can re-run
        // this call with the same arguments and the original change masks. decoration is passed in
        // place of border.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DecorationRestart(state, message, onValueChange, transformation, placeholder, leadingIcon, trailingIcon, suffix, isEnabled, isVisible, isSecret, interactionSource, contentPadding, colors,
                    decoration, changed, changed1, changed2);
        }
    }

    public static final void Decoration(long contentColor, TextStyling textStyle, Float contentAlpha, Function2 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-399493340);
        int dirty;
        // Same three-bit slots as above: contentColor in slot 0, textStyle in slot 1, contentAlpha
        // in slot 2 and content in slot 3.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedLong(contentColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 2 and 4 of defaults mark textStyle and contentAlpha as defaulted. Their slots are
        // filled with 0x30 and 0x180, which count as unchanged, and the arguments are set to null
        // once the body runs.
        int styleDefault = defaults & 2;
        TextStyling style;
        if (styleDefault != 0) {
            dirty |= 0x30;
            style = textStyle;
        } else if ((changed & 0x70) == 0) {
            style = textStyle;
            dirty |= composer.changed(textStyle) ? 32 : 16;
        } else {
            style = textStyle;
        }
        int alphaDefault = defaults & 4;
        Float alpha;
        if (alphaDefault != 0) {
            dirty |= 0x180;
            alpha = contentAlpha;
        } else if ((changed & 0x380) == 0) {
            alpha = contentAlpha;
            dirty |= composer.changed(contentAlpha) ? 256 : 128;
        } else {
            alpha = contentAlpha;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is the unchanged code 2 in each of the four slots.
        if ((dirty & 0x16db) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (styleDefault != 0) {
                style = null;
            }
            if (alphaDefault != 0) {
                alpha = null;
            }
            // TextSizeLambda kind 1 provides contentColor and then the alpha around content. It is
            // remembered under key 494684590.
            ComposableLambda colored = ComposableLambdaFactory.rememberComposableLambda(composer, 494684590, new TextSizeLambda(contentColor, alpha, content));
            // Each branch has its own group key, so switching between styled and unstyled content
            // does not reuse the other branch's slots. The style's slot bits are shifted down to
            // slot 0 for the provider, and 0x30 fills the next slot.
            if (style != null) {
                composer.startReplaceableGroup(-2009953423);
                TextStyleProvider.provide(style, colored, composer, dirty >> 3 & 0xe | 0x30);
            } else {
                composer.startReplaceableGroup(-2009953371);
                colored.invoke(composer, 6);
            }
            composer.end(false);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On the non-skipping path, style and alpha are already null for defaulted arguments.
            // The original changed and defaults masks are kept.
            endRestartGroup.updateBlock = new StyledContentRestart(contentColor, style, alpha, content, changed, defaults);
        }
    }

    /**
     * Returns the id only when the parent data is a LayoutIdData. Any other parent data, including
     * null, yields null.
     */
    public static final Object layoutId(MeasuredChild measurable) {
        Object data = measurable.parentData();
        boolean hasId = data instanceof LayoutIdData;
        Object none = null;
        LayoutIdData idData;
        if (hasId) {
            idData = (LayoutIdData) data;
        } else {
            idData = null;
        }
        return idData != null ? idData.layoutId() : none;
    }

    /**
     * A null placeable counts as height 0; widthOrZero below does the same for width.
     */
    public static final int heightOrZero(PlacedItem placeable) {
        return placeable != null ? placeable.height : 0;
    }

    public static final int widthOrZero(PlacedItem placeable) {
        return placeable != null ? placeable.width : 0;
    }
}
