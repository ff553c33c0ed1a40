/*
 * A marker subtype of PlaylistDetailEvent for reorder events such as Swap; it declares no members.
 */
package app.playlist.details;

public interface SwapEvent extends PlaylistDetailEvent {
}
