/*
 * Returns ErrorResponseSerializer.INSTANCE from serializer(), so each call yields that same static
 * serializer object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ErrorResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }

    public ErrorResponseCompanion() {
    }
}
