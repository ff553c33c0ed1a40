package app.notifications;

/**
 * Mode variant storing one final boolean given to its constructor.
 */
public final class BooleanEnabledMode extends Mode {
    public final boolean enabled;

    public BooleanEnabledMode(boolean enabled) {
        this.enabled = enabled;
    }
}
