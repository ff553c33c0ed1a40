package app.playlist.details

import android.content.res.TypedArray
import com.torvitor.android.data.source.newtwork.response.DareFile
import db.CalendarState

/**
 * kind picks the result: 0 is an item key, and 2 to 8 read TypedArray attributes (kind 1, the
 * calendar library's state keys, is in ValueSelectorCalendarKind.kt).
 */
class ValueSelector(val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(invoke: Any?, invoke1: Any?): Any {
        return when (kind) {
            // Returns the file itself, used as a lazy list key.
            0 -> invoke1 as DareFile
            // The second argument is the default, returned when the attribute at that index is
            // absent.
            2 -> (invoke as TypedArray).getInteger(1, invoke1 as Int)
            3 -> (invoke as TypedArray).getInteger(2, invoke1 as Int)
            4 -> (invoke as TypedArray).getDimension(6, invoke1 as Float)
            5 -> (invoke as TypedArray).getDimension(4, invoke1 as Float)
            6 -> (invoke as TypedArray).getBoolean(7, invoke1 as Boolean)
            7 -> (invoke as TypedArray).getColor(3, invoke1 as Int)
            else -> (invoke as TypedArray).getColor(5, invoke1 as Int)
        }
    }
}
