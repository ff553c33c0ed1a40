/*
 * Binds AvailabilityType's serializer, taken from its Companion when this class initializes, to
 * AvailabilityType.Unknown as the defaultValue in one static SerializedEnumHolder named
 * serializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class ProfileStatusHolder extends SerializedEnumHolder<AvailabilityType> {
    public static final ProfileStatusHolder serializer = new ProfileStatusHolder(AvailabilityType.Companion.serializer(), AvailabilityType.Unknown);

    public ProfileStatusHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
