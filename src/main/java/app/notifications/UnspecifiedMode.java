package app.notifications;

/**
 * Stateless Mode with three shared instances, STRICT, LENIENT and NONE, distinguishable only by
 * reference.
 */
public final class UnspecifiedMode extends Mode {
    public static final UnspecifiedMode STRICT = new UnspecifiedMode();
    public static final UnspecifiedMode LENIENT = new UnspecifiedMode();
    public static final UnspecifiedMode NONE = new UnspecifiedMode();
}
