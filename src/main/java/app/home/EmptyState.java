/*
 * Field-less home event exposed through a single shared static instance.
 */
package app.home;

public final class EmptyState extends HomeEvent {
    public static final EmptyState instance = new EmptyState();
}
