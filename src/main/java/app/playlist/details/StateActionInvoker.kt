/*
 * Sends a fixed event to the state's eventHandler: DragEndAction for kind 0, ButtonAction for 1,
 * DragCancelAction otherwise.
 */
package app.playlist.details

class StateActionInvoker(val state: PlaylistDetailsViewState, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> state.eventHandler(DragEndAction)
            1 -> state.eventHandler(ButtonAction)
            else -> state.eventHandler(DragCancelAction)
        }
    }
}
