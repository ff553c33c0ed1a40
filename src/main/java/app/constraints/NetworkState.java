/*
 * Immutable value holding four network flags; equals, hashCode and toString all use every flag, so
 * two snapshots are equal only when all four match.
 */
package app.constraints;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    /**
     * Takes four booleans in field order: connected, validated, metered, not roaming. Swapping two
     * still compiles, so callers must keep this order.
     */
    public NetworkState(boolean bl, boolean bl2, boolean bl3, boolean bl4) {
        this.isConnected = bl;
        this.isValidated = bl2;
        this.isMetered = bl3;
        this.isNotRoaming = bl4;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NetworkState)) {
            return false;
        }
        object = (NetworkState)object;
        // Checks the flags in declaration order and stops at the first mismatch.
        if (this.isConnected != ((NetworkState)object).isConnected) {
            return false;
        }
        if (this.isValidated != ((NetworkState)object).isValidated) {
            return false;
        }
        if (this.isMetered != ((NetworkState)object).isMetered) {
            return false;
        }
        return this.isNotRoaming == ((NetworkState)object).isNotRoaming;
    }

    public final int hashCode() {
        // Combines the flags as ((c*31+v)*31+m)*31+r, with each flag 0 or 1, so all true gives
        // 30784 and each of the 16 combinations hashes to a different value.
        int n2 = this.isConnected ? 1 : 0;
        int n3 = n2 * 31 + (this.isValidated ? 1 : 0);
        n3 = n3 * 31 + (this.isMetered ? 1 : 0);
        int n4 = n3 * 31;
        n2 = this.isNotRoaming ? 1 : 0;
        return n4 + n2;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("NetworkState(isConnected=");
        stringBuilder.append(this.isConnected);
        stringBuilder.append(", isValidated=");
        stringBuilder.append(this.isValidated);
        stringBuilder.append(", isMetered=");
        stringBuilder.append(this.isMetered);
        stringBuilder.append(", isNotRoaming=");
        stringBuilder.append(this.isNotRoaming);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
