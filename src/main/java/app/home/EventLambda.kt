/*
 * Maps a fixed integer code to one prebuilt event value and passes it to the captured handler each
 * time the object is called as a no-argument function. The code is read only inside invoke and
 * never changes, so every call on one instance sends the same event.
 */
package app.home

import app.editprofile.DialogChoice
import app.editprofile.ProfileField
import app.notifications.NotificationsEvent
import app.password.PasswordField
import app.player.MainEvent
import app.player.StoryBackEvent
import app.player.StoryShareEvent
import app.profile.ProfileDestination
import app.relax.RelaxEvent

/** Sends the fixed event selected by [event] to [handler]. */
class EventLambda(
    val event: Int,
    val handler: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Codes 0 to 28 are matched explicitly, and any other value, negatives included, sends
        // RelaxEvent.
        when (event) {
            0 -> handler(MoveAction(null))
            1 -> handler(DragEndAction)
            2 -> handler(PlayerTrackAction.Play)
            // Code 3 sends the same Play action as code 2, and codes 27 and 28 both send
            // DialogChoice.Delete, so the handler cannot tell either pair apart.
            3 -> handler(PlayerTrackAction.Play)
            4 -> handler(PlayerTrackAction.Next)
            5 -> handler(PlayerTrackAction.Previous)
            6 -> handler(PlayerTrackAction.Stop)
            // Unlike code 0, which wraps null, this code wraps false.
            7 -> handler(MoveAction(false))
            8 -> handler(StoryBackEvent)
            9 -> handler(StoryShareEvent)
            10 -> handler(MainEvent.Close)
            11 -> handler(MainEvent.Open)
            12 -> handler(NotificationsEvent.Edit)
            13 -> handler(NotificationsEvent.Delete)
            14 -> handler(ProfileDestination.footer)
            15 -> handler(ProfileDestination.header)
            16 -> handler(ProfileDestination.banner)
            17 -> handler(ProfileDestination.body)
            18 -> handler(ProfileDestination.sidebar)
            19 -> handler(ProfileDestination.divider)
            20 -> handler(PasswordField.OldPassword)
            21 -> handler(PasswordField.NewPassword)
            22 -> handler(ProfileField.FirstName)
            23 -> handler(ProfileField.LastName)
            24 -> handler(ProfileField.Email)
            25 -> handler(DialogChoice.Second)
            26 -> handler(DialogChoice.Third)
            27 -> handler(DialogChoice.Delete)
            28 -> handler(DialogChoice.Delete)
            else -> handler(RelaxEvent)
        }
    }
}
