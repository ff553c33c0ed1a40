package app.media

/**
 * A track the player is asked for: the file's [id] and [format], the code of the product it belongs
 * to as the media item carries it (read with app.util.formatCode).
 */
class AudioTrack(@JvmField val id: Long, @JvmField val format: String)
