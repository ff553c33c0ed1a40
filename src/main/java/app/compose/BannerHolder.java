package app.compose;

public abstract class BannerHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1920506146, false, PaywallContent.Banner);
	}
}
