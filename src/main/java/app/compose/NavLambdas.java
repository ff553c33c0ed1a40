/*
 * Holds one shared composable lambda, built once at class load around PaywallContent.text with key
 * -1735279201 and tracking turned off.
 */
package app.compose;

public abstract class NavLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda textContent;

    static {
        PaywallContent text = PaywallContent.text;
        textContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1735279201, false, text);
    }
}
