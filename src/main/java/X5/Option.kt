package X5

/** A subscription plan to choose (app.category.ScreenContentLambda's `X5.Option`; the only option of the tree drawn selected or not). */
typealias Option = app.subscription.SubscriptionProductState
