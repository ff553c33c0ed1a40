/*
 * Builds, when the class loads, composable lambdas around PaywallContent entries; subtitleContent
 * holds the subtitle one, made with key -1222935977 and tracking turned off.
 */
package app.compose;

public abstract class ListLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda subtitleContent;

    static {
        PaywallContent subtitle = PaywallContent.subtitle;
        subtitleContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1222935977, false, subtitle);
        PaywallContent title = PaywallContent.title;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-846890707, false, title);
    }
}
