/*
 * Forwards calendar text items and day cells to their composables, applying defaults bits or null
 * checks before the call.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.kizitonwose.calendar.core.CalendarDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A calendar's pieces under the invented names of app/ui/UiLambda.kt. */
public final class CalendarViews {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private CalendarViews() {
    }

    /** A text that a tap runs onClick on while enabled (uishims.CategoryShims.textItem) */
    public static void textItem(String text, Modifier modifier, boolean enabled, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        // A set defaults bit replaces its argument: 2 nulls the modifier, 4 forces enabled true
        // and 8 nulls onClick. For example, defaults 4 with enabled false still passes true.
        uishims.CategoryShims.textItem(text, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 ? null : onClick, composer, 0);
    }

    /** A day's cell (daycell.DayCell): its number, marked by its level, a tap handing the day to onClick */
    public static void dayCell(CalendarDay day, int level, Modifier modifier, boolean enabled, Function1<Object, Unit> onClick,
            Composer composer, int changed) {
        // A null modifier becomes Modifier.Companion. onClick is wrapped so a tap hands this
        // cell's day on, and changed passes through as given.
        daycell.DayCellKt.DayCell(day, level, modifier == null ? Modifier.Companion : modifier, enabled, () -> onClick.invoke(day),
                composer, changed);
    }
}
