/*
 * Composable body that shows a status icon for a validation result. A ValidationError gets the
 * error icon in the theme's error color, and a ValidationOk gets a check icon in the theme's
 * success color. Any other result, including null, draws nothing. Both icons use the same modifier
 * built from 0, 0, 24, 0 with mask 11. The mode field picks between two near-identical branches
 * that differ only in the content description and the group keys.
 */
package app.compose;

import app.theme2.ThemeColors;

import effects.SideEffectFunctionsKt;
import validation.ValidationResult;
import icons.Icons;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconFunctionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import validation.ValidationError;
import validation.ValidationOk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventIconLambda implements Function2 {

	public final int mode;
	public final ValidationResult event;
	public EventIconLambda(
			final ValidationResult event,
			final int         mode) {
		this.mode = mode;
		this.event = event;
	}

	@Override
	public Object invoke(Object object1, Object object2) {
		long color;
		// Mode 0 passes an empty string as content description; mode 1 and every other value fall
		// to the default branch, which passes null.
		switch (mode) {
		case 0: {
			Composer composer = (Composer)object1;
			final int __slotId = ((Number)object2).intValue();
			if ((__slotId & 3) == 2 && composer.getSkipping()) {
						composer.skipToGroupEnd();
					}
				 else {
					Modifier aM =
							androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 24.0f, 0.0f, 11);
					// Each result type opens its own replaceable group with a distinct key, so
					// switching from error to ok replaces that slot's contents rather than reusing
					// the other branch's slots.
					if (event instanceof ValidationError) {
						composer.startReplaceableGroup(-622445105);
						color = uishims.ComposableShims.errorColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
						IconFunctionsKt.icon(Icons.errorIcon(), "", aM, color, composer, 432, 0);
						composer.endReplaceableGroup();
					} else if (event instanceof ValidationOk) {
						composer.startReplaceableGroup(-622156185);
						long color2 = ThemeColors.successColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT), composer);
						IconFunctionsKt.icon(SideEffectFunctionsKt.checkIcon(), "", aM, color2, composer, 432, 0);
						composer.endReplaceableGroup();
					} else {
						// An empty group for results that are neither error nor ok, such as null,
						// keeps the group structure the same shape while drawing nothing.
						composer.startReplaceableGroup(-621915935);
						composer.endReplaceableGroup();
					}
				}
			Unit unit = Unit.INSTANCE;
			return unit;
		}
		case 1:
		default: {
					Composer composer = (Composer)object1;
			final int val__slotId = ((Number)object2).intValue();
			if ((val__slotId & 3) == 2 && composer.getSkipping()) {
						composer.skipToGroupEnd();
					}
				 else {
					Modifier aM =
							androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 24.0f, 0.0f, 11);
					// Same checks as mode 0 but with other group keys, so the two modes never
					// share slot identities.
					if (event instanceof ValidationError) {
						composer.startReplaceableGroup(-1914762826);
						color = uishims.ComposableShims.errorColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
						IconFunctionsKt.icon(Icons.errorIcon(), null, aM, color, composer, 432, 0);
						composer.endReplaceableGroup();
					} else if (event instanceof ValidationOk) {
						composer.startReplaceableGroup(-1914471922);
						long color2 = ThemeColors.successColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT), composer);
						IconFunctionsKt.icon(SideEffectFunctionsKt.checkIcon(), null, aM, color2, composer, 432, 0);
						composer.endReplaceableGroup();
					} else {
						composer.startReplaceableGroup(-1914229750);
						composer.endReplaceableGroup();
					}
				}
			Unit unit = Unit.INSTANCE;
			return unit;
		}
		}
	}
}
