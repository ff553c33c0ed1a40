/*
 * Home event holding a long timestamp and an integer count.
 */
package app.home;

public final class TimedState extends HomeEvent {
    public final long timestamp;
    public final int count;

    public TimedState(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
