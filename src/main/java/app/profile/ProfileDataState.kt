/*
 * Immutable snapshot of everything the profile screen shows, including screen state, signed-in
 * user, avatar, categories, favorites, playlists, locale and connectivity. The companion's static
 * copy lets Java code build a changed snapshot. The caller passes every field plus a bit mask,
 * which chooses for each field between the old value and the new argument.
 */
package app.profile

import android.net.Uri
import app.data.User
import app.data.Webinar
import app.ui.color.PlayingData as PriceInfoFactory
import app.history.HistoryCategory as Category
import app.ui.color.ProfileUser
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.Playlist
import java.util.Locale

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
) {
    companion object {
        /**
         * [copy] for the Java callers, which pass every field and a mask: a set bit n keeps field n
         * of [state] (the argument is then ignored), as the compiled copy's defaults do.
         */
        @JvmStatic
        fun copy(
            state: ProfileDataState, screenState: ScreenState?, user: User?, avatarUri: Uri?, profileUser: ProfileUser?,
            isRateUsShown: Boolean?, categories: List<Category>?, favorites: List<*>?, playingData: PriceInfoFactory?,
            locale: Locale?, isFeaturesVisible: Boolean, webinar: Webinar?, isConnected: Boolean, playlists: List<Playlist>?,
            mask: Int,
        ): ProfileDataState {
            // Bits count from the lowest, so mask 5 (binary 101) keeps fields 0 and 2, screenState
            // and avatarUri, and takes every other field from the arguments; bits 13 and above
            // have no effect.
            fun keep(n: Int) = mask and (1 shl n) != 0
            // When a non-null field's bit is clear, a null argument throws NullPointerException at
            // its !!, while the nullable fields user, avatarUri, isRateUsShown and webinar take a
            // null argument as their new value.
            return ProfileDataState(
                if (keep(0)) state.screenState else screenState!!,
                if (keep(1)) state.user else user,
                if (keep(2)) state.avatarUri else avatarUri,
                if (keep(3)) state.profileUser else profileUser!!,
                if (keep(4)) state.isRateUsShown else isRateUsShown,
                if (keep(5)) state.categories else categories!!,
                if (keep(6)) state.favorites else favorites!!,
                if (keep(7)) state.playingData else playingData!!,
                if (keep(8)) state.locale else locale!!,
                if (keep(9)) state.isFeaturesVisible else isFeaturesVisible,
                if (keep(10)) state.webinar else webinar,
                if (keep(11)) state.isConnected else isConnected,
                if (keep(12)) state.playlists else playlists!!,
            )
        }
    }
}
