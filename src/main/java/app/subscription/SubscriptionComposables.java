/*
 * Builds three composable lambdas once, when the class loads, and keeps them as shared constants.
 * Each gets a fixed key and the untracked flag (false).
 */
package app.subscription;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SubscriptionComposables {
    public static final ComposableLambda bannerContent;
    public static final ComposableLambda footerContent;
    public static final ComposableLambda iconContent;

    static {

        iconContent = ComposableLambdaKt.composableLambdaInstance(68271358, false, SubscriptionIconContent.INSTANCE);
        // bannerContent wraps the button's ICON_CONTENT, and footerContent on the next line wraps
        // its TEXT_CONTENT.
        bannerContent = ComposableLambdaKt.composableLambdaInstance(-2068369643, false, SubscriptionButtonContent.INSTANCE.getICON_CONTENT());
        footerContent = ComposableLambdaKt.composableLambdaInstance(1184066649, false, SubscriptionButtonContent.INSTANCE.getTEXT_CONTENT());
    }
}
