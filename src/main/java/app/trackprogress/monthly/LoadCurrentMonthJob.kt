/*
 * Reads the calendar state's current year-month, passes it to B_2.O and hands the result to f.
 */
package app.trackprogress.monthly

import com.google.android.gms.internal.play_billing.B_2
import db.CalendarState
import db.*

class LoadCurrentMonthJob(val state: CalendarState) {
    suspend fun run() {
        val previousMonth = B_2.O(state.g().yearMonth)

        state.f(previousMonth)
    }
}
