package app.notifications;

/**
 * Mode variant holding an immutable integer min and max pair.
 */
public final class RangeMode extends Mode {
    public final int min;
    public final int max;

    public RangeMode(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
