package app.compose;

public abstract class PrimaryActionHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1691684396, false, PaywallContent.PrimaryAction);
	}
}
