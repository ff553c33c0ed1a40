package app.compose;

/**
 * Builds the wrappers once, when the class first loads; each gets a fixed key.
 */
public abstract class ThemeLambdas {

    public static final d0.a_2 dismissActionContent;

    public static final d0.a_2 iconButtonContent;

    static {
        PaywallContent dismissAction = PaywallContent.dismissAction;
        dismissActionContent = new d0.a_2(dismissAction, false, 1645078021);
        PaywallContent iconButton = PaywallContent.iconButton;
        iconButtonContent = new d0.a_2(iconButton, false, 1294368787);
        PaywallContent actionText = PaywallContent.actionText;
        // The last three wrappers are created but never stored, so nothing can reach them through
        // this class.
        new d0.a_2(actionText, false, -1324301465);
        PaywallContent checkmark = PaywallContent.checkmark;
        new d0.a_2(checkmark, false, -622366872);
        PaywallContent cancelButton = PaywallContent.cancelButton;
        new d0.a_2(cancelButton, false, 79567721);
    }
}
