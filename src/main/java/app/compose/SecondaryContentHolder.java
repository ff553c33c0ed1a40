package app.compose;

public abstract class SecondaryContentHolder {

	// Cached composable lambda; the number is its group key.
	public static final androidx.compose.runtime.internal.ComposableLambda lambda;
	static {
		lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-610936774, false, DaresService.SecondaryContent);
	}
}
