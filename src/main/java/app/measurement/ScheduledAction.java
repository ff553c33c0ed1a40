package app.measurement;

// ScheduledAction - hands a stored time value to a service component
public final class ScheduledAction implements Runnable {
    public final int mode;         // Operation mode
    public final long timestamp;   // Time value passed to the target
    public final ServiceComponent target; // Target service

    // Constructor for creating scheduled actions
    public ScheduledAction(ServiceComponent target, long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 needs a ConfigService target; any other mode needs an EventProcessor, or the cast
        // fails.
        switch (mode) {
            case 0:
                ((ConfigService) target).onScheduled(timestamp);
                break;
            default:
                EventProcessor processor = ((EventProcessor) target);
                ((NotificationRepository) processor.owner)
                    .getRecorder()
                    .record(timestamp);
                // Pending is cleared after recording, so it is still set if record throws.
                processor.pending = null;
                break;
        }
    }
}
