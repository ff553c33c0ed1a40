package app.compose;

public abstract class PrimaryActionHolder {

	// Cached composable lambda; the number is its group key.
	public static final lambdas.ComposableLambda lambda;
	static {
		lambda = new lambdas.ComposableLambda(PaywallContent.PrimaryAction, false, 1691684396);
	}
}
