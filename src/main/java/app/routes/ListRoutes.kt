package app.routes

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.brinonex.detail.ChallengeFileEvent
import app.brinonex.detail.DareDetailConstants
import app.brinonex.detail.DareDetailState
import app.brinonex.detail.DownloadBarClickHandler
import app.brinonex.detail.DownloadBarState
import app.brinonex.detail.DownloadBarStateEvent
import app.brinonex.detail.FileActionEvent
import app.brinonex.detail.SendNavigationEventCoroutine
import app.brinonex.detail.SendPlayerEventCoroutine
import app.brinonex.detail.TrackDareViewCoroutine
import app.download.FreeFileAction
import app.download.PremiumFileAction
import app.errors.AppException
import app.mediaplayer.PlayerState
import app.navigation.BackNavigation
import app.productlist.refreshCategoryCoroutine
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog
import app.ui.color.ExternalUrl
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import app.ui.color.PlayingData
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailEvent
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.launch
import model.CompletedState
import w2.c0_2

/**
 * product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}: the category's products; a
 * product opens its page of files, its play button plays its first file.
 */
@Composable
fun ProductListScreen(navController: NavHostController, viewModel: ProductListViewModel) {
    val state by viewModel.uiState.collectAsState()
    ScreenEvents(viewModel, navController)
    Column(Modifier.fillMaxSize()) {
        TopBar(state.category?.name ?: viewModel.categoryName.orEmpty(), navController) {
            viewModel.viewModelScope.launch { refreshCategoryCoroutine(viewModel) }
        }
        if (state.screenState == ColorStateVariant.secondary) Loading()
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.category?.products.orEmpty()) { product ->
                val file = product.files.firstOrNull()
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.loadProducts(product.id) }.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(product.name, style = MaterialTheme.typography.subtitle1)
                        Text(product.description, style = MaterialTheme.typography.body2)
                        Text(stringResource(R.string.lists_files, product.files.size), style = MaterialTheme.typography.caption)
                    }
                    if (file != null) PlayButton(isPlaying(state.playingData, file)) { viewModel.playFile(file) }
                }
            }
        }
    }
}

/**
 * file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}: a product's files; a
 * row opens the file's details, its play button plays it (a locked file asks to unlock instead).
 */
@Composable
fun FileListScreen(navController: NavHostController, viewModel: FileListViewModel) {
    val state by viewModel.uiStateRef.collectAsState()
    ScreenEvents(viewModel, navController)
    Column(Modifier.fillMaxSize()) {
        TopBar(state.product?.name ?: state.categoryName, navController)
        if (state.screenState == ColorStateVariant.secondary) Loading()
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.product?.let { product -> item { Text(product.description, style = MaterialTheme.typography.body2) } }
            items(state.product?.files.orEmpty()) { file ->
                FileRow(file, isPlaying(state.playingData, file), { viewModel.navigate(file) }) { viewModel.onAction(file) }
            }
        }
    }
}

/**
 * file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}
 * and dare_detail/{dareFileId}/{productId}: a file with its player and download bar.
 */
@Composable
fun FileDetailsScreen(navController: NavHostController, viewModel: DareDetailViewModel) {
    val state by viewModel.state.collectAsState()
    ScreenEvents(viewModel, navController)
    FileDetails(
        state,
        onPlayPause = { state.eventHandler(DareDetailEvent.PlayPause) },
        onCancelDownload = { state.eventHandler(DareDetailEvent.DownloadRemoveClick) },
        onSearch = { viewModel.viewModelScope.launch { SendNavigationEventCoroutine(viewModel)() } },
        onRecent = { viewModel.viewModelScope.launch { SendPlayerEventCoroutine(viewModel)() } },
        onAddToPlaylist = { viewModel.viewModelScope.launch { TrackDareViewCoroutine(viewModel)() } },
    )
}

/** flow_file_details/...: a file of the dare flow; premium actions need a subscriber. */
@Composable
fun FlowFileDetailsScreen(navController: NavHostController, viewModel: JalreVikViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    ScreenEvents(viewModel, navController)
    FileDetails(state, onPlayPause = { state.eventHandler(DareDetailConstants.PLAY) })
}

/**
 * challenges_file_list/{productId}/{categoryId}: a challenge's files with what the user has done;
 * a file plays here (or in the player), a locked one asks to unlock.
 */
@Composable
fun ChallengeFilesScreen(navController: NavHostController, viewModel: PriveDorViewModel) {
    val state by viewModel.state.collectAsState()
    ScreenEvents(viewModel, navController)
    val product = state.product
    Column(Modifier.fillMaxSize()) {
        TopBar(product?.name.orEmpty(), navController)
        if (state.screenState == ColorStateVariant.secondary) Loading()
        if (product != null) {
            Text(
                stringResource(R.string.lists_progress, product.completedFilesCount, product.files.size),
                Modifier.padding(horizontal = 16.dp),
            )
        }
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(product?.files.orEmpty()) { file ->
                val index = product!!.files.indexOf(file)
                Column {
                    Text(stringResource(R.string.day_title, index + 1, product.files.size), style = MaterialTheme.typography.caption)
                    FileRow(file, isPlaying(state.playingData, file), { viewModel.onFileClick(file) }) { viewModel.onFileClick(file) }
                    if (file.completed == CompletedState.Completed) Text(stringResource(R.string.lists_completed), color = MaterialTheme.colors.primary)
                }
            }
        }
    }
}

