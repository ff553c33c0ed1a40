/*
 * Six flush reason constants that carry no fields or methods of their own.
 */
package app.analytics3;

public enum FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT;

}
