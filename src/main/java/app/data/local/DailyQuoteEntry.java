/*
 * Immutable value of a position, an id and a millisecond timestamp. Equality, hashing and the text
 * form all use these three fields, so two entries with the same three values compare equal and
 * hash alike.
 */
package app.data.local;

public final class DailyQuoteEntry {
    public final long timeInMillis;
    public final int position;
    public final int id;

    /**
     * The arguments come in the order position, id, time, which differs from the field order. The
     * cursor reader in DatabaseHolder passes them in this order.
     */
    public DailyQuoteEntry(int position, int id, long timeInMillis) {
        this.timeInMillis = timeInMillis;
        this.position = position;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyQuoteEntry)) {
            return false;
        }
        DailyQuoteEntry other2 = (DailyQuoteEntry) other;
        long j = other2.timeInMillis;
        return this.timeInMillis == j && this.position == other2.position && this.id == other2.id;
    }

    @Override
    public final int hashCode() {
        long j = this.timeInMillis;
        // The long timestamp is folded to an int by XORing its high and low 32 bits. The result is
        // then combined with position and id using the usual multiply-by-31 chain, so equal
        // entries always hash alike.
        return (((((int) (j ^ (j >>> 32))) * 31) + this.position) * 31) + this.id;
    }

    @Override
    public final String toString() {
        return "DailyQuoteDb(timeInMillis=" + this.timeInMillis + ", position=" + this.position + ", id=" + this.id + ")";
    }
}
