package app.notifications;

/**
 * Mode variant holding one immutable boolean flag, set at construction.
 */
public final class BooleanDeferredMode extends Mode {
    public final boolean enabled;

    public BooleanDeferredMode(boolean enabled) {
        this.enabled = enabled;
    }
}
