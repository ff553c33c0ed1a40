package app.compose;

public abstract class FooterHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		lambda = new lambdas.ComposableLambda(PaywallContent.Footer, false, 645164867);
	}
}
