/*
 * Maps the serialized values favorite and not_favorite to constants; Unknown keeps its own name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a file is in the user's favourites. */
@Serializable
enum class FavoriteState {
    @SerialName("favorite") Favorite,
    @SerialName("not_favorite") NotFavorite,
    Unknown,
}
