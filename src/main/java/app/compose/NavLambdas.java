package app.compose;

/**
 * Builds the text wrapper once, when the class loads.
 */
public abstract class NavLambdas {

    public static final d0.a_2 textContent;

    static {
        PaywallContent text = PaywallContent.text;
        textContent = new d0.a_2(text, false, -1735279201);
    }
}
