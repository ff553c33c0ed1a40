/*
 * A Player.Listener overriding none of its default methods; VideoRecyclerView adds one to its
 * player.
 */
package video.feed;

import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.Listener {
}
