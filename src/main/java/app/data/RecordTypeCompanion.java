/*
 * serializer() reads RecordType's serializerDelegate and casts its getValue() result to
 * KSerializer, so callers get whatever serializer the delegate holds.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RecordTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) RecordType.serializerDelegate.getValue();
    }

    public RecordTypeCompanion() {
    }
}
