/*
 * Wraps JalreVikViewModel calls as suspending functions of a CoroutineScope, one class per file
 * action, so a launcher starts any of them the same way. Each class captures the view model, plus
 * the file when the action needs one. Its invoke suspends until the forwarded call returns.
 * Several classes share a target: refresh and info both call refreshFile, while download, premium,
 * free and custom all call observeFile. Changing either of those view model calls therefore
 * changes every action built on it.
 */
package app.jalrevik

import app.ui.sideeffect.showLoginDialog
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import kotlinx.coroutines.CoroutineScope

// The dare flow file screen's jobs as app.signup.ScreenActionHandler kind 13 launches them, each
// over the view model's own step of the same job.

/** REFRESH: the subscription state, then the file, again. */
class FlowRefreshCoroutine(private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshFile()
}

/** INFO: no screen of the tree sends it; written as the refresh (the plainest form; a guess). */
class FlowInfoCoroutine(private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshFile()
}

/** FAVORITE of a signed-in user: the file's favourite toggles. */
class FlowFavoriteCoroutine(private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Only this action uses the scope argument, because toggleFavoriteCoroutine runs as an
     * extension on it.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.toggleFavoriteCoroutine(viewModel)
}

/** FAVORITE of a guest: a guess; a guest has no account to keep it, so sign-in is offered. */
class FlowGuestFavoriteCoroutine(private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * It calls showLoginDialog instead of any favourite call, so no favourite is toggled here.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showLoginDialog()
}

/** PLAY: the file plays (a video in the video player). */
class FlowPlayCoroutine(private val file: DareFile, private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The file played is the one captured when this object was built.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.trackFilePlay(file)
}

/** DOWNLOAD: the file's download starts. */
class FlowDownloadCoroutine(private val file: DareFile, private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeFile(file)
}

/** SHARE: the file's link is sent to the share sheet. */
class FlowShareCoroutine(private val file: DareFile, private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resolveFileUri(file)
}

/** A premium file's action for a subscriber: its download. */
class FlowRunPremiumActionCoroutine(private val file: DareFile, private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeFile(file)
}

/** A free file's action: its download. */
class FlowRunFreeActionCoroutine(private val file: DareFile, private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeFile(file)
}

/** A file action of another kind: run as a free one. */
class FlowRunCustomActionCoroutine(private val file: DareFile, private val viewModel: JalreVikViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * A custom action gets the same call as a free one; giving it its own handling means changing
     * only this invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeFile(file)
}
