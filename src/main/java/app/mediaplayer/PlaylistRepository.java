/*
 * Holds two dp constants as public static floats; with contentHeight 56 and heightOffset 1, an
 * active row comes to 55.
 */
package app.mediaplayer;

/**
 * The heights, in dp, of a file's row (ProgressBarContent): the row's own, and what it gives up
 * while a file is active; the mini player's bar beside it is the same 56 less 1 (PlayerTopBar).
 */
public final class PlaylistRepository {
    public static final float contentHeight = 56;
    public static final float heightOffset = 1;

    private PlaylistRepository() {
    }
}
