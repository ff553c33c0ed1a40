/*
 * Singleton zero-argument Kotlin function whose invoke returns null; LocalDefaults passes it as
 * its composition local's default factory.
 */
package app.layout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier(0);

    public NullSupplier(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
