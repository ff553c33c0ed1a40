package app.compose;

/**
 * Builds the provider content wrapper once, when the class loads.
 */
public abstract class ProviderLambdas {

    public static final d0.a_2 providerContent;

    static {
        DaresService content = DaresService.content;
        providerContent = new d0.a_2(content, false, 1751335490);
    }
}
