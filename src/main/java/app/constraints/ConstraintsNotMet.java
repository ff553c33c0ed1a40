/*
 * Constraints state for the not-met case, carrying an int reason; equality and hash depend on the
 * reason alone, so two instances with the same code are interchangeable as map keys.
 */
package app.constraints;

public final class ConstraintsNotMet extends ConstraintsState {
    public final int reason;

    public ConstraintsNotMet(int n2) {
        this.reason = n2;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConstraintsNotMet)) {
            return false;
        }
        object = (ConstraintsNotMet)object;
        return this.reason == ((ConstraintsNotMet)object).reason;
    }

    public final int hashCode() {
        return this.reason;
    }

    public final String toString() {
        // For reason 3 this renders as ConstraintsNotMet(reason=3).
        StringBuilder stringBuilder = new StringBuilder("ConstraintsNotMet(reason=");
        stringBuilder.append(this.reason);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
