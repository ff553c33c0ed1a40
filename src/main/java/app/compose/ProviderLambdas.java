/*
 * Holds one shared composable lambda, made at class load around DaresService.content with key
 * 1751335490 and tracking turned off.
 */
package app.compose;

public abstract class ProviderLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda providerContent;

    static {
        DaresService content = DaresService.content;
        providerContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1751335490, false, content);
    }
}
