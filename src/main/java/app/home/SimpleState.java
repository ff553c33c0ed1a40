/*
 * Field-less home event with seven named singleton instances that differ only by identity.
 */
package app.home;

public final class SimpleState extends HomeEvent {
    /**
     * Having no fields, these states can only be told apart by reference comparison.
     */
    public static final SimpleState idle = new SimpleState();
    public static final SimpleState loading = new SimpleState();
    public static final SimpleState ready = new SimpleState();
    public static final SimpleState error = new SimpleState();
    public static final SimpleState empty = new SimpleState();
    public static final SimpleState offline = new SimpleState();
    public static final SimpleState stale = new SimpleState();
}
