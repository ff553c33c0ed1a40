package app.lifecycle;

/**
 * The config that LoaderConfig passes alongside its loader. Its one caller only holds it and calls
 * nothing on it, so it declares nothing (a guess at its shape).
 */
public interface PlayerTrackAction {
}
