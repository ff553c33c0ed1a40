/*
 * Provides two function objects for the view model: one sends Refresh, the other builds its
 * ExoPlayer. The player reads media through a CacheDataSource over the view model's simpleCache,
 * with its HTTP factory as upstream, repeats the current item, and reports to a PlaybackListener
 * created with kind 1 and the view model.
 */
package app.vallarel

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import app.playback.PlaybackListener
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel

/** Sends the [Refresh] event to the view model. */
class RefreshAction(private val context: VallaRelViewModel) : () -> Unit {
    override fun invoke() {
        context.onEvent(Refresh)
    }
}

/** Builds the looping ExoPlayer that streams through the view model's cache. */
class PlayerSetupAction(private val context: VallaRelViewModel) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        // Passing true lets the player handle audio focus for media playback; WAKE_MODE_NETWORK
        // keeps the CPU and Wi-Fi awake while streaming.
        val builder =
            ExoPlayer.Builder(context.context)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    true,
                )
                .setWakeMode(C.WAKE_MODE_NETWORK)
        val dataSourceConfig = CacheDataSource.Factory()
        val sourceConfig = dataSourceConfig.apply {
            setCache(context.simpleCache)
            setUpstreamDataSourceFactory(context.httpDataSourceFactory)
            // With FLAG_IGNORE_CACHE_ON_ERROR, reads go to the upstream source when the cache
            // errors instead of failing playback.
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
        val bridgeFactory = DefaultExtractorsFactory()
        val sourceFactory = DefaultMediaSourceFactory(sourceConfig, bridgeFactory)
        builder.setMediaSourceFactory(sourceFactory)
        val player = builder.build()

        // REPEAT_MODE_ONE loops the current item instead of advancing to the next.
        player.repeatMode = Player.REPEAT_MODE_ONE

        player.addListener(PlaybackListener(1, context))
        return player
    }
}
