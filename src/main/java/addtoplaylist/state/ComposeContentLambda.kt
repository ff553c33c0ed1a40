/*
 * Re-invokes one of several screen-level composables with captured state, modifier, changed mask
 * and defaults. The variant selects the composable and also sets the runtime type the captured
 * state must have. A state of the wrong type makes the cast throw a ClassCastException while
 * recomposing. The defaults mask is passed on unchanged. The changed mask gets its lowest bit set,
 * as in the click variant.
 */
package addtoplaylist.state

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.subscription.SubscriptionState
import components.ScreenComposables
import dialogs.DialogComposables
import explore.ExploreState
import listscreens.ListComposables
import medialibrary.LibraryState
import profile.ProfileState
import sheets.SheetComposables
import testtag.TestTagKt

/**
 * Recomposition body shared by several screens; [variant] picks the screen
 * that is called again with the captured state and modifier.
 */
class ComposeContentLambda(
    val state: Any,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (variant) {
            // Variant 0 needs an AddToPlaylistState. Variants 1 to 4 each need the state type
            // named in their cast.
            0 -> ScreenComposables.AddToPlaylistScreen(state as AddToPlaylistState, modifier, composer, updateChangedFlags(changed or 1), defaults)
            1 -> ListComposables.PlaylistBulkDeleteScreen(state as ExploreState, modifier, composer, updateChangedFlags(changed or 1), defaults)
            2 -> DialogComposables.StudentsSubscriptionDialog(state as SubscriptionState, modifier, composer, updateChangedFlags(changed or 1), defaults)
            3 -> ListComposables.FollowersDialog(state as ProfileState, modifier, composer, updateChangedFlags(changed or 1), defaults)
            4 -> TestTagKt.QueueSheet(state as LibraryState, modifier, composer, updateChangedFlags(changed or 1), defaults)
            else -> SheetComposables.PlaylistActionDialog(state as String, modifier, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
