package app.compose;

public abstract class CloseButtonHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		PaywallContent content;
		// The link-button lambda is constructed first, but only the close-button one is stored.
		content = PaywallContent.LinkButton;
		// Built but not kept.
		androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(83289679, false, content);
		content = PaywallContent.CloseButton;
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-622939147, false, content);
	}
}
