/*
 * Three fixed plan states, each a distinct instance created once when the class loads, with no
 * fields of their own.
 */
package app.subscription;

public final class SubscriptionPlanState extends MoveAction {
    public static final SubscriptionPlanState MONTHLY;
    public static final SubscriptionPlanState LIFETIME;
    public static final SubscriptionPlanState YEARLY;

    static {
        MONTHLY = new SubscriptionPlanState();
        YEARLY = new SubscriptionPlanState();
        LIFETIME = new SubscriptionPlanState();
    }
}
