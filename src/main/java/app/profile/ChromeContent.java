/*
 * Three shared composable bodies for the profile screen's top area, chosen by an index fixed at
 * construction. Index 0 draws a spacer, index 1 draws the R.string.profile title text, and any
 * other index draws the ic_arrow_back icon. ProfileTabContent wraps the first two and
 * ProfileSections wraps the third as ComposableLambda constants. Compose calls invoke with the
 * Composer and a changed-flags int and gets Unit back.
 */
package app.profile;

import G.Spacer;

import S.ButtonTheme;
import S.ButtonThemeKey;
import S.ColorScheme;
import S.ColorSchemeLocal;
import S.IconFunctionsKt;
import S.MaterialTextKt;

import app.theme2.AppTypography;

import androidx.compose.ui.Modifier;

import com.torvitor.android.R;

import fa.ConfirmDialogKt;

import h0.ModifierCompanion;

import androidx.compose.ui.text.TextStyle;

import style.TextAlignSpec;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChromeContent implements Function2 {
    public static final ChromeContent topBarContent = new ChromeContent(0);
    public static final ChromeContent titleContent = new ChromeContent(1);
    public static final ChromeContent iconContent = new ChromeContent(2);
    /**
     * Fixed per instance. 0 and 1 have their own branches, and every other value, including the 2
     * used by iconContent, falls to the icon branch.
     */
    public final int contentIndex;

    public ChromeContent(int i) {
        this.contentIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.contentIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // group's inputs are unchanged and its previous output is kept. For example, flags
                // 6 gives 6 & 3 = 2 and may skip, while flags 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Spacer.draw(composer, androidx.compose.foundation.layout.c_2.g(ModifierCompanion.INSTANCE, 0));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String stringResource = ConfirmDialogKt.stringResource(R.string.profile, composer2);
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    // The style comes from the ButtonTheme and the colour from the ColorScheme,
                    // both read from composition locals. A change to either recomposes this title.
                    TextStyle titleLargeStyle = AppTypography.titleLargeStyle((ButtonTheme) composer2.consume(ButtonThemeKey.LocalButtonTheme));
                    long textColor = ((ColorScheme) composer2.consume(ColorSchemeLocal.LocalColorScheme)).getTextColor();
                    MaterialTextKt.Text(stringResource, fillElement, textColor, 0L, null, null, null, 0L, null, new TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleLargeStyle, composer2, 48, 0, 65016);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The icon gets no description and is tinted with the scheme's icon colour.
                    IconFunctionsKt.Icon(com.google.android.gms.internal.play_billing.B_2.X(R.drawable.ic_arrow_back, composer3, 0), null, null, ((ColorScheme) composer3.consume(ColorSchemeLocal.LocalColorScheme)).getIconColor(), composer3, 48, 4);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
