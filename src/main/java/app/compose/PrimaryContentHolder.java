package app.compose;

public abstract class PrimaryContentHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1100512779, false, DaresService.PrimaryContent);
	}
}
