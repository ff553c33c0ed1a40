/*
 * Returns SubscriptionDetailsSerializer.INSTANCE from serializer(), so each call yields that same
 * static serializer object for every caller.
 */
package app.data;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SubscriptionDetailsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SubscriptionDetailsSerializer.INSTANCE;
    }

    public SubscriptionDetailsCompanion() {
    }
}
