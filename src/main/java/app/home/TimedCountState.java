/*
 * Home event pairing a long timestamp with an integer count.
 */
package app.home;

public final class TimedCountState extends HomeEvent {
    public final long timestamp;
    public final int count;

    public TimedCountState(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
