/*
 * Forwards a calendar day cell's draw call, with the caller's Composer, to DayCellKt.DayCellView
 * in one static step. The class holds no state and has no public constructor.
 */
package daycell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.kizitonwose.calendar.core.CalendarDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands the decompiled day content's call, with its composer, on to the composable DayCellView. */
final class DayCells {
    private DayCells() {
    }

    static void draw(CalendarDay value, int feelLevel, Modifier modifier, boolean clickable, Function0<Unit> onClick,
                     Composer composer, int changed) {
        DayCellKt.DayCellView(value, feelLevel, modifier, clickable, onClick, composer, 0);
    }
}
