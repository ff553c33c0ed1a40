/*
 * Gives Java code an entry point for a selectable option row. It opens a restart group, draws the
 * row through SelectableOptionBody and closes the group. When the runtime asks for it, a
 * ScreenContentLambda holding the same arguments is registered so recomposition can repeat the
 * call.
 */
package w7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.category.ScreenContentBodiesKt;
import app.category.ScreenContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import q6.SelectOption;

/**
 * A composable that app.category.ScreenContentLambda restarts (kind 4), in its own restart group;
 * the body is in app/category/ScreenContentBodies.kt.
 */
public final class SelectableOptionKt {
    // Callbacks come typed Object: ScreenContentLambda casts them to the kotlin.jvm.functions types,
    // which Kotlin does not take where a Java parameter reads Function0/Function1.
    private SelectableOptionKt() {
    }

    /** An option of a single-choice list; a tap hands it to onSelect. */
    public static void SelectableOption(SelectOption option, boolean selected, Modifier modifier, Object onSelect, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-402160913);
        // onSelect must implement Function1, or this cast throws ClassCastException. The body gets
        // changed 0, so it compares its own arguments.
        ScreenContentBodiesKt.SelectableOptionBody(option, selected, modifier, (Function1<Object, Unit>) onSelect, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's changed mask and the uncast onSelect.
            scope.updateScope(new ScreenContentLambda(option, selected, modifier, (kotlin.Function<?>) onSelect, changed, 4));
        }
    }
}
