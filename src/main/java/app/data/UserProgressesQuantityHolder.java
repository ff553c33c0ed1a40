/*
 * Holds one quantity taken from a seen0 bitmask, falling back to 0 when bit 0 is clear; equals,
 * hashCode and toString use only that count.
 */
package app.data;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class UserProgressesQuantityHolder {

    @NotNull
    public static final UserProgressesQuantityHolderCompanion Companion = new UserProgressesQuantityHolderCompanion();

    public final int quantity;

    /**
     * Example: seen0=0 with quantity=7 stores 0; seen0=1 stores 7, and negative values pass too
     * since nothing checks the range.
     */
    public UserProgressesQuantityHolder(final int seen0, final int quantity) {
        super();

        if ((seen0 & 1) == 0) this.quantity = 0;
        else this.quantity = quantity;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof UserProgressesQuantityHolder)) {
            return false;
        }

        if (!(this.quantity == ((UserProgressesQuantityHolder) o).quantity)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so equal quantities give equal hashes as equals requires.
        return this.quantity;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserProgressesQuantityHolder(quantity=")
                .append(this.quantity)
                .append(')')
                .toString();
    }
}
