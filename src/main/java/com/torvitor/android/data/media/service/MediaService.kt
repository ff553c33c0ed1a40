/*
 * Hosts a Media3 session that plays on a local ExoPlayer and, where Google Play services are
 * available, switches to a Cast player when a cast session starts and back when it ends. Both
 * players are created lazily and read by the top-level transferPlayback, which swaps the session's
 * player and reloads the current item at the injected controller's position. The session must
 * exist before casting is set up, because transfers read mediaSession. If onDestroy or
 * onTaskRemoved cuts off active playback, the controller's state is recorded in Crashlytics as a
 * non-fatal exception.
 */
package com.torvitor.android.data.media.service

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import logging.Logger
import logtree.LogTree
import mediaservice.IntentFlags
import mediasession.SessionCallback
import app.playback.MediaController as PlaybackController

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent

import androidx.annotation.OptIn
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.playback.convert
import media.MediaServiceInitializer

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob

@OptIn(UnstableApi::class)
@AndroidEntryPoint
class MediaService : MediaSessionService() {
    @Inject lateinit var mediaController: PlaybackController

    /**
     * Null before onCreate and after onDestroy; onGetSession returns exactly this value.
     */
    var mediaSession: MediaSession? = null
    lateinit var castContext: CastContext
    private val serviceJob = SupervisorJob()
    /**
     * Built on first access, which is in onCreate; the initializer's result is cast to ExoPlayer.
     */
    val exoPlayer by lazy { MediaServiceInitializer(this, 0)() as ExoPlayer }
    /**
     * Built on first access, which in onCreate happens only after castContext has been set.
     */
    val castPlayer by lazy { MediaServiceInitializer(this, 1)() as CastPlayer }

