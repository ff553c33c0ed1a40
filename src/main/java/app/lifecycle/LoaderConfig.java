/*
 * Pairs a Loader with a PlayerTrackAction, both fixed at construction.
 */
package app.lifecycle;

import J0.Loader;

public final class LoaderConfig {
    public final Loader loader;
    public final PlayerTrackAction config;

    public LoaderConfig(Loader loader, PlayerTrackAction config) {
        this.loader = loader;
        this.config = config;
    }

}
