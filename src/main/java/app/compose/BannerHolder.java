package app.compose;

public abstract class BannerHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		lambda = new lambdas.ComposableLambda(PaywallContent.Banner, false, -1920506146);
	}
}
