package app.home

import app.data.DareAcademy
import app.data.User
import app.data.Webinar
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.Locale

/**
 * What the home screen shows. [categoryPair] holds today's daily and evening dares
 * (DailyDareState), [homeBlocks] the sections in their order (HomeBlock), [vallaRel] the recent
 * daily inspirations (DareFile); [onEvent] takes the screen's actions.
 */
data class HomeState(
    val categoryPair: Pair<*, *>?,
    val category: CategoriesState?,
    val isLoading: Boolean,
    val webinar: Webinar?,
    val featuredStory: DareAcademy?,
    val isDefaultLanguage: Boolean,
    val hasFeaturedStory: Boolean,
    val promptToDisplay: String?,
    val weeklyHighlights: List<Any?>?,
    val isHighlightsLoading: Boolean,
    val isBlocksLoading: Boolean,
    val isSubscribed: Boolean,
    val homeBlocks: List<Any?>,
    val isLoadingDaily: Boolean,
    val vallaRel: List<Any?>,
    val locale: Locale,
    val user: User?,
    val onEvent: (HomeEvent) -> Unit,
    val quote: String? = null,
    val successStories: List<DareFile> = emptyList(),
    val isRatingDialogVisible: Boolean = false,
    val isShareDialogVisible: Boolean = false,
    /** The rate nag: does the user enjoy the app (CheckNotificationRate)? */
    val showDareProView: Boolean = false,
)
