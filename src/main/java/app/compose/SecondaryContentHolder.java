package app.compose;

public abstract class SecondaryContentHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		lambda = new lambdas.ComposableLambda(DaresService.SecondaryContent, false, -610936774);
	}
}
