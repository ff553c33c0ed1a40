/*
 * Holds one exist flag taken from a seen0 bitmask, falling back to false when bit 0 is clear;
 * equals, hashCode and toString use only that flag.
 */
package app.data;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class UserProgressExistHolder {

    @NotNull
    public static final UserProgressExistHolderCompanion Companion = new UserProgressExistHolderCompanion();

    public final boolean exist;

    /**
     * Example: seen0=0 with exist=true stores false, since the argument is ignored; seen0=1 keeps
     * true.
     */
    public UserProgressExistHolder(final int seen0, final boolean exist) {
        super();

        if ((seen0 & 1) == 0) this.exist = false;
        else this.exist = exist;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof UserProgressExistHolder)) {
            return false;
        }

        final UserProgressExistHolder userProgressExistHolder = (UserProgressExistHolder) o;

        if (!(this.exist == userProgressExistHolder.exist)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false.
        return this.exist ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserProgressExistHolder(exist=").append(this.exist).append(')').toString();
    }
}
