/*
 * Weekly progress events as a small class hierarchy. The events without a value are fixed
 * PlayerEvent instances, while the switch and the time picker carry their values in data classes.
 */
package app.weeklyprogress

/** An event of the weekly progress screen, handled by the view model's event handler. */
abstract class WeeklyProgressEvent

/**
 * The screen's plain events: back, open the month, the time picker closed without a time, the time
 * picker opened to change the reminder's time.
 */
class PlayerEvent private constructor() : WeeklyProgressEvent() {
    companion object {
        @JvmField val BACK = PlayerEvent()
        @JvmField val LOAD = PlayerEvent()
        @JvmField val RESTORE = PlayerEvent()
        @JvmField val EXPAND = PlayerEvent()
        // Sent by EventActionLambda kinds 23 to 26, whose screen the tree lacks.
        @JvmField val PAUSE = PlayerEvent()
        @JvmField val RESUME = PlayerEvent()
    }
}

/** The reminder switch turned on or off. */
data class Toggle(val enabled: Boolean) : WeeklyProgressEvent()

/** The reminder time picked: [start] is the hour, [end] the minute. */
data class Range(val start: Int, val end: Int) : WeeklyProgressEvent()
