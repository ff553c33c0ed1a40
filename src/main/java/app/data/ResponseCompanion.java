/*
 * Returns ResponseSerializer.INSTANCE from serializer(), so each call yields that same static
 * serializer object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ResponseSerializer.INSTANCE;
    }

    public ResponseCompanion() {
    }
}
