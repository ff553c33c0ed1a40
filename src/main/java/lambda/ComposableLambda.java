/*
 * Wraps the runtime's composable lambda so that one object can be invoked with two arguments
 * (composer, flags) or three (scope, composer, flags). Each invoke method casts the runtime
 * instance to the matching Function type and forwards the call.
 */
package lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The runtime's composable lambda (ComposableLambdaImpl) under the decompiled code's invented name:
 * a composable block kept under a key, as `ComposableLambdaKt.composableLambdaInstance` makes it.
 * It is called as the block is: with the composer and the changed flags, after a scope if it has one.
 */
public final class ComposableLambda implements Function2, Function3 {
    private final androidx.compose.runtime.internal.ComposableLambda lambda;

    public ComposableLambda(Object block, boolean tracked, int key) {
        // The key names the lambda's group in the composition, and tracked tells the runtime
        // whether to track the lambda's reads for recomposition.
        lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The runtime lambda casts its block to the arity that is called, so a block that takes a
        // scope must go through the three-argument form.
        return ((Function2) lambda).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) lambda).invoke(scope, composer, changed);
    }
}
