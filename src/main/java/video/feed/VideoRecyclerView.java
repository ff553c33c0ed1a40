/*
 * A RecyclerView that shares one StyledPlayerView and ExoPlayer among its MediaViewHolder items,
 * handing the view to whichever item shows the most on screen. setupPlayer must run first: until
 * it does, and after releasePlayer, autoPlayVisible returns at once. The mode-0 FeedScrollListener
 * built in setupPlayer calls autoPlayVisible when scrolling settles. currentItem records the item
 * holding the view and is cleared by stopPlayback, releasePlayer and a detach that actually
 * removes the view.
 */
package video.feed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b4.ItemHolder;

import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import e5.MediaViewHolder;

import z1.ConfigService;

public final class VideoRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public Context                     appContext;
    public StyledPlayerView            playerView;
    public ExoPlayer                   player;

    /**
     * The item now holding playerView, or null; set only after attachPlayerView reports success.
     */
    public MediaViewHolder currentItem;

    public VideoRecyclerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void pausePlayback() {
        ExoPlayer player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public final void autoPlayVisible() {
        if (playerView == null) {
            return;
        }
        // The layout manager must be a LinearLayoutManager, or the casts below throw.
        RecyclerView.LayoutManager lm = getLayoutManager();
        int mostVisibleHeight = 0;
        MediaViewHolder mostVisibleItem    = null;

        int firstVisible = ((LinearLayoutManager) lm).N0();
        int lastVisible  = ((LinearLayoutManager) lm).O0();
        for (int i10 = firstVisible; i10 <= lastVisible; i10++) {
            // Children are indexed from 0 at firstVisible, so position i10 maps to child i10 -
            // firstVisible.
            View view = this.getChildAt(i10 - firstVisible);
            if (view != null) {
                MediaViewHolder t = (MediaViewHolder) view.getTag();
                if (t != null && t.hasMedia) {
                    Rect rect = new Rect();
                    int height;
                    if (t.itemView.getGlobalVisibleRect(rect)) {
                        height = rect.height();
                    } else {
                        height = 0;
                    }
                    // Strict comparison keeps the earlier item on a tie and never picks one with 0
                    // visible pixels; e.g. heights 120, 640, 640 choose the second.
                    if (height > mostVisibleHeight) {
                        mostVisibleHeight = height;
                        mostVisibleItem = t;
                    }
                }
            }
        }
        // With no visible media item, the view is detached (the current item cleans up) and
        // playback stops.
        if (mostVisibleItem == null) {
            detachPlayerView();
            stopPlayback();
            return;
        }

        ItemHolder current = this.currentItem;
        // Same item as before: only its play state changes, since the view is already inside it.
        if (current != null && current.itemView.equals(mostVisibleItem.itemView)) {
            Rect rect = new Rect();
            int visibleCurrent = current.itemView.getGlobalVisibleRect(rect) ? rect.height() : 0;
            ExoPlayer exo = player;
            if (exo != null) {
                int threshold = 400;
                // At 400 or more visible pixels the player resumes if the item allows it; at 399
                // it pauses.
                if (visibleCurrent >= threshold) {
                    if (this.currentItem.shouldAutoPlay()) {
                        player.setPlayWhenReady(true);
                    }
                } else {
                    exo.setPlayWhenReady(false);
                }
            }
            return;
        }

        // A different item wins, so the view leaves the old one, which also stops the player when
        // the view had a parent; this branch sets no play state itself.
        detachPlayerView();
        // If attachPlayerView reports false, currentItem is not replaced.
        if (mostVisibleItem.attachPlayerView(playerView)) {
            this.currentItem = mostVisibleItem;
        }
    }



    public final void setupPlayer(Context context) {
        appContext = context.getApplicationContext();

        playerView  = new StyledPlayerView(appContext);
        playerView.setBackgroundColor(0);                   // fully transparent video area
        if (CTInboxActivity.q0 == 2) {
            playerView.setResizeMode(3);                    // FILL
        } else {
            playerView.setResizeMode(0);                    // FIT
        }
        playerView.setUseArtwork(true);

        Drawable artwork = ConfigService.getDrawable(context.getResources(), 2131230985);
        playerView.setDefaultArtwork(artwork);

        AdaptiveTrackSelection.Factory      trackFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector ts = new DefaultTrackSelector(appContext, trackFactory);
        player = new ExoPlayer
                .Builder(context)
                .setTrackSelector(ts)
                .build();
        // Volume 0 starts the feed muted.
        player.setVolume(0f);

        playerView.setUseController(true);
        playerView.setControllerAutoShow(false);
        playerView.setPlayer(player);

        this.i(new FeedScrollListener(0, this));
        this.h(new PlayerOwnerHolder(this));

        PlayerEventListener externalPlayerListener =
                new PlayerEventListener();
        player.addListener(externalPlayerListener);
    }


    /**
     * Unlike detachPlayerView, this clears currentItem without calling its onPlayerViewRemoved,
     * and it leaves the view where it is.
     */
    public final void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        this.currentItem = null;
    }

    public final void detachPlayerView() {
        if (playerView == null) {
            return;
        }
        ViewGroup vg = (ViewGroup) playerView.getParent();
        // Without a parent, or if the parent no longer lists the view, nothing happens: the player
        // keeps its state and currentItem stays set.
        if (vg == null) return;
        int index = vg.indexOfChild(playerView);
        if (index < 0) return;

        vg.removeViewAt(index);

        if (player != null) {
            player.stop();
        }

        if (currentItem != null) {
            currentItem.onPlayerViewRemoved();
            currentItem = null;
        }
    }

    /**
     * Stops and releases the player; afterwards pausePlayback does nothing and autoPlayVisible
     * returns early. Only the playerView reference is cleared, so a view still inside an item
     * stays in that layout.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        this.currentItem = null;
        this.playerView = null;
    }
}
