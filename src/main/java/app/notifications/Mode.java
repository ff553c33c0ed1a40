package app.notifications;

/**
 * The base of the mode values (UnspecifiedMode, BooleanEnabledMode, BooleanDisabledMode,
 * BooleanDeferredMode, RangeMode).
 */
public abstract class Mode {
}
