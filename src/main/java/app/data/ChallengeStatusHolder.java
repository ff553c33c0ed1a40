/*
 * Binds ChallengeStatus's serializer, taken from its Companion when this class initializes, to
 * ChallengeStatus.Unknown as the defaultValue in one static SerializedEnumHolder named serializer.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import serialization.SerializedEnumHolder;

public final class ChallengeStatusHolder extends SerializedEnumHolder<ChallengeStatus> {
    public static final ChallengeStatusHolder serializer = new ChallengeStatusHolder(ChallengeStatus.Companion.serializer(), ChallengeStatus.Unknown);

    public ChallengeStatusHolder(KSerializer paramKSerializer, Enum defaultValue) {
        super(paramKSerializer, defaultValue);
    }
}
