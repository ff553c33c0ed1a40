/*
 * Immutable result holding a single trial flag, built from a seen0 bitmask that must mark the flag
 * present; equality, hashing and text depend on trial alone.
 */
package app.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class SubmitPurchaseResult {

    @NotNull
    public static final SubmitPurchaseResultCompanion Companion = new SubmitPurchaseResultCompanion();

    public final boolean trial;

    /**
     * Bit 0 of seen0 marks trial as present: seen0=1 stores the argument, while seen0=0 throws the
     * missing-field exception.
     */
    public SubmitPurchaseResult(final int seen0, final boolean trial) {
        super();

        if ((1 & seen0) != 0) this.trial = trial;
        else {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, SubmitPurchaseResultSerializer.INSTANCE.getDescriptor());

            // throwMissingFieldException throws, so this line only ends the path and lets the
            // final field count as assigned.
            throw null;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SubmitPurchaseResult)) {
            return false;
        }

        final SubmitPurchaseResult submitPurchaseResult = (SubmitPurchaseResult) o;

        if (!(this.trial == submitPurchaseResult.trial)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false.
        return this.trial ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SubmitPurchaseResult(trial=").append(this.trial).append(')').toString();
    }
}
