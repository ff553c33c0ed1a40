package app.profile

import android.net.Uri
import app.data.User
import app.data.Webinar
import app.ui.color.PriceInfoFactory
import app.ui.color.ProfileUser
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.Playlist
import java.util.Locale

/**
 * Immutable snapshot of the profile screen. A nullable user means nobody is signed in, and a null
 * isRateUsShown means that flag is not known yet.
 */
data class ProfileDataState(
    val screenState: ScreenState,
    val user: User?,
    val avatarUri: Uri?,
    val profileUser: ProfileUser,
    val isRateUsShown: Boolean?,
    val categories: List<Category>,
    val favorites: List<*>,
    val playingData: PriceInfoFactory,
    val locale: Locale,
    val isFeaturesVisible: Boolean,
    val webinar: Webinar?,
    val isConnected: Boolean,
    val playlists: List<Playlist>,
)
