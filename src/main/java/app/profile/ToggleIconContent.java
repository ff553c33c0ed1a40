/*
 * Three composable bodies chosen by iconIndex, each depending on a selected flag fixed at
 * construction. Index 0 draws an up or down arrow tinted by the selected or normal icon colour.
 * Index 1 draws a divider only when not selected, and any other index draws one only when
 * selected. Both values are final, so a different flag needs a new instance.
 */
package app.profile;

import S.ColorScheme;
import S.ColorSchemeLocal;
import S.IconFunctionsKt;

import androidx.compose.runtime.Composer;

import com.torvitor.android.R;

import h0.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleIconContent implements Function2 {
    public final int iconIndex;
    public final boolean isSelected;

    public ToggleIconContent(int i, boolean z) {
        this.iconIndex = i;
        this.isSelected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.iconIndex;
        boolean z = this.isSelected;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // For example, selected true gives ic_dropdown_arrow_up with the selected icon
                    // colour, and false gives ic_dropdown_arrow_down with the normal icon colour.
                    int i2 = z ? R.drawable.ic_dropdown_arrow_up : R.drawable.ic_dropdown_arrow_down;
                    long iconColor;
                    if (z) {
                        // Each theme read sits in its own replaceable group with a distinct key.
                        // This lets Compose keep the two branches apart when the flag differs
                        // between compositions at the same call site.
                        composer.startReplaceableGroup(395909866);
                        iconColor = ((ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme)).getSelectedIconColor();
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(395983987);
                        iconColor = ((ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme)).getIconColor();
                        composer.endReplaceableGroup();
                    }
                    IconFunctionsKt.Icon(com.google.android.gms.internal.play_billing.B_2.X(i2, composer, 0), null, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 20, 0.0f, 11), iconColor, composer, 432, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (!z) {
                    // This divider matches the one in the default branch except that 26 is passed
                    // to a_2.m instead of 20.
                    m4.AuthUtils.Divider(6, 0, composer2, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 26, 0.0f, 11));
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else if (z) {
                    m4.AuthUtils.Divider(6, 0, composer3, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 20, 0.0f, 11));
                }
                return Unit.INSTANCE;
        }
    }
}
