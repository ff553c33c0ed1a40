/*
 * Webinar list screen state, replaced via copy; only isMuted has a default.
 */
package app.ui.webinar

data class WebinarListViewState(
    val upcoming: String ,
    val history: List<Any>,
    val isSubscribed: Boolean,
    val title : String,
    val date : String,
    val isMuted: Boolean = false,
)
