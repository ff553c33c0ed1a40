package app.compose;

public abstract class BadgeHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = new lambdas.ComposableLambda(PaywallContent.Badge, false, -1472676641);
	}
}
