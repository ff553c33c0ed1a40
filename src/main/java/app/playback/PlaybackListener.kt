/*
 * Routes player callbacks to one of two owners chosen by kind: kind 0 casts owner to
 * MediaController and turns integer states into dispatched view states, while any other kind casts
 * owner to VallaRelViewModel and only updates its buffering flag. Only S, P and d0 do work; every
 * other callback is a no-op. The cast happens inside each handler, so an owner of the wrong type
 * for its kind throws ClassCastException only when one of those three callbacks fires.
 */
package app.playback

import I2.H_2
import I2.J_2
import I2.N_2
import I2.O_2
import I2.Q_2
import I2.S_2
import I2.T
import I2.U_2
import I2.d0_2
import I2.f_2
import I2.j0_2
import I2.l0_2
import I2.n_2
import I2.o0_2
import K2.c_2
import androidx.media3.common.Metadata
import app.events.broadcastError
import app.playerstate.Buffering
import app.playerstate.Playing
import app.playerstate.Idle
import app.playerstate.Paused
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import timber.log.Timber

/**
 * Player listener shared by the media controller ([kind] 0, [owner] is a [MediaController])
 * and the daily inspirations screen (other kinds, [owner] is a [VallaRelViewModel]).
 */
class PlaybackListener(
    private val kind: Int,
    private val owner: Any,
) : T {

    /**
     * Its when has only an else branch, so it returns Unit for every kind; the other callbacks
     * with this shape behave the same way.
     */
    override fun b0(oldPosition: U_2, newPosition: U_2, reason: Int) = when (kind) {
        else -> {}
    }

    override fun e0(timeline: d0_2, reason: Int) = when (kind) {
        else -> {}
    }

    fun c0(mediaMetadata: l0_2) = when (kind) {
        else -> {}
    }

    override fun R(newParameters: N_2) = when (kind) {
        else -> {}
    }

    override fun z(events: Boolean) = when (kind) {
        else -> {}
    }

    override fun E(update: S_2) = when (kind) {
        else -> {}
    }

    override fun W(width: Int, height: Int) = when (kind) {
        else -> {}
    }

    override fun w(index: Int) = when (kind) {
        else -> {}
    }

    override fun f0(currentIndex: Int, flag: Boolean) = when (kind) {
        else -> {}
    }

    override fun X(playlist: c_2) = when (kind) {
        else -> {}
    }

    override fun Q(speed: Float) = when (kind) {
        else -> {}
    }

    override fun U(update: o0_2) = when (kind) {
        else -> {}
    }

    override fun M(snapshot: f_2) = when (kind) {
        else -> {}
    }

    override fun I() = when (kind) {
        else -> {}
    }

    override fun N(thePlayer: Q_2) = when (kind) {
        else -> {}
    }

    fun L(localCuesGroup: MutableList<Metadata.Entry>) = when (kind) {
        else -> {}
    }

    override fun F(file: Metadata) = when (kind) {
        else -> {}
    }

    override fun O(playbackSpeed: Int, skipMode: Boolean) = when (kind) {
        else -> {}
    }

    /**
     * For kind 0, states 1 to 4 each map to an action and any other value dispatches nothing. For
     * example, state 3 with playWhenReady false dispatches Paused(currentMedia, position).
     */
    override fun S(canBypass: Int) {
        when (kind) {
            0 -> {
                Timber.tag("DareMediaController")
                broadcastError()
                val p = owner as MediaController
                when (canBypass) {
                    1 -> p.dispatchEvent(Idle)
                    2 -> p.dispatchEvent(Buffering(p.currentMedia, p.position))
                    // State 3 is reported as Playing only when the controller's C() is true,
                    // otherwise as Paused at the current position.
                    3 -> p.dispatchEvent(
                        if (p.controller?.playWhenReady == true) Playing(p.currentMedia)
                        else Paused(p.currentMedia, p.position)
                    )
                    // State 4 dispatches no view state here; it only calls stopPlayback.
                    4 -> p.stopPlayback()
                }
            }
            else -> {
                // Other kinds set isBuffering true only for state 2, so any other state, such as
                // 3, clears the flag.
                val vm = owner as VallaRelViewModel
                val isBuffering = canBypass == 2
                // Retry loop: compareAndSet fails if uiState changed after prev was read, so the
                // copy is rebuilt from the fresh value and no concurrent update is lost.
                while (true) {
                    val prev = vm.uiState.value
                    if (vm.uiState.compareAndSet(prev, prev.copy(isBuffering = isBuffering))) break
                }
            }
        }
    }

    override fun x(reason: Int) = when (kind) {
        else -> {}
    }

    override fun G(genericMediaStates: Boolean) = when (kind) {
        else -> {}
    }

    override fun H(failedState: O_2) = when (kind) {
        else -> {}
    }

    override fun K(shuffling: Boolean) = when (kind) {
        else -> {}
    }

    override fun g0(newStream: n_2) = when (kind) {
        else -> {}
    }

    /**
     * Acts only for kind 0 with intensity 1. A playbackState of 2 takes priority and yields
     * Buffering whatever searchFuture is. Otherwise searchFuture picks Playing or Paused; for
     * example, playbackState 3 with searchFuture false gives Paused.
     */
    override fun P(intensity: Int, searchFuture: Boolean) {
        when (kind) {
            0 -> {
                Timber.tag("DareMediaController")
                broadcastError()
                if (intensity == 1) {
                    val p = owner as MediaController
                    p.dispatchEvent(
                        if (p.controller?.playbackState == 2) Buffering(p.currentMedia, p.position)
                        else if (searchFuture) Playing(p.currentMedia)
                        else Paused(p.currentMedia, p.position)
                    )
                }
            }
            else -> {}
        }
    }

    override fun A(localeRaw: Int) = when (kind) {
        else -> {}
    }

    override fun V(localeId: Boolean) = when (kind) {
        else -> {}
    }

    override fun Z(limit: J_2) = when (kind) {
        else -> {}
    }

    override fun y(value: Long) = when (kind) {
        else -> {}
    }

    override fun J(collaborationClubId: J_2) = when (kind) {
        else -> {}
    }

    override fun C(equalizerType: j0_2) = when (kind) {
        else -> {}
    }

    override fun h0(participantId: Boolean) = when (kind) {
        else -> {}
    }

    override fun B(newLevel: Long) = when (kind) {
        else -> {}
    }

    override fun T(level: Long) = when (kind) {
        else -> {}
    }

    override fun D(excessiveZoomValues: N_2) = when (kind) {
        else -> {}
    }

    /**
     * Switches the current media to a pending file whose id matches the new item's mediaId. A null
     * item, an id equal to the current one, or no pending state all return early, and an id with
     * no match leaves both states unchanged.
     */
    override fun d0(reason: Int, mediaItem: H_2?) {
        when (kind) {
            0 -> {
                Timber.tag("DareMediaController")
                broadcastError()
                val swiper = mediaItem ?: return
                val p = owner as MediaController
                val osValue = p.mediaState.value.id.toString()
                val requestId = swiper.mediaId
                // Ids are compared as strings, because mediaState's id is converted with toString
                // before comparing it with mediaId.
                if (requestId == osValue) return
                val children = p.pendingMediaState.value?.mediaFiles
                    ?: return
                children.firstOrNull { it.id.toString() == requestId }?.let {
                    // Writes statusState directly instead of going through dispatchEvent, and sets
                    // it before mediaState.
                    p.statusState.value = Playing(it)
                    p.mediaState.value = it
                }
            }
            else -> {}
        }
    }
}
