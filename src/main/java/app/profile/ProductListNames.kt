/*
 * Gives profile code the names it uses for the profile state, that state's copy helper, the view
 * model's pending jobs and product_db's download columns. Each maps straight to an existing field
 * or function, with no conversion.
 */
package app.profile

import app.product.ProductFileDb
import com.torvitor.android.ui.screen.profile.ProfileViewModel

// ProductListLoader's names of the profile's view model and of product_db's rows.
/** The profile's state (the mask copy of it that the Java updater calls). */
typealias ProfileViewState = ProfileDataState

/**
 * Passes every argument, mask included, to ProfileDataState.copy in the same order, so the two
 * parameter lists must stay aligned.
 */
fun ProfileDataState.Companion.copyWithDefaults(
    state: ProfileDataState, screenState: app.ui.color.ScreenState?, user: app.data.User?, avatarUri: android.net.Uri?,
    profileUser: app.ui.color.ProfileUser?, isRateUsShown: Boolean?, categories: List<app.history.HistoryCategory>?, favorites: List<*>?,
    playingData: app.ui.color.PlayingData?, locale: java.util.Locale?, isFeaturesVisible: Boolean, webinar: app.data.Webinar?,
    isConnected: Boolean, playlists: List<com.torvitor.android.data.source.newtwork.response.Playlist>?, mask: Int,
) = ProfileDataState.copy(
    state, screenState, user, avatarUri, profileUser, isRateUsShown, categories, favorites, playingData, locale,
    isFeaturesVisible, webinar, isConnected, playlists, mask,
)

/** The user's downloads, as the server lists them. */
val ProfileViewModel.historyItems get() = pendingJobs

/** The row's download category: its id, name and picture. */
val ProductFileDb.categoryId: Int get() = downloadCategoryId

/**
 * Returns the stored downloadCategoryName string as it is.
 */
val ProductFileDb.titleRes: String get() = downloadCategoryName

val ProductFileDb.iconRes: String get() = downloadCategoryImageUrl

/**
 * The raw downloadState integer, as ProductFileDao's insert wrote it.
 */
val ProductFileDb.status: Int get() = downloadState
