/*
 * Packs one call to any of seven composables into a Composer-and-Int function. switchId picks the
 * target, and message and resultState hold its two arguments as loose types that invoke casts
 * back. changed and flags carry the masks, except for ids 1 and 4, where changed is an Int
 * argument and flags is the mask. The Suppress annotation permits calling the internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.files

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.challenges.ChallengesState
import app.challenges.DailyChallengeId
import app.challenges.content.ChallengesContent
import app.brinonex.content.DareDetailContent
import app.brinonex.detail.DareDetailState
import app.ui.button.TextActionButton
import app.ui.calendar.DayDateItem
import app.ui.dialog.ConfirmDialog
import app.ui.tabs.TabRowContent
import app.ui.util2.ContentStateSection

/** Re-invokes one of several composables, chosen by [switchId], when its scope recomposes. */
internal class RecomposeLambda private constructor(
    val switchId: Int,
    val message: Any,
    val changed: Int,
    val modifier: Modifier,
    val resultState: Any,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Sets switchId to 1: changed becomes TabRowContent's Int argument, and flags is the mask that
     * gets re-flagged.
     */
    constructor(changed: Int, flags: Int, modifier: Modifier, tabTitles: List<*>, onClick: Function1<*, *>) :
        this(1, tabTitles, changed, modifier, onClick, flags)

    /**
     * Sets switchId to 3: both ConfirmDialog callbacks travel in message and resultState.
     */
    constructor(modifier: Modifier, message: Function0<*>, resultState: Function0<*>, changed: Int, flags: Int) :
        this(3, message, changed, modifier, resultState, flags)

    /**
     * The caller supplies switchId, for the branches taking a value, a modifier and a callback,
     * where changed is the mask and flags passes through untouched.
     */
    constructor(message: Any, modifier: Modifier, resultState: Function<*>, changed: Int, flags: Int, switchId: Int) :
        this(switchId, message, changed, modifier, resultState, flags)

    /**
     * Sets switchId to 4, storing day in message and date in resultState; changed and flags play
     * the same roles as for the tab row.
     */
    constructor(day: String, date: String, changed: Int, modifier: Modifier, flags: Int) :
        this(4, day, changed, modifier, date, flags)

    override fun invoke(composer: Composer, integer: Int) {

        // Each branch's casts assume the constructor stored matching types, so a mismatch only
        // fails at runtime. Any id outside 0 to 5 reaches DareDetailContent. "or 1" sets the
        // lowest bit, so 6 becomes 7, which forces the restarted call to run.
        when (switchId) {
            0 -> ContentStateSection(
                message as SearchState,
                modifier,
                resultState as (SearchEvent) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            1 -> TabRowContent(
                message as List<String>,
                changed,
                modifier,
                resultState as (Int) -> Unit,
                composer,
                updateChangedFlags(flags or 1)
            )

            2 -> TextActionButton(
                message as String,
                modifier,
                resultState as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            3 -> ConfirmDialog(
                modifier,
                message as () -> Unit,
                resultState as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            4 -> DayDateItem(
                message as String,
                resultState as String,
                changed,
                modifier,
                composer,
                updateChangedFlags(flags or 1)
            )

            5 -> ChallengesContent(
                message as ChallengesState,
                modifier,
                resultState as (DailyChallengeId?) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )

            else -> DareDetailContent(
                message as DareDetailState,
                modifier,
                resultState as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )
        }
    }
}
