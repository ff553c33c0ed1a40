/*
 * Composable body for a button whose click action and icon depend on the expanded state. Each
 * branch remembers a StateResetAction over the same state, with 6 when expanded and 7 when
 * collapsed. It passes that action to ExpandableFunctions.button as the click handler, together
 * with the enabled flag and a VisibilityIconContent lambda tinted with the stored color (2 when
 * expanded, 3 when collapsed).
 */
package app.compose;

import app.mediaplayer.StateResetAction;
import app.mediaplayer.VisibilityIconContent;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import material.ExpandableFunctions;
import androidx.compose.runtime.Composer;
import runtime.ComposerSlots;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandableSectionLambda implements Function2 {

    public final MutableState expandedState;
	public final long color;
	public final boolean enabled;
	public ExpandableSectionLambda(
			final MutableState expandedState,
			final boolean            enabled,
			final long               color) {
        this.expandedState = expandedState;
		this.enabled = enabled;
		this.color = color;
	}

	@Override
	public Object invoke(Object composer, Object flags) {
		Composer composer2 = (Composer)composer;
		final int val__slotId = ((Number)flags).intValue();
		// Changed flags with low bits equal to 2 plus a skipping composer mean nothing changed, so
		// the previous output is kept.
		if ((val__slotId & 3) == 2 && composer2.getSkipping()) {
				composer2.skipToGroupEnd();
			}
		 else {
					Function0 function0;
					long iconColor;
			// Reading the state inside composition subscribes this body to it, so a toggle
			// recomposes and switches branches.
			if ((Boolean)expandedState.getValue()) {
				// The outer groups use different keys per branch so each branch keeps its own
				// remembered action; the inner group holds only that action.
				composer2.startReplaceableGroup(1014523560);
				composer2.startReplaceableGroup(-382913932);
				Object rememberedValue = composer2.rememberedValue();
				// The action is built on the first composition of this branch only; afterwards the
				// same instance is reused because the state object is its only input.
				if (rememberedValue == ComposerSlots.EMPTY) {
					rememberedValue = new StateResetAction(expandedState, 6);
					composer2.updateRememberedValue(rememberedValue);
				}
				function0 = (Function0)rememberedValue;
				composer2.endReplaceableGroup();
				iconColor = color;
				Modifier l2 = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 12, 0.0f, 11);
				long l = iconColor;
				ComposableLambda composableLambda = ComposableLambdaFactory.create(-1301443513, new VisibilityIconContent(l, 2), composer2);
				// The fourth argument is null; the modifier adds 12 at the third position with
				// mask 11, the same in both branches.
				ExpandableFunctions.button(function0, l2, enabled, null, composableLambda, composer2, 24630, 8);
				composer2.endReplaceableGroup();
			} else {
				composer2.startReplaceableGroup(1014977772);
				composer2.startReplaceableGroup(-382899277);
				Object rememberedValue2 = composer2.rememberedValue();
				if (rememberedValue2 == ComposerSlots.EMPTY) {
					rememberedValue2 = new StateResetAction(expandedState, 7);
					composer2.updateRememberedValue(rememberedValue2);
				}
				function0 = (Function0)rememberedValue2;
				composer2.endReplaceableGroup();
				iconColor = color;
				Modifier l2 = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 12, 0.0f, 11);
				long l = iconColor;
				ComposableLambda composableLambda2 = ComposableLambdaFactory.create(-1105607536, new VisibilityIconContent(l, 3), composer2);
				ExpandableFunctions.button(function0, l2, enabled, null, composableLambda2, composer2, 24630, 8);
				composer2.endReplaceableGroup();
			}
		}
		return Unit.INSTANCE;
	}
}
