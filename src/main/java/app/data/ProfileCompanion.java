/*
 * Returns ProfileSerializer.INSTANCE from serializer(), so each call yields that same static
 * serializer object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ProfileCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }

    public ProfileCompanion() {
    }
}
