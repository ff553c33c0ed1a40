package app.compose;

/**
 * Builds the divider wrapper once, with a fixed key.
 */
public abstract class DialogLambdas {

    public static final d0.a_2 dividerContent;

    static {
        PaywallContent divider = PaywallContent.divider;
        dividerContent = new d0.a_2(divider, false, -1070743600);
    }
}
