/*
 * One class whose invoke renders one of twelve composable bodies chosen by pageIndex, all built
 * from the single resource id titleRes. The bodies are text lines with different spacing and
 * styles, icons painted from the resource, or a profile image. Instances come either from the
 * two-argument constructor or from the no-argument one, which fixes page 5 with a preset string.
 * Every branch first applies the Compose skip check. If it does not skip, it reads the resource
 * and any theme values from the Composer, emits one element and returns Unit.
 */
package app.profile;

import S.ButtonTheme;
import S.ButtonThemeKey;
import S.ColorScheme;
import S.ColorSchemeLocal;
import S.IconFunctionsKt;
import S.MaterialTextKt;

import app.theme2.AppTypography;

import fa.ConfirmDialogKt;

import K8.SpacingKt;

import h0.ModifierCompanion;

import androidx.compose.ui.text.TextStyle;

import style.TextAlignSpec;

import androidx.compose.runtime.Composer;

import app.screen.ProfileMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Values 0 through 10 pick explicit cases. Any other value falls to the default title layout.
     */
    public final int pageIndex;
    /**
     * Branches that call stringResource read this id as a string. Branches that pass it to B_2.X
     * use the result as a painter for Icon or ProfileImage. The caller must therefore supply the
     * kind of resource the chosen page reads.
     */
    public final int titleRes;

    public ContentLambda() {
        // With page 5 this instance always draws case 5: the string with 24 passed to a_2.m and
        // the default text style.
        this.pageIndex = 5;
        // string resource id
        this.titleRes = 2131886205;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.pageIndex) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Case 0 draws the string with a SpacingKt modifier using 16 and no theme
                    // style or colour.
                    MaterialTextKt.Text(ConfirmDialogKt.stringResource(this.titleRes, composer), SpacingKt.spacing(ModifierCompanion.INSTANCE, 16, 0.0f, 0.0f, 6), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122876);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Case 1 paints the resource as an icon with 20 passed to a_2.m and the
                    // scheme's icon colour.
                    IconFunctionsKt.Icon(com.google.android.gms.internal.play_billing.B_2.X(this.titleRes, composer2, 0), null, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 20, 0.0f, 0.0f, 0.0f, 14), ((ColorScheme) composer2.consume(ColorSchemeLocal.LocalColorScheme)).getIconColor(), composer2, 432, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Case 2 uses the c_2.a modifier, TextAlignSpec(3) and the ButtonTheme text
                    // style. Case 8 matches it except that it has no theme style.
                    MaterialTextKt.Text(ConfirmDialogKt.stringResource(this.titleRes, composer3), androidx.compose.foundation.layout.c_2.a, 0L, 0L, null, null, null, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0, null, ((ButtonTheme) composer3.consume(ButtonThemeKey.LocalButtonTheme)).textStyle, composer3, 48, 0, 65020);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Case 3 uses the ButtonTheme text style with 12 passed to a_2.m. Case 6
                    // matches it with 65 instead.
                    MaterialTextKt.Text(ConfirmDialogKt.stringResource(this.titleRes, composer4), androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 12, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ButtonTheme) composer4.consume(ButtonThemeKey.LocalButtonTheme)).textStyle, composer4, 48, 0, 65532);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Case 4 draws the icon with no modifier and the plain icon colour.
                    IconFunctionsKt.Icon(com.google.android.gms.internal.play_billing.B_2.X(this.titleRes, composer5, 0), null, null, ((ColorScheme) composer5.consume(ColorSchemeLocal.LocalColorScheme)).getIconColor(), composer5, 48, 4);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    MaterialTextKt.Text(ConfirmDialogKt.stringResource(this.titleRes, composer6), androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 24, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 48, 0, 131068);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    MaterialTextKt.Text(ConfirmDialogKt.stringResource(this.titleRes, composer7), androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 65, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ButtonTheme) composer7.consume(ButtonThemeKey.LocalButtonTheme)).textStyle, composer7, 48, 0, 65532);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Unlike cases 1 and 4, case 7 tints with getIconTintColor instead of
                    // getIconColor.
                    IconFunctionsKt.Icon(com.google.android.gms.internal.play_billing.B_2.X(this.titleRes, composer8, 0), null, null, ((ColorScheme) composer8.consume(ColorSchemeLocal.LocalColorScheme)).getIconTintColor(), composer8, 48, 4);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    MaterialTextKt.Text(ConfirmDialogKt.stringResource(this.titleRes, composer9), androidx.compose.foundation.layout.c_2.a, 0L, 0L, null, null, null, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0, null, null, composer9, 48, 0, 130556);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Cases 9 and 10 emit the same ProfileImage call, so those two page values
                    // render identically.
                    ProfileMapper.ProfileImage(com.google.android.gms.internal.play_billing.B_2.X(this.titleRes, composer10, 0), null, null, null, 0.0f, null, composer10, 48, 124);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    ProfileMapper.ProfileImage(com.google.android.gms.internal.play_billing.B_2.X(this.titleRes, composer11, 0), null, null, null, 0.0f, null, composer11, 48, 124);
                }
                return Unit.INSTANCE;
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // The default branch reads the title medium style and text colour from the
                    // theme.
                    String stringResource = ConfirmDialogKt.stringResource(this.titleRes, composer12);
                    TextStyle titleMediumStyle = AppTypography.titleMediumStyle((ButtonTheme) composer12.consume(ButtonThemeKey.LocalButtonTheme));
                    long textColor = ((ColorScheme) composer12.consume(ColorSchemeLocal.LocalColorScheme)).getTextColor();
                    // The spacing modifier is chained before c_2.a with then, so the 32 spacing
                    // applies ahead of the fill modifier.
                    MaterialTextKt.Text(stringResource, SpacingKt.spacing(ModifierCompanion.INSTANCE, 0.0f, 32, 0.0f, 5).then(androidx.compose.foundation.layout.c_2.a), textColor, 0L, null, null, null, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleMediumStyle, composer12, 0, 0, 65016);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes the resource first and the page second. Swapping them would make the
     * resource id act as the page and select the default branch.
     */
    public ContentLambda(int i, int i2) {
        this.pageIndex = i2;
        this.titleRes = i;
    }
}
