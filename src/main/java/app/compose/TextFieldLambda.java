/*
 * Composable body that builds a SwitchColors from the theme's toggle color and primary color, then
 * renders through TextFieldFunctions.render. The render call gets the enabled flag, the
 * value-change callback, the singleLine flag and a modifier built from 0, 0, 24, 0 with mask 11.
 */
package app.compose;

import app.theme2.ThemeColors;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.MaterialComponentsKt;
import androidx.compose.material.SwitchColors;
import material.TextFieldFunctions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {

	public final boolean enabled;
	public final Function1 onValueChange;
	public final boolean singleLine;
	public TextFieldLambda(Function1 onValueChange, boolean enabled, boolean singleLine) {
		this.enabled = enabled;
		this.onValueChange = onValueChange;
		this.singleLine = singleLine;
	}

	@Override
	public Object invoke(Object object1, Object object2) {
		Composer composer = (Composer)object1;
		final int __slotId = ((Number)object2).intValue();
		// Low bits equal to 2 with a skipping composer mean no input changed, so rendering is
		// skipped.
		if ((__slotId & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				}
			 else {
					Modifier modifier2 = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 24.0f, 0.0f, 11);
					CompositionLocal compositionLocal = ColorSchemeLocal.CURRENT;
			// The toggle color and the primary color are each read twice from the same composition
			// local, so the two reads of each give the same value.
			long icon = ThemeColors.toggleColor((androidx.compose.material.Colors)composer.consume(compositionLocal), composer);
			long l2 = ThemeColors.toggleColor((androidx.compose.material.Colors)composer.consume(compositionLocal), composer);
			// The arguments come as toggle color, primary color, 1.0f, then toggle color, primary
			// color, 0.15f.
			SwitchColors colors = MaterialComponentsKt.textFieldColors(icon, uishims.ComposableShims.primaryColor((androidx.compose.material.Colors)composer.consume(compositionLocal)), 1.0f, l2, uishims.ComposableShims.primaryColor((androidx.compose.material.Colors)composer.consume(compositionLocal)), 0.15f, composer, 960);
			// The fifth argument is null and 384 is the changed-flags value.
			TextFieldFunctions.render(enabled, onValueChange, modifier2, singleLine, null, colors, composer, 384);
		}
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
