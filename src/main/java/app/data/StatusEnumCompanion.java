/*
 * serializer() reads StatusEnum's serializerDelegate and casts its getValue() result to
 * KSerializer, returning whatever the delegate holds.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class StatusEnumCompanion {

    @NotNull
    public final KSerializer serializer() {

        return (KSerializer) StatusEnum.serializerDelegate.getValue();
    }

}
