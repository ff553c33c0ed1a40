/*
 * Binds ResultCode's serializer, taken from its Companion when this class initializes, to
 * ResultCode.Unknown as the defaultValue in one static SerializedEnumHolder.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class ResultCodeHolder extends SerializedEnumHolder<ResultCode> {
    public static final ResultCodeHolder serializer = new ResultCodeHolder(ResultCode.Companion.serializer(), ResultCode.Unknown);

    public ResultCodeHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
