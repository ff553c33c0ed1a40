/*
 * Forwards the onboarding topic picker to UiUtils.renderCategoryPicker for Java callers, adding no
 * state or logic of its own.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Onboarding's composables under the decompiled code's invented name. */
public final class OnboardingScreen {
    private OnboardingScreen() {
    }

    /** The topics to pick from (app.ui.support.UiUtils.renderCategoryPicker). */
    @SuppressWarnings("unchecked")
    public static void CategoriesContent(List<?> categories, Modifier modifier, Function0<Unit> onSkipClicked,
            Function1 onItemClicked, Composer composer, int changed) {
        // Every argument goes through unchanged, changed included. onItemClicked is a raw
        // Function1, so its parameter type is not checked here.
        app.ui.support.UiUtils.renderCategoryPicker(categories, modifier, onSkipClicked, onItemClicked, composer, changed);
    }
}
