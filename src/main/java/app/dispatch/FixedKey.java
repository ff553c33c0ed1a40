/*
 * Spec factory whose createState always returns a FixedDurationSpec of 1000 and ignores the
 * converter. The constructor always sets limit to 1000, so every instance is equal to every other
 * and they all share one hash code.
 */
package app.dispatch;

public final class FixedKey implements SpecFactory {

    public final int limit;
    public FixedKey() {
        this.limit = 1000;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FixedKey) && ((FixedKey) obj).limit == this.limit;
    }

    @Override
    public final int hashCode() {
        return this.limit;
    }

    @Override
    public final DurationSpec createState(TypeConverter converter) {
        return new FixedDurationSpec(this.limit);
    }
}