    @SuppressLint("VisibleForTests")
    @OptIn(UnstableApi::class)
    override fun onCreate() {
        // The injection of the service's members, through the service component over the app's one
        if (!::mediaController.isInitialized) {
            // If Hilt has not set the controller, the component is built by hand from the
            // application's generated component, and the provider's result is cast to the
            // controller type.
            val component = app.di2.FragmentComponent((application as com.torvitor.android.App).generatedComponent())
            mediaController = component.appComponent.networkStateControllerProvider.get() as PlaybackController
        }
        super.onCreate()

        Logger.tree.tag("MediaService")
        LogTree.debug()

        // Intent to open the activity when the notification is clicked
        val activityIntent = packageManager?.getLaunchIntentForPackage(packageName)
        // Tapping the session's notification relaunches the app's launch activity.
        val pendingActivityIntent = activityIntent?.let {
            PendingIntent.getActivity(
                this,
                0,
                it,
                IntentFlags.pendingIntentFlags
            )
        }

        val initialPlayer = exoPlayer
        // The session starts on the local player; transferPlayback swaps in the Cast player later.
        mediaSession = MediaSession.Builder(this, initialPlayer)
            .setCallback(SessionCallback(mediaController))
            .setSessionActivity(pendingActivityIntent!!)
            .build()

        val googlePlayAvailability = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        // Cast is wired up only when Play services report SUCCESS; otherwise castContext stays
        // uninitialized, which onDestroy checks.
        if (googlePlayAvailability == ConnectionResult.SUCCESS) {
            castContext = CastContext.getSharedInstance(this)
            castContext.addCastStateListener {
                Logger.tree.tag("MediaService")
                LogTree.debug()
            }
            // Cast session availability drives the switch both ways; a transfer to the player
            // already in use returns early.
            castPlayer.setSessionAvailabilityListener(
                object: SessionAvailabilityListener {
                    override fun onCastSessionAvailable() {
                        transferPlayback(service = this@MediaService, toCastPlayer = true)
                    }
                    override fun onCastSessionUnavailable() {
                        transferPlayback(service = this@MediaService, toCastPlayer = false)
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        Logger.tree.tag("MediaService")
        LogTree.debug()

        mediaSession?.let { mediaSession ->
            mediaSession.player?.let { player ->
                if (player.isPlaying) {
                    // Status, media id, duration and position go into the report, so it shows what
                    // was playing when the service was destroyed.
                    val message = ("\n                Service was stopped by  `onDestroy`. playbackEvent - " +
                            "${mediaController.statusStateFlow.value};\n                current media - " +
                            "${mediaController.mediaStateFlow.value.id}, duration - " +
                            "${mediaController.mediaStateFlow.value.duration}, position - " +
                            "${mediaController.positionStateFlow.value}\n            ").trimIndent()
                    val exception = Exception(message)
                    CrashReporter.getInstance().recordException(exception)
                }
            }
        }
        mediaSession?.run {
            // Releases the player not attached to the session first (the Cast player only if
            // castContext was set up), then the attached player, then the session.
            if (player !== exoPlayer) exoPlayer.release()
            else if (this@MediaService::castContext.isInitialized) castPlayer.release()
            player.release()
            release()
        }
        // Cleared so that onGetSession returns null after destruction.
        mediaSession = null
        serviceJob.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Logger.tree.tag("MediaService")
        LogTree.debug()

        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {

        Logger.tree.tag("MediaService")
        LogTree.debug()

        mediaSession?.player?.let { player ->
            if (player.isPlaying) {
                // The same state snapshot as in onDestroy, plus the root intent, for removal of
                // the task while audio is playing.
                val message = ("\n                Service was stopped by `onTaskRemoved`. playbackEvent - " +
                        "${mediaController.statusStateFlow.value}; \n                rootIntent - " +
                        "$rootIntent;\n                current media - " +
                        "${mediaController.mediaStateFlow.value.id}, duration - " +
                        "${mediaController.mediaStateFlow.value.duration}, position - " +
                        "${mediaController.positionStateFlow.value}\n            ").trimIndent()
                val exception = Exception(message)
                CrashReporter.getInstance().recordException(exception)
            }
        }
        mediaSession?.run {
            // Removing the task pauses playback that has queued items and keeps the service; in
            // any other case the service stops itself.
            if (player.isPlaying && player.mediaItemCount != 0) {
                player.pause()
            } else {
                stopSelf()
            }
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Every controller that connects gets the same single session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    private fun createExoPlayer(): ExoPlayer { return ExoPlayer.Builder(this)
            .setHandleAudioBecomingNoisy(true)
            .build()
    }

    private fun createCastPlayer(): CastPlayer = CastPlayer(castContext)

    private companion object {
        const val FLAGS_NONE = 0
    }
}

@OptIn(UnstableApi::class)
@SuppressLint("VisibleForTests")
private fun transferPlayback(
    service: MediaService,
    toCastPlayer: Boolean) {
    Logger.tree.tag("MediaService")
    LogTree.debug()

    // For toCastPlayer = true, player is castPlayer and previousPlayer is exoPlayer; for false
    // they are reversed.
    val player = when {
        toCastPlayer -> service.castPlayer
        else -> service.exoPlayer
    }

    val previousPlayer = when {
        toCastPlayer -> service.exoPlayer
        else -> service.castPlayer
    }
    // Repeated availability callbacks for the player already attached return here without
    // re-preparing it.
    if (player == service.mediaSession?.player) {
        Logger.tree.tag("MediaService")
        LogTree.debug()
        return
    }

    // The session is pointed at the new player before that player is loaded.
    service.mediaSession?.let { mediaSession ->
        player.transferTo(mediaSession)
    }

    // The item and position come from the controller's state, not from the previous player.
    val mediaItem = service.mediaController.mediaStateFlow.value.convert()
    // A null controller counts as not playing, so the new player stays paused.
    val playWhenReady = service.mediaController.controller?.isPlaying ?: false

    val position = service.mediaController.position

    Logger.tree.tag("MediaService")
    LogTree.debug()

    // Pauses the old player, then resets and prepares the new one before the item is set.
    previousPlayer.pause()
    player.stop()
    player.prepare()

    player.run {
        // setMediaItem takes the start position in milliseconds, so a position of 30000 resumes 30
        // seconds in.
        setMediaItem(mediaItem, position)
        setPlayWhenReady(playWhenReady)
    }
}

/**
 * Replacing MediaSession.player moves the connected controllers over to the new player.
 */
@OptIn(UnstableApi::class)
private fun Player.transferTo(mediaSession: MediaSession) {
    mediaSession.player = this
}
