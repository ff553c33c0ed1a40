/*
 * Captures every argument of showPlaylistItem so the playlist card can be recomposed on its own.
 * invoke replays the same playlist, selection state, elevation, modifier and the click, rename and
 * delete callbacks with whichever composer it is given.
 */
package app.profile

import app.util5.AuthUtils
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.ui.Modifier2
import com.torvitor.android.data.source.newtwork.response.Playlist
import kotlin.Function1
import kotlin.Function2

class PlaylistCardContent(
    val playlist : Playlist,
    val isSelected : Boolean,
    val elevation : Float,
    val modifier : Modifier2,
    val onClick : Function1<Playlist, Unit>,
    val onRename : Function1<Playlist, Unit>,
    val onDelete : Function1<Playlist, Unit>,
    val changeFlags : Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer : Composer, changed : Int) {
        // As in the other restart lambdas here, the flags are rebuilt from the captured value with
        // bit 1 forced on.
        AuthUtils.showPlaylistItem(
            playlist,
            isSelected,
            elevation,
            modifier,
            onClick,
            onRename,
            onDelete,
            composer,
            ComposeHelpers.updateChangedFlags(changeFlags or 1)
        )
    }
}
