package app.compose;

public abstract class PrimaryContentHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		// The key must stay stable so the composer can match this group across recompositions.
		lambda = new lambdas.ComposableLambda(DaresService.PrimaryContent, false, 1100512779);
	}
}
