package app.compose;

public abstract class ProgressBarHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = new lambdas.ComposableLambda(PaywallContent.ProgressBar, false, 2145518197);
	}
}
