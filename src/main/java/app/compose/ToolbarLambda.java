/*
 * Composable body with two modes. Mode 0 wraps content in a text style copied from the current
 * button theme's label style, with 3 at one position and mask 16744447. Mode 1 and any other value
 * call content directly.
 */
package app.compose;

import material.ButtonTheme;
import material.ButtonThemeKey;
import material.MaterialTextKt;
import androidx.compose.runtime.Composer;
import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {

	public final int mode;
	public final Function2 content;
	public ToolbarLambda(final Function2 content, int mode) {
		this.mode = mode;
		this.content = content;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		switch (mode) {
		case 0: {
			Composer composer = (Composer)p1;
			final int __slotId = ((Number)p2).intValue();
			// Low bits equal to 2 with a skipping composer mean no input changed, so content is
			// not redrawn.
			if ((__slotId & 3) == 2 && composer.getSkipping()) {
						composer.skipToGroupEnd();
					}
				 else {
						MaterialTextKt.provideTextStyle(TextStyle.copy(((ButtonTheme)composer.consume(ButtonThemeKey.CURRENT)).labelStyle, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447), content, composer, 0);
					}
			Unit unit = Unit.INSTANCE;
			return unit;
		}
		case 1:
		default: {
					Composer composer = (Composer)p1;
			final int val__slotId = ((Number)p2).intValue();
			if ((val__slotId & 3) == 2 && composer.getSkipping()) {
						composer.skipToGroupEnd();
					}
				 else {
					Integer integer = 0;
					// Passing 0 as the changed flags means content treats its inputs as unknown
					// and checks them itself.
					content.invoke(composer, integer);
				}
			Unit unit = Unit.INSTANCE;
			return unit;
		}
		}
	}
}
