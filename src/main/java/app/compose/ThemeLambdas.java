/*
 * Builds, when the class loads, five composable lambdas around PaywallContent entries, each with
 * its own key and tracking turned off; dismissActionContent and iconButtonContent keep the
 * dismissAction and iconButton ones.
 */
package app.compose;

public abstract class ThemeLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda dismissActionContent;

    public static final androidx.compose.runtime.internal.ComposableLambda iconButtonContent;

    static {
        PaywallContent dismissAction = PaywallContent.dismissAction;
        // The key is the integer first argument, and the keys differ per lambda, e.g. 1645078021
        // here and 1294368787 for iconButtonContent.
        dismissActionContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1645078021, false, dismissAction);
        PaywallContent iconButton = PaywallContent.iconButton;
        iconButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1294368787, false, iconButton);
        PaywallContent actionText = PaywallContent.actionText;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1324301465, false, actionText);
        PaywallContent checkmark = PaywallContent.checkmark;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-622366872, false, checkmark);
        PaywallContent cancelButton = PaywallContent.cancelButton;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(79567721, false, cancelButton);
    }
}
