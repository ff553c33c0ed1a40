package app.notifications;

/**
 * Mode variant carrying a single boolean flag fixed when created.
 */
public final class BooleanDisabledMode extends Mode {
    public final boolean enabled;

    public BooleanDisabledMode(boolean enabled) {
        this.enabled = enabled;
    }
}
