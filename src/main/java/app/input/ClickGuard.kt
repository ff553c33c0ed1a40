/*
 * An abstract tap handler whose two public fields a caller sets before calling onTap; they start
 * at zero and false.
 */
package app.input

/**
 * A tap handler that SliderTouchListener's last kind tells of each tap: [onTap] runs with
 * [isRapidTap] telling whether the tap came within 300 ms of the one before, at [lastTapTime].
 * Written from that caller, with the members it uses.
 */
abstract class ClickGuard {
    var lastTapTime = 0L
    var isRapidTap = false

    abstract fun onTap()
}
