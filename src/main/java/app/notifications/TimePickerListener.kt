/*
 * Forwards a picked time to the event handler: as SetTime for kind 0, and as the weekly time event
 * for any other kind.
 */
package app.notifications

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.weeklyprogress.Range as WeeklyTimeSetEvent

class TimePickerListener(
    private val kind: Int,
    private val eventHandler: (viewEvent: Any) -> Unit,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) = when (kind) {
        0 -> eventHandler(SetTime(hour, minute))
        else -> eventHandler(WeeklyTimeSetEvent(hour, minute))
    }
}
