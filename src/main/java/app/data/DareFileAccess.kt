package app.data

import app.playback.MediaItem
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.data.source.newtwork.response.DareFile

/** Whether the user may open the file (the server marks it free for them). */
fun DareFile.isUnlocked(): Boolean = B_2.S(this)

/** The file as the player's item. */
fun DareFile.toUpdatedFile(isFavorite: Boolean, isPlaying: Boolean, isInList: Boolean, productId: Int?, hideDetails: Boolean): MediaItem =
    B_2.v(this, isFavorite, isPlaying, isInList, productId, hideDetails)
