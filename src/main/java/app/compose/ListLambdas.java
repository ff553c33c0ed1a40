package app.compose;

/**
 * Builds list content wrappers once, when the class loads.
 */
public abstract class ListLambdas {

    public static final d0.a_2 subtitleContent;

    static {
        PaywallContent subtitle = PaywallContent.subtitle;
        subtitleContent = new d0.a_2(subtitle, false, -1222935977);
        PaywallContent title = PaywallContent.title;
        // This wrapper for title is created but not kept.
        new d0.a_2(title, false, -846890707);
    }
}
