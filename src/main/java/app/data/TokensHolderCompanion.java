/*
 * Returns TokensHolderSerializer.INSTANCE from serializer(), so each call yields that same static
 * object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TokensHolderCompanion {
    @NotNull
    public final KSerializer serializer() {
        return TokensHolderSerializer.INSTANCE;
    }
}
