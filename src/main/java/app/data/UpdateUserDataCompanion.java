/*
 * Returns UpdateUserDataSerializer.INSTANCE from serializer(), so each call yields that same
 * static serializer object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UpdateUserDataCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UpdateUserDataSerializer.INSTANCE;
    }

    public UpdateUserDataCompanion() {
    }
}
