/*
 * Wraps each dare detail action as a suspend function of a CoroutineScope, so one launcher can run
 * any of them. Most build a shared step from the view model and, where given, the file, then run
 * it at once. Only the favourite toggle does its own work: it asks the repository, then updates
 * the cache and the screen state. Refresh and info run the same sequence, and the premium, free
 * and custom actions all download.
 */
package app.brinonex.detail

import app.ui.sideeffect.showLoginDialog
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import model.FavoriteState
import repository.DefaultFilesRepository

// The dare detail screen's jobs as app.signup.ScreenActionHandler kind 8 launches them, each over
// the view model's own step of the same job.

/** REFRESH: the access state, then the file, again. */
class DareRefreshCoroutine(private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * A new DetailInitSequence is built on each call, so nothing carries over from one refresh to
     * the next.
     */
    override suspend fun invoke(scope: CoroutineScope) = DetailInitSequence(viewModel)()
}

/** INFO: no screen of the tree sends it; written as the refresh (the plainest form; a guess). */
class DareInfoCoroutine(private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DetailInitSequence(viewModel)()
}

/** FAVORITE of a signed-in user: the server toggles the file's favourite, the screen shows it. */
class DareFavoriteCoroutine(private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no file loaded yet, the job ends without sending any request.
        val file = viewModel.getCurrentFile() ?: return
        // The cast requires the view model's repository to be a DefaultFilesRepository; any other
        // kind throws ClassCastException before the request.
        val repository = viewModel.filesRepository as DefaultFilesRepository
        // A failed sync is caught and dropped, leaving the file, the cache and the screen as they
        // were.
        runCatching { repository.syncFavorites(file.id, file.productId, file.downloadCategory.id, file.type) }
            .onSuccess {
                // Only NotFavorite turns into Favorite; every other state turns into NotFavorite.
                // The flip is computed from the file as it was read before the request.
                val new = file.copy(
                    favorite = if (file.favorite == FavoriteState.NotFavorite) FavoriteState.Favorite else FavoriteState.NotFavorite
                )
                // The cache takes the new copy under "id_productId" (id 42 with product 3 gives
                // "42_3") before the screen state changes.
                repository.cache.files.put("${new.id}_${new.productId}", new)
                viewModel.mutableState.update { it.copy(dareFile = new) }
            }
    }
}

/** FAVORITE of a guest: a guess; a guest has no account to keep it, so sign-in is offered. */
class DareGuestFavoriteCoroutine(private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing is toggled for a guest; only the login dialog is shown.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showLoginDialog()
}

/** PLAY: the file plays once its access is checked. */
class DarePlayCoroutine(private val file: DareFile, private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckFileAccessCoroutine(file, viewModel)()
}

/** DOWNLOAD: the file's download starts and the bar follows it. */
class DareDownloadCoroutine(private val file: DareFile, private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DownloadDareFileAction(file, viewModel)()
}

/** SHARE: the file's link is sent to the share sheet. */
class DareShareCoroutine(private val file: DareFile, private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * This is the only job here that passes the launcher's scope on to its step.
     */
    override suspend fun invoke(scope: CoroutineScope) = DareFileUriSender(file, viewModel)(scope)
}

/** A premium file's action for a user with access: its download. */
class RunPremiumActionCoroutine(private val file: DareFile, private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * This job is identical to the free and custom actions below: all three build a
     * DownloadDareFileAction for the file and run it.
     */
    override suspend fun invoke(scope: CoroutineScope) = DownloadDareFileAction(file, viewModel)()
}

/** A free file's action: its download. */
class RunFreeActionCoroutine(private val file: DareFile, private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DownloadDareFileAction(file, viewModel)()
}

/** A file action of another kind: run as a free one. */
class RunCustomActionCoroutine(private val file: DareFile, private val viewModel: DareDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DownloadDareFileAction(file, viewModel)()
}
