/*
 * Restartable scope body that calls progressIndicator again with the captured index, modifier,
 * colors and changed flags.
 */
package app.compose;

import app.progress.ProgressFunctions;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {

	public final int  index;
	public final int  changed;
	public final long color;
	public final long contentColor;
	public final Modifier modifier;
	public ProgressIndicatorLambda(
			int            index,
			final Modifier      modifier,
			long           color,
			long           contentColor,
			final int            changed) {
		this.index = index;
		this.modifier = modifier;
		this.color = color;
		this.contentColor = contentColor;
		this.changed = changed;
	}

	@Override
	public Object invoke(Object composer, Object flags) {
		Composer p1 = (Composer)composer;
		((Integer)flags).getClass();
		// Bit 0 is OR-ed into the captured flags before they are normalized for the restarted
		// call.
		int __changed = ComposeHelpers.updateChangedFlags(changed | 1);
		long l = color;
		long l2 = contentColor;
		ProgressFunctions.progressIndicator(index, modifier, l, l2, p1, __changed);
		return Unit.INSTANCE;
	}
}
