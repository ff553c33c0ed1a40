/*
 * Adapts media3's Player.Listener to short-named hooks: every listener callback is overridden to
 * forward its arguments to one hook, and each hook does nothing by default. An implementer
 * overrides only the hooks it needs and still hands the player a complete listener. Some hooks
 * take the forwarded values in a different order from their callback, and one of them never
 * receives null values.
 */
package I2

import androidx.media3.common.Metadata
import androidx.media3.common.Player
import K2.c_2

/**
 * media3's Player.Listener under the names the decompiled listeners override: each callback of
 * the player hands on to the method of that name.
 */
interface T : Player.Listener {
    /**
     * A hook's meaning comes from the override below that calls it, not from its parameter names;
     * b0, for example, gets the old and new positions and the discontinuity reason.
     */
    fun b0(oldPosition: U_2, newPosition: U_2, reason: Int) {}
    fun e0(timeline: d0_2, reason: Int) {}
    fun R(newParameters: N_2) {}
    fun z(events: Boolean) {}
    fun E(update: S_2) {}
    fun W(width: Int, height: Int) {}
    fun w(index: Int) {}
    fun f0(currentIndex: Int, flag: Boolean) {}
    fun X(playlist: c_2) {}
    fun Q(speed: Float) {}
    fun U(update: o0_2) {}
    fun M(snapshot: f_2) {}
    fun I() {}
    fun N(thePlayer: Q_2) {}
    fun F(file: Metadata) {}
    /**
     * O takes the playback state first and playWhenReady second, the reverse of
     * onPlayerStateChanged's order.
     */
    fun O(playbackSpeed: Int, skipMode: Boolean) {}
    /**
     * S gets the playback state from the current callback and O gets it from the deprecated one,
     * so code that handles both may see one change twice.
     */
    fun S(canBypass: Int) {}
    fun x(reason: Int) {}
    fun G(genericMediaStates: Boolean) {}
    fun H(failedState: O_2) {}
    fun K(shuffling: Boolean) {}
    fun g0(newStream: n_2) {}
    /**
     * P likewise takes the change reason before the playWhenReady flag.
     */
    fun P(intensity: Int, searchFuture: Boolean) {}
    fun A(localeRaw: Int) {}
    fun V(localeId: Boolean) {}
    fun Z(limit: J_2) {}
    fun y(value: Long) {}
    fun J(collaborationClubId: J_2) {}
    fun C(equalizerType: j0_2) {}
    fun h0(participantId: Boolean) {}
    fun B(newLevel: Long) {}
    fun T(level: Long) {}
    /**
     * D gets only the non-null errors from onPlayerErrorChanged, while R gets every error from
     * onPlayerError.
     */
    fun D(excessiveZoomValues: N_2) {}
    /**
     * d0 takes the transition reason first and the media item, which may be null, second.
     */
    fun d0(reason: Int, mediaItem: H_2?) {}

    /**
     * Each override is an expression body that returns its hook's result, so an exception thrown
     * by a hook propagates straight out of the player's callback.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        b0(oldPosition, newPosition, reason)
    override fun onTimelineChanged(timeline: d0_2, reason: Int) = e0(timeline, reason)
    override fun onPlayerError(error: N_2) = R(error)
    override fun onIsLoadingChanged(isLoading: Boolean) = z(isLoading)
    override fun onTrackSelectionParametersChanged(parameters: S_2) = E(parameters)
    override fun onSurfaceSizeChanged(width: Int, height: Int) = W(width, height)
    override fun onAudioSessionIdChanged(audioSessionId: Int) = w(audioSessionId)
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = f0(volume, muted)
    override fun onCues(cueGroup: c_2) = X(cueGroup)
    override fun onVolumeChanged(volume: Float) = Q(volume)
    override fun onVideoSizeChanged(videoSize: o0_2) = U(videoSize)
    override fun onAudioAttributesChanged(audioAttributes: f_2) = M(audioAttributes)
    override fun onRenderedFirstFrame() = I()
    override fun onAvailableCommandsChanged(availableCommands: Q_2) = N(availableCommands)
    override fun onMetadata(metadata: Metadata) = F(metadata)
    @Deprecated("Deprecated in media3")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = O(playbackState, playWhenReady)
    override fun onPlaybackStateChanged(playbackState: Int) = S(playbackState)
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = x(playbackSuppressionReason)
    /**
     * G gets the deprecated loading flag, and z gets the same flag from onIsLoadingChanged.
     */
    @Deprecated("Deprecated in media3")
    override fun onLoadingChanged(isLoading: Boolean) = G(isLoading)
    override fun onPlaybackParametersChanged(playbackParameters: O_2) = H(playbackParameters)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = K(shuffleModeEnabled)
    override fun onDeviceInfoChanged(deviceInfo: n_2) = g0(deviceInfo)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = P(reason, playWhenReady)
    override fun onRepeatModeChanged(repeatMode: Int) = A(repeatMode)
    override fun onIsPlayingChanged(isPlaying: Boolean) = V(isPlaying)
    override fun onPlaylistMetadataChanged(mediaMetadata: J_2) = Z(mediaMetadata)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = y(seekBackIncrementMs)
    override fun onMediaMetadataChanged(mediaMetadata: J_2) = J(mediaMetadata)
    override fun onTracksChanged(tracks: j0_2) = C(tracks)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = h0(skipSilenceEnabled)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = B(seekForwardIncrementMs)
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = T(maxSeekToPreviousPositionMs)
    /**
     * A null error marks a cleared error and is dropped here, so no hook hears that the error went
     * away.
     */
    override fun onPlayerErrorChanged(error: N_2?) {
        if (error != null) D(error)
    }
    override fun onMediaItemTransition(mediaItem: H_2?, reason: Int) = d0(reason, mediaItem)
}
