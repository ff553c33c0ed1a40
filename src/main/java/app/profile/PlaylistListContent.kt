/*
 * Replays showPlaylistList with its captured arguments when its scope restarts: the playlist list,
 * the lock flag, the modifier, the click, rename and delete callbacks, and the unlock callback.
 */
package app.profile

import app.util5.AuthUtils
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.ui.Modifier2
import com.torvitor.android.data.source.newtwork.response.Playlist
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2

class PlaylistListContent(
    val playlists : List<Playlist>,
    val isLocked : Boolean,
    val modifier : Modifier2,
    val onClick : Function1<Playlist, Unit>,
    val onRename : Function1<Playlist, Unit>,
    val onDelete : Function1<Playlist, Unit>,
    val onUnlock : Function0<Unit>,
    val changeFlags : Int,
    val defaultFlags : Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer : Composer, changed : Int) {
        // Bit 1 is forced on in changeFlags through updateChangedFlags, while defaultFlags is
        // passed through unchanged as the final argument.
        AuthUtils.showPlaylistList(
            playlists,
            isLocked,
            modifier,
            onClick,
            onRename,
            onDelete,
            onUnlock,
            composer,
            ComposeHelpers.updateChangedFlags(changeFlags or 1),
            defaultFlags
        )
    }
}
