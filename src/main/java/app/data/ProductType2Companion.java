/*
 * serializer() reads ProductType2's serializerDelegate and casts its getValue() result to
 * KSerializer, so callers get whatever serializer the delegate holds.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ProductType2Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ProductType2.serializerDelegate.getValue();
    }

    public ProductType2Companion() {
    }
}
