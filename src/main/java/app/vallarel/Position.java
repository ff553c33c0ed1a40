/*
 * Drag end action carrying an int position. Equality and hash use the position alone, and toString
 * renders position 2 as Position(position=2).
 */
package app.vallarel;

public final class Position
implements DragEndAction {
    public final int position;

    public Position(int n2) {
        this.position = n2;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Position)) {
            return false;
        }
        object = (Position)object;
        return this.position == ((Position)object).position;
    }

    public final int hashCode() {
        // The position is its own hash, consistent with equals comparing only that field.
        return this.position;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Position(position=");
        stringBuilder.append(this.position);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
