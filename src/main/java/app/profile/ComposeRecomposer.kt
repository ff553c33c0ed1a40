/*
 * Re-runs one of six composables with the stored modifier and flags, in the form used when a
 * composition scope restarts. kind picks the target: values 0 to 4 each map to their own
 * composable, and any other value falls through to buttonContent.
 */
package app.profile

import app.support2.ButtonComposables
import app.common.StateViews
import app.ui.util3.SideEffects as SideEffectFunctionsKt
import app.util5.AuthUtils
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.ui.Modifier2
import kotlin.jvm.functions.Function2

class ComposeRecomposer(
    val changeFlags : Int,
    val kind : Int,
    val modifier : Modifier2
) : Function2<Composer , Int , Unit> {

    override fun invoke(composer : Composer , changed : Int) {
        // Bit 1 is forced on in the captured flags before updateChangedFlags derives the flags for
        // the re-run. For example, a captured 6 becomes 7.
        val changedFlags = ComposeHelpers.updateChangedFlags(changeFlags or 1)

        // kind selects which composable gets invoked again
        when (kind) {
            0 -> AuthUtils.showEmptyPlaylists(modifier, composer, changedFlags)

            1 -> StateViews.ErrorStateView(modifier, composer, changedFlags)

            2 -> StateViews.EmptyStateView(modifier, composer, changedFlags)

            3 -> com.google.android.gms.internal.play_billing.B_2.t(modifier, composer, changedFlags)

            4 -> SideEffectFunctionsKt.sideEffectContent(modifier, composer, changedFlags)

            else -> ButtonComposables.buttonContent(modifier, composer, changedFlags)
        }
    }
}
