/*
 * Returns AttachedFileSerializer.INSTANCE from serializer(), so each call yields that same static
 * serializer object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class AttachedFileCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AttachedFileSerializer.INSTANCE;
    }

    public AttachedFileCompanion() {
    }
}
