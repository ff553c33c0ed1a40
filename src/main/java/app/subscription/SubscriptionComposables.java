package app.subscription;

import composables.ComposableLambda;

/**
 * Shared composable lambdas built once in the static initializer; each numeric key must stay
 * stable and unique.
 */
public abstract class SubscriptionComposables {
    public static final ComposableLambda bannerContent;
    public static final ComposableLambda footerContent;
    public static final ComposableLambda iconContent;

    static {

        iconContent = new ComposableLambda(SubscriptionIconContent.INSTANCE, false, 68271358);
        bannerContent = new ComposableLambda(SubscriptionButtonContent.ICON, false, -2068369643);
        footerContent = new ComposableLambda(SubscriptionButtonContent.TEXT, false, 1184066649);
    }
}
