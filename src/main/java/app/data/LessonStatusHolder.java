/*
 * Binds LessonStatus's serializer, taken from its Companion when this class initializes, to
 * LessonStatus.Unknown as the defaultValue in one static SerializedEnumHolder named serializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class LessonStatusHolder extends SerializedEnumHolder<LessonStatus> {
    public static final LessonStatusHolder serializer = new LessonStatusHolder(LessonStatus.Companion.serializer(), LessonStatus.Unknown);

    public LessonStatusHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
