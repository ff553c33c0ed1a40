/*
 * Wraps a VideoRecyclerView reference; setupPlayer passes one to the view's h method.
 */
package video.feed;

public final class PlayerOwnerHolder {
    public final VideoRecyclerView owner;

    public PlayerOwnerHolder(VideoRecyclerView videoRecyclerView) {
        this.owner = videoRecyclerView;
    }
}
