/*
 * Binds CategoryType's serializer, taken from its Companion when this class initializes, to
 * CategoryType.Unknown as the defaultValue in one static SerializedEnumHolder named serializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class ReviewStatusHolder extends SerializedEnumHolder<CategoryType> {
    public static final ReviewStatusHolder serializer = new ReviewStatusHolder(CategoryType.Companion.serializer(), CategoryType.Unknown);

    public ReviewStatusHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
