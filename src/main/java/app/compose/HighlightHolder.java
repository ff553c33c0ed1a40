package app.compose;

public abstract class HighlightHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		lambda = new lambdas.ComposableLambda(PaywallContent.Highlight, false, 832223996);
	}
}
