/*
 * A zero-argument callback that passes the captured playlist to onClick. Both kind branches make
 * the same call.
 */
package app.profile

import com.torvitor.android.data.source.newtwork.response.Playlist

class PlaylistClickAction(
    val onClick: Function1<Playlist, Unit>,
    val playlist: Playlist,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onClick(playlist)
            else -> onClick(playlist)
        }
    }
}
