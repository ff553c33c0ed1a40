/*
 * An immutable event that records a move from one position to another. Equality and hashing use
 * both fields. Example: Swap(2, 5) hashes to 2 * 31 + 5 = 67.
 */
package app.playlist.details;

import text.ClientExtensions;

public final class Swap implements SwapEvent {
    public final int from;

    public final int to;

    public Swap(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean equals(Object obj) {
        Swap swap;
        if (this == obj) {
            return true;
        }
        // Any other type, or any difference in either field, makes the objects unequal.
        return (obj instanceof Swap) && this.from == (swap = (Swap) obj).from && this.to == swap.to;
    }

    @Override
    public int hashCode() {
        return (this.from * 31) + this.to;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Swap(from=");
        sb.append(this.from);
        sb.append(", to=");
        return ClientExtensions.build(sb, this.to, ")");
    }
}
