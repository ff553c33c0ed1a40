package app.layout;

import runtime.CompositionLocal;

public abstract class LocalDefaults {
    /**
     * A composition local with no provider above it resolves to null through its null-yielding
     * default.
     */
    public static final CompositionLocal defaultProvider = new CompositionLocal(NullSupplier.INSTANCE);
}
