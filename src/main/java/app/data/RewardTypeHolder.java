/*
 * Binds ProductType2's serializer, taken from its Companion when this class initializes, to
 * ProductType2.Unknown as the defaultValue in one static SerializedEnumHolder named serializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class RewardTypeHolder extends SerializedEnumHolder<ProductType2> {
    public static final RewardTypeHolder serializer = new RewardTypeHolder(ProductType2.Companion.serializer(), ProductType2.Unknown);

    public RewardTypeHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
