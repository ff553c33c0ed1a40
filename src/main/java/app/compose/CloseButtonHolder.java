package app.compose;

public abstract class CloseButtonHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		PaywallContent content;
		// The link-button lambda is constructed first, but only the close-button one is stored.
		content = PaywallContent.LinkButton;
		// Built but not kept.
		new lambdas.ComposableLambda(content, false, 83289679);
		content = PaywallContent.CloseButton;
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = new lambdas.ComposableLambda(content, false, -622939147);
	}
}
