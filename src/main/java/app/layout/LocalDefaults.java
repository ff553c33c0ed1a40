/*
 * Static composition local whose default factory, NullSupplier, yields null when nothing provides
 * a value.
 */
package app.layout;

import androidx.compose.runtime.CompositionLocal;

public abstract class LocalDefaults {
    public static final CompositionLocal defaultProvider = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(NullSupplier.INSTANCE);
}
