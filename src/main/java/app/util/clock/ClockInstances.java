package app.util.clock;

import common.IndexedHandler;

public abstract class ClockInstances {
    /**
     * Two shared handlers built with indexes 4 and 5.
     */
    public static final IndexedHandler primary = new IndexedHandler(4);
    public static final IndexedHandler secondary = new IndexedHandler(5);
}
