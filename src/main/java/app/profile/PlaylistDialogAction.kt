/*
 * A zero-argument action that first sets the shown state to false, closing the dialog or menu it
 * belongs to, and then hands the captured playlist to the callback. Both kind branches do the same
 * thing.
 */
package app.profile

import app.runtime.MutableFloatHolder
import app.runtime.setValue
import com.torvitor.android.data.source.newtwork.response.Playlist
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class PlaylistDialogAction(
    val callback: Function1<Playlist, Unit>,
    val playlist: Playlist,
    val shownState: MutableFloatHolder,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The state is cleared before the callback runs, so the menu is already closed
                // even if the callback throws.
                shownState.setValue(false)
                callback.invoke(playlist)
            }
            else -> {
                shownState.setValue(false)
                callback.invoke(playlist)
            }
        }
    }
}
