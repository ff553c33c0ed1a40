/*
 * Three small composable bodies that share one class and are chosen by kind. Kind 0 draws an icon
 * from a drawable resource, tinted with the current color scheme's content color. Kind 1 draws an
 * untinted image from another resource. Every other kind draws a zero-size spacer. The three
 * static instances let each body be created once and reused.
 */
package app.playlist.details;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconFunctionsKt;

import foundation.Spacer;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.UiHelpers;

import androidx.compose.foundation.layout.SizeModifiers;

import ui.ModifierCompanion;

import media.ProfileMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda FIRST_CONTENT = new ContentLambda(0);
    public static final ContentLambda SECOND_CONTENT = new ContentLambda(1);
    public static final ContentLambda THIRD_CONTENT = new ContentLambda(2);
    /**
     * Chosen at construction and never changed; it selects the branch in invoke.
     */
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags are 2 and the composer reports it may
                // skip, the earlier output is kept and nothing is emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The tint is read from the ColorScheme provided through the composition, not
                    // fixed here.
                    IconFunctionsKt.Icon(UiHelpers.painterResource(2131231402, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).getContentColor(), composer, 48, 4);
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ProfileMapper.Image(UiHelpers.painterResource(2131231401, composer2, 0), null, null, null, 0.0f, null, composer2, 48, 124);
                }
                unit = Unit.INSTANCE;
                break;
            // Covers kind 2 and any unexpected value.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Spacer.render(composer3, SizeModifiers.size(ModifierCompanion.INSTANCE, 0));
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
