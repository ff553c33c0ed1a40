package app.util.clock;

// The clocks of types 4 and 5 (both read the wall clock); named IndexedHandler where first written.

public abstract class ClockInstances {
    /**
     * Two shared handlers built with indexes 4 and 5.
     */
    public static final Clock primary = new Clock(4);
    public static final Clock secondary = new Clock(5);
}
