/*
 * Composable bodies that each draw one icon, picked by index. Indices 0 to 4 load a fixed drawable
 * resource through B_2.X and tint it with the icon color read from the current ColorScheme local,
 * while any other index, such as the one SixthIcon carries, draws nothing. The six public
 * singletons are the only instances made here, and ToolbarLambdas, ActionLambdas and ClearLambda
 * wrap them in composable lambdas.
 */
package app.mediaplayer;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconFunctionsKt;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    /**
     * One shared instance per index; the index alone decides which branch invoke takes.
     */
    public static final IconContent FirstIcon = new IconContent(0);
    public static final IconContent SecondIcon = new IconContent(1);
    public static final IconContent ThirdIcon = new IconContent(2);
    public static final IconContent FourthIcon = new IconContent(3);
    public static final IconContent FifthIcon = new IconContent(4);
    public static final IconContent SixthIcon = new IconContent(5);
    public final int index;

    public IconContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is the Compose changed bitmask; only its low two bits are tested
        // below.
        int changed = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Draws unless the low two bits equal 2 and the composer reports skipping; for
                // example changed 2 with skipping true jumps to the group end, while changed 0
                // draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconFunctionsKt.painterIcon(B_2.X(2131231163, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconFunctionsKt.painterIcon(B_2.X(2131231424, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconFunctionsKt.painterIcon(B_2.X(2131231235, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconFunctionsKt.painterIcon(B_2.X(2131231119, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconFunctionsKt.painterIcon(B_2.X(2131231153, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                // Indices 5 and above draw nothing; this branch keeps only the same skip handling
                // as the drawing branches.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
