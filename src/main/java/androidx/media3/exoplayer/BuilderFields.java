/*
 * Reads and writes ExoPlayer.Builder fields from the builder's own package, where those fields are
 * visible, and constructs the player directly. The setters store values without any checks. player
 * neither reads nor sets buildCalled, which keeps whatever value the caller left in it.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.AudioAttributes;

/**
 * The fields of ExoPlayer.Builder that the decompiled code sets directly (its R8 form reached into
 * the builder): the audio attributes, audio focus handling, wake mode and the built flag, and the
 * player built from them. In the builder's own package, where those fields are visible.
 */
public final class BuilderFields {
    private BuilderFields() {
    }

    public static AudioAttributes audioAttributes(ExoPlayer.Builder builder) {
        return builder.audioAttributes;
    }

    public static void audioAttributes(ExoPlayer.Builder builder, AudioAttributes value) {
        builder.audioAttributes = value;
    }

    public static boolean handleAudioFocus(ExoPlayer.Builder builder) {
        return builder.handleAudioFocus;
    }

    public static void handleAudioFocus(ExoPlayer.Builder builder, boolean value) {
        builder.handleAudioFocus = value;
    }

    public static int wakeMode(ExoPlayer.Builder builder) {
        return builder.wakeMode;
    }

    public static void wakeMode(ExoPlayer.Builder builder, int value) {
        builder.wakeMode = value;
    }

    public static boolean buildCalled(ExoPlayer.Builder builder) {
        return builder.buildCalled;
    }

    public static void buildCalled(ExoPlayer.Builder builder, boolean value) {
        builder.buildCalled = value;
    }

    /** What build() does once the built flag is set: the player over the builder's settings. */
    public static ExoPlayer player(ExoPlayer.Builder builder) {
        // Each call constructs a new player from the builder's current fields.
        return new ExoPlayerImpl(builder, null);
    }
}
