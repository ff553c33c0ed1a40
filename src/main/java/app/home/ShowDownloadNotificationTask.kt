/*
 * Builds an item from the file, shows it through the media controller, then navigates to the audio
 * player.
 */
package app.home

import app.main.MainRoute
import app.ui.color.NavOptions
import app.ui.color.NavigateEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.home.HomeViewModel
import com.google.android.gms.internal.play_billing.B_2
import media.toFileKind
import viewmodel.eventSender
import navigation.buildFilePath

internal suspend fun HomeViewModel.showDownloadNotificationTask(file: DareFile) {
    val notification = B_2.v(file, false, false, false, null, true, 63)
    mediaController.show(notification)
    // The route argument comes from the built item's id and its type converted by toFileKind, not
    // from the file directly.
    eventSender.emit(
        NavigateEvent(
            MainRoute.AUDIO_PLAYER,
            args = buildFilePath(notification.id, notification.type.toFileKind()),
            navOptions = NavOptions(1),
        ),
    )
}