/** The detail screens' content: title, file, player and download bar, as [DareDetailState] holds them. */
@Composable
private fun FileDetails(
    state: DareDetailState,
    onPlayPause: () -> Unit,
    onCancelDownload: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
    onRecent: (() -> Unit)? = null,
    onAddToPlaylist: (() -> Unit)? = null,
) {
    val file = state.dareFile
    val confirmDelete = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { state.eventHandler(DareDetailConstants.CLOSE) }) { Text(stringResource(R.string.lists_back)) }
            Text(state.title.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.h6)
            onSearch?.let { TextButton(onClick = it) { Text(stringResource(R.string.lists_search)) } }
        }
        if (file == null) {
            Loading()
            return@Column
        }
        Text(file.name, style = MaterialTheme.typography.h5)
        Text(file.description, style = MaterialTheme.typography.body1)
        if (file.fileDuration > 0) {
            LinearProgressIndicator((state.progress / 1000f / file.fileDuration).coerceIn(0f, 1f), Modifier.fillMaxWidth())
        }
        if (B_2.S(file)) {
            PlayButton(state.playerState == PlayerState.Play || state.playerState == PlayerState.Buffering, onPlayPause)
        } else {
            Button(onClick = { state.eventHandler(DareDetailConstants.UNLOCK) }) { Text(stringResource(R.string.lists_unlock)) }
        }
        if (state.isOptionsAvailable) {
            // The bar's click goes out as the bar's state; each state is one of the view model's events.
            val onBarEvent: (ChallengeFileEvent) -> Unit = { event ->
                when ((event as DownloadBarStateEvent).downloadBarState) {
                    DownloadBarState.Idle -> state.eventHandler(FileActionEvent(if (B_2.S(file)) FreeFileAction else PremiumFileAction))
                    is DownloadBarState.Downloading -> onCancelDownload?.invoke()
                    DownloadBarState.Downloaded -> Unit
                }
            }
            DownloadBar(state.downloadBarState, DownloadBarClickHandler(state.downloadBarState, onBarEvent, confirmDelete, 0))
            TextButton(onClick = { state.eventHandler(DareDetailConstants.SHARE) }) { Text(stringResource(R.string.lists_share)) }
            onAddToPlaylist?.let { TextButton(onClick = it) { Text(stringResource(R.string.lists_add_to_playlist)) } }
        }
        if (state.isRecentAvailable) onRecent?.let { TextButton(onClick = it) { Text(stringResource(R.string.lists_recent)) } }
    }
}

@Composable
private fun DownloadBar(state: DownloadBarState, onClick: () -> Unit) {
    when (state) {
        DownloadBarState.Idle -> Button(onClick = onClick) { Text(stringResource(R.string.lists_download)) }
        is DownloadBarState.Downloading -> Column {
            Text(stringResource(R.string.lists_downloading, state.progress))
            LinearProgressIndicator(state.progress / 100f, Modifier.fillMaxWidth())
            TextButton(onClick = onClick) { Text(stringResource(R.string.lists_cancel_download)) }
        }
        DownloadBarState.Downloaded -> Text(stringResource(R.string.lists_downloaded), color = MaterialTheme.colors.primary)
    }
}

@Composable
private fun FileRow(file: DareFile, playing: Boolean, onOpen: () -> Unit, onPlay: () -> Unit) {
    Surface(Modifier.fillMaxWidth().clickable(onClick = onOpen), elevation = 2.dp) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(file.name, style = MaterialTheme.typography.subtitle1)
                Text(file.description, style = MaterialTheme.typography.body2)
            }
            if (B_2.S(file)) {
                PlayButton(playing, onPlay)
            } else {
                TextButton(onClick = onPlay) { Text(stringResource(R.string.lists_unlock)) }
            }
        }
    }
}

@Composable
private fun PlayButton(playing: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(stringResource(if (playing) R.string.lists_pause else R.string.lists_play)) }
}

@Composable
private fun TopBar(title: String, navController: NavHostController, onSearch: (() -> Unit)? = null) {
    TopBarPiece(title, onBack = { navController.popBackStack() }, stringResource(R.string.lists_search), onSearch)
}

@Composable
private fun Loading() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** Whether [file] is the one the player plays now. */
private fun isPlaying(playing: PlayingData, file: DareFile) =
    playing.fileId == file.id && (playing.playerState == PlayerState.Play || playing.playerState == PlayerState.Buffering)

/**
 * Carries out the view model's one-off events: each place to go is navigated to, a link is
 * offered to share, an error is shown until dismissed.
 */
@Composable
internal fun ScreenEvents(viewModel: ViewModel, navController: NavHostController) {
    val context = LocalContext.current
    var error by remember { mutableStateOf<AppException?>(null) }
    LaunchedEffect(viewModel) {
        c0_2.k(viewModel).collect { event ->
            when (event) {
                is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}", event.builder)
                is Navigate -> navController.navigate(event.destination.routeName, event.builder)
                is BackNavigation -> navController.popBackStack()
                is ExternalUrl -> context.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url), null)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                is ErrorDialog -> error = event.exception
            }
        }
    }
    error?.let { shown ->
        ErrorDialogPiece(shown.message ?: stringResource(R.string.error_400)) { error = null }
    }
}
