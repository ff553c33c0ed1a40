/*
 * The audio player's button events without a value, sent as ScreenEvent constants.
 */
package audioplayer

import event.ScreenEvent

/** The audio player's buttons without a value: open the file's link, favourite or unfavourite. */
enum class AudioPlayerAction : ScreenEvent {
    UrlClicked,
    FavoriteClicked,
}
