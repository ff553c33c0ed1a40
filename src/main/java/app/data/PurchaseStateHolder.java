/*
 * Binds PurchaseState's serializer, taken from its Companion when this class initializes, to
 * PurchaseState.Other as the defaultValue in one static SerializedEnumHolder named serializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class PurchaseStateHolder extends SerializedEnumHolder<PurchaseState> {
    public static final PurchaseStateHolder serializer = new PurchaseStateHolder(PurchaseState.Companion.serializer(), PurchaseState.Other);

    public PurchaseStateHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
