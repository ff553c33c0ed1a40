/*
 * Holds the webinar screen's action types and small helpers around recordings. The helpers cover
 * availability and media-type checks, conversion to the player's MediaItem, the video player's
 * route, analytics forwarding, and access to the view model's player and loader.
 */
package app.ui.webinar

import android.util.Base64
import app.analytics.AnalyticsTracker2
import app.data.AvailabilityType
import app.main.SideRoute
import app.playback.MediaController
import app.playback.MediaItem
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel
import model.MediaType

/** What the webinar screen asks its view model ([handleAction]). */
sealed interface MoveAction

/** Back: the screen closes. */
object ActionEvent : MoveAction

/** Join the webinar: its link opens (a subscriber's only). */
object DragEndAction : MoveAction

/** Search. */
object DragCancelAction : MoveAction

/** A recording tapped: it plays. */
data class FileEvent(val file: DareFile) : MoveAction

/** Whether everyone may play the file. */
fun DareFile.isFree(): Boolean = available == AvailabilityType.Free

/** Whether the file plays in the audio player (else in its own screen). */
fun isAudio(type: MediaType): Boolean = type == MediaType.Audio

/** The file as the player plays it. */
fun DareFile.toUiModel(): MediaItem = B_2.v(this)

/** The video player's route for [video]: "video_player/{mediaId}/{base64VideoUri}/{isRewindable}/{isLocal}". */
fun navigationTo(video: MediaItem): NavigateWithArgument {
    // The URL's UTF-8 bytes are Base64-encoded with the URL-safe alphabet and no line breaks. The
    // result therefore contains no slash or newline and stays one route segment.
    val uri = Base64.encodeToString(video.url.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    // isRewindable is always true here. For id 12 with a stored copy, the argument is 12, the
    // encoded URL, true and true, joined by slashes.
    return NavigateWithArgument(SideRoute.VIDEO_PLAYER, "${video.id}/$uri/true/${video.isLocallyStored}", NavigationOptions(1))
}

/** The recordings' analytics. */
val WebinarListViewModel.analytics: RecordingAnalytics get() = RecordingAnalytics(cleverTapController)

/** Logs the recordings' events to [tracker]. */
class RecordingAnalytics(private val tracker: AnalyticsTracker2) {
    // trackEvent takes a HashMap<String, Any>, so the properties are copied into a new map of that
    // type rather than passed on.
    fun logEvent(name: String, properties: HashMap<String, String>) = tracker.trackEvent(name, HashMap<String, Any>(properties))
}

/** The player the recordings play in. */
val WebinarListViewModel.player: MediaController get() = mediaController

/** A recording as the player plays it: its stored copy where there is one. */
suspend fun WebinarListViewModel.loadMediaSource(file: DareFile): MediaItem = loadVideoItem(file)
