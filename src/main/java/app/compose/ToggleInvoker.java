/*
 * Click action that sends the inverse of a captured boolean to onChange; for example, value true
 * sends false. The value is fixed at construction.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleInvoker implements Function0 {

	public final Function1 onChange;
	public final boolean value;
	public ToggleInvoker(final Function1 onChange, final boolean value) {
		this.onChange = onChange;
		this.value = value;
	}

	@Override
	public Object invoke() {
		Boolean newValue = !value;
		onChange.invoke(newValue);
		return Unit.INSTANCE;
	}
}
