/*
 * Wraps the FlowFileIconLambda singleton once in a static composable lambda instance.
 */
package app.jalrevik;

public abstract class FlowFileIcons {
    public static final androidx.compose.runtime.internal.ComposableLambda icon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2066976094, false, FlowFileIconLambda.INSTANCE);
}
