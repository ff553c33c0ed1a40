/*
 * Opens a restart group on the caller's composer, draws MonthlyCalendar with a DayCellContent
 * built from the progresses and the day-selected handler, ends the group, and, when ending yields
 * a scope, registers a CalendarScreenContent holding every argument so the calendar can be
 * recomposed alone.
 */
package progresscalendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.kizitonwose.calendar.compose.CalendarState;
import com.torvitor.android.data.source.newtwork.response.UserProgress;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Draws MonthlyCalendar in a restart group that app.trackprogress.monthly.CalendarScreenContent recomposes. */
final class ProgressCalendarShim {
    private ProgressCalendarShim() {
    }

    static void calendar(CalendarState state, Locale locale, Modifier modifier, List<UserProgress> progresses,
                         Function0<Unit> onPreviousMonth, Function0<Unit> onNextMonth, Function0<Unit> onDayAction,
                         Function1<UserProgress, Unit> onDaySelected, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-1309524127);
        // MonthlyCalendar gets the group's composer and 0 as its changed flags.
        MonthlyCalendarKt.MonthlyCalendar(state, locale, modifier, progresses, onPreviousMonth, onNextMonth,
                new app.trackprogress.monthly.DayCellContent(progresses, onDaySelected), c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The raw Function2 cast lets CalendarScreenContent serve as the restart lambda
            // updateScope takes.
            scope.updateScope((Function2) new app.trackprogress.monthly.CalendarScreenContent(state, locale, modifier, progresses,
                    onPreviousMonth, onNextMonth, onDayAction, onDaySelected, changed, defaults));
        }
    }
}
