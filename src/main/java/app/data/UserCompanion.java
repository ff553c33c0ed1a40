/*
 * Returns UserSerializer.INSTANCE from serializer(), so each call yields that same object.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UserCompanion {

    @NotNull
    public final KSerializer serializer() {

        return UserSerializer.INSTANCE;
    }

}
