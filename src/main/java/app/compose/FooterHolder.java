package app.compose;

public abstract class FooterHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(645164867, false, PaywallContent.Footer);
	}
}
