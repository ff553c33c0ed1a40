/*
 * Holds one shared composable lambda, made once when the class loads, around
 * PaywallContent.divider with key -1070743600 and tracking turned off.
 */
package app.compose;

public abstract class DialogLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda dividerContent;

    static {
        PaywallContent divider = PaywallContent.divider;
        dividerContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1070743600, false, divider);
    }
}
