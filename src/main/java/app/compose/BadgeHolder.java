package app.compose;

public abstract class BadgeHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1472676641, false, PaywallContent.Badge);
	}
}
