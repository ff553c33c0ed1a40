/*
 * Compose screens for the list routes and the two file-detail routes. Each screen collects its
 * view model's state flow with collectAsState, so every emission recomposes it, and calls
 * ScreenEvents, which collects the same view model's one-off events for navigation, sharing and
 * errors. FileDetailsScreen and FlowFileDetailsScreen both draw FileDetails and differ only in the
 * callbacks they pass: a null callback hides its control or makes its click do nothing. TopBar,
 * Loading, DownloadBar and PlayButton are shared by all the screens here.
 */
package app.routes

import addtoplaylist.state.ComposeEventLambda
import app.ui.webinar.ActionLambda
import app.ui.webinar.dispatch
import app.playlist.details.LifecycleEventHandler
import effects.OnLifecycleEvent
import auth.TextButtonContent
import android.app.Activity
import app.effects.ActionCallback
import app.effects.EffectHandler
import app.ui.color.ConfigService
import app.brinonex.detail.DareFileActionCollector
import app.jalrevik.FlowFileIcons
import actions.ActionComposables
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
import androidx.compose.runtime.Composable
import app.compose.MarqueeText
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
import app.brinonex.detail.DareDetailState
import app.brinonex.detail.DownloadBarClickHandler
import app.brinonex.detail.DownloadBarState
import app.brinonex.detail.DownloadBarStateEvent
import app.brinonex.detail.SendNavigationEventCoroutine
import app.brinonex.detail.SendPlayerEventCoroutine
import app.brinonex.detail.TrackDareViewCoroutine
import app.files.FileActionLambda
import app.errors.AppException
import app.mediaplayer.PlayerState
import app.brinonex.detail.VideoPlayerLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.height
import model.MediaType
import androidx.compose.ui.platform.testTag
import app.productlist.ProductListItemsLambda
import app.filelist.FileListContent
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Brush
import app.jalrevik.emitDefaultState
import app.jalrevik.checkDownload
import app.brinonex.detail.DareFileDownloadChecker
import app.jalrevik.initCoroutine
import app.jalrevik.secondInitCoroutine
import app.jalrevik.toggleFavoriteCoroutine
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import model.FavoriteState
import app.ui.color.ColorStateVariant
import app.ui.color.ExternalUrl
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import common.FileCallbacks
import privedor.FilePagerPage
import w2.c0_2

/**
 * product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}: the category's products; a
 * product opens its page of files, its play button plays its first file.
 */
@Composable
fun ProductListScreen(navController: NavHostController, viewModel: ProductListViewModel) {
    // The State object itself is kept because ProductListItemsLambda receives it and can read the
    // latest value later; the delegated `state` below reads the same holder.
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder
    // ScreenEvents runs on every recomposition, but its collector is keyed on the view model, so
    // it starts once for each view model.
    ScreenEvents(viewModel, navController)
    // Once created, the list shows what plays and loads the category (LifecycleEventHandler kind 2).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(2, viewModel) })
    Column(Modifier.fillMaxSize()) {
        // The bar's search button is the first commit's (ContentLambda kind 3: ViewModelActionLambda kind 5 opens search).
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title falls back from the loaded category's name to the view model's
            // categoryName, then to "", so the bar has text before the category loads. weight(1f)
            // gives the title all the width the search action leaves.
            Box(Modifier.weight(1f)) { TopBar(state.category?.name ?: viewModel.categoryName.orEmpty(), navController) }
            // The lambda is invoked directly with the current composer and a 0 flags value, so it
            // composes inline in this Row.
            app.mediaplayer.ContentLambda(3, viewModel).invoke(currentComposer, 0)
        }
        // The loader sits above the list rather than replacing it, so products already held stay
        // visible while screenState is secondary.
        if (state.screenState == ColorStateVariant.secondary) Loading()
        // Each product is the first commit's card (ProductListItemsLambda's product column).
        LazyColumn(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ProductListItemsLambda(state.category?.products.orEmpty(), stateHolder, 240f, viewModel, 0),
        )
    }
}

/**
 * file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}: a product's files; a
 * row opens the file's details, its play button plays it (a locked file asks to unlock instead).
 */
@Composable
fun FileListScreen(navController: NavHostController, viewModel: FileListViewModel) {
    // Recomposes on each uiStateRef emission; the route's state arrives here, not through
    // arguments.
    val state by viewModel.uiStateRef.collectAsState()
    ScreenEvents(viewModel, navController)
    // Once created, the list shows what plays and loads the product (LifecycleEventHandler kind 13).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(13, viewModel) })
    Column(Modifier.fillMaxSize()) {
        // Falls back to the state's categoryName until the product has loaded.
        TopBar(state.product?.name ?: state.categoryName, navController)
        if (state.screenState == ColorStateVariant.secondary) Loading()
        // The header, cover and list are composed only once a product exists; until then only the
        // bar and perhaps the loader show.
        state.product?.let { product ->
            val cover = remember { mutableStateOf(0f) }
            val collapsed = remember { mutableStateOf(false) }
            // The strip under the header fades the cover into the list; it goes with the header.
            val gradientHeight = remember { derivedStateOf { if (collapsed.value) 0 else 24 } }
            // The brush is built on every composition from the theme: primary at 30% alpha fading
            // into the background colour.
            val brush = Brush.verticalGradient(listOf(MaterialTheme.colors.primary.copy(alpha = 0.3f), MaterialTheme.colors.background))
            // The mutable states are passed whole so FileListContent can write cover and collapsed
            // and read gradientHeight.
            FileListContent(product, brush, viewModel, 0f, state.playingData, cover, collapsed, gradientHeight, R.string.lists_sessions)
        }
    }
}

/**
 * file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}
 * and dare_detail/{dareFileId}/{productId}: a file with its player and download bar.
 */
@Composable
fun FileDetailsScreen(navController: NavHostController, viewModel: DareDetailViewModel) {
    // The detail state and its eventHandler come from the same collected value; the handler is
    // read again at each click.
    val state by viewModel.state.collectAsState()
    ScreenEvents(viewModel, navController)
    // Play/pause and cancelling a download go through state.eventHandler; the other actions launch
    // in viewModelScope. That work keeps running after the screen leaves and is cancelled only
    // when the view model is cleared.
    FileDetails(
        state,
        onPlayPause = { state.eventHandler(DareDetailEvent.PlayPause) },
        onCancelDownload = { state.eventHandler(DareDetailEvent.DownloadRemoveClick) },
        onSearch = { viewModel.viewModelScope.launch { SendNavigationEventCoroutine(viewModel)() } },
        onRecent = { viewModel.viewModelScope.launch { SendPlayerEventCoroutine(viewModel)() } },
        onAddToPlaylist = { viewModel.viewModelScope.launch { TrackDareViewCoroutine(viewModel)() } },
        onDeleteDownload = { state.dareFile?.let { file -> viewModel.viewModelScope.launch { DareFileDownloadChecker(viewModel, file)(this) } } },
        onOpenPlayer = { state.dareFile?.let { file -> viewModel.viewModelScope.launch { DareFileActionCollector(viewModel, file)() } } },
    )
}

/** flow_file_details/...: a file of the dare flow; premium actions need a subscriber. */
@Composable
fun FlowFileDetailsScreen(navController: NavHostController, viewModel: JalreVikViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    ScreenEvents(viewModel, navController)
    // This screen passes neither onCancelDownload nor onOpenPlayer, so a click on a Downloading
    // bar does nothing and the progress line cannot be clicked. Only here is onFavorite given, so
    // only this screen shows the heart.
    FileDetails(
        state,
        onPlayPause = dispatch(12, state.eventHandler),
        onSearch = { viewModel.viewModelScope.launch { initCoroutine(viewModel) } },
        onRecent = { viewModel.viewModelScope.launch { viewModel.emitDefaultState() } },
        recentIcon = FlowFileIcons.icon,
        onAddToPlaylist = { viewModel.viewModelScope.launch { secondInitCoroutine(viewModel) } },
        onFavorite = { viewModel.viewModelScope.launch { toggleFavoriteCoroutine(viewModel) } },
        onDeleteDownload = { state.dareFile?.let { file -> viewModel.viewModelScope.launch { viewModel.checkDownload(file) } } },
    )
}

/**
 * challenges_file_list/{productId}/{categoryId}: a challenge's files with what the user has done;
 * a file plays here (or in the player), a locked one asks to unlock.
 */
@Composable
fun ChallengeFilesScreen(navController: NavHostController, viewModel: PriveDorViewModel) {
    // Reads one state value per composition; product, pagerInitPage and playingData all come from
    // it.
    val state by viewModel.state.collectAsState()
    ScreenEvents(viewModel, navController)
    val product = state.product
    Column(Modifier.fillMaxSize()) {
        // orEmpty leaves the title blank until the product has loaded.
        TopBar(product?.name.orEmpty(), navController)
        if (state.screenState == ColorStateVariant.secondary) Loading()
        if (product != null) {
            Text(
                stringResource(R.string.lists_progress, product.completedFilesCount, product.files.size),
                Modifier.padding(horizontal = 16.dp),
            )
        }
        val files = product?.files.orEmpty()
        // The isNotEmpty guard is required: with no files lastIndex is -1, and coerceIn(0, -1)
        // would throw for an empty range.
        if (files.isNotEmpty()) {
            // One page a file, opening on the one the view model chose.
            val pager = rememberPagerState(initialPage = state.pagerInitPage.coerceIn(0, files.lastIndex)) { files.size }
            // Rebuilt on each composition, so the isPlaying check always sees the playingData from
            // the latest state.
            val callbacks = FileCallbacks { file -> isPlaying(state.playingData, file) }
            HorizontalPager(pager, Modifier.fillMaxSize().padding(16.dp), pageSpacing = 16.dp) { page ->
                FilePagerPage(files, product, state, callbacks, viewModel::onFileClick, { file, _ -> viewModel.onFileClick(file) }, page)
            }
        }
    }
}

/** The detail screens' content: title, file, player and download bar, as [DareDetailState] holds them. */
@Composable
internal fun FileDetails(
    state: DareDetailState,
    onPlayPause: () -> Unit,
    onCancelDownload: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
    onRecent: (() -> Unit)? = null,
    onAddToPlaylist: (() -> Unit)? = null,
    onFavorite: (() -> Unit)? = null,
    onDeleteDownload: (() -> Unit)? = null,
    recentIcon: androidx.compose.runtime.internal.ComposableLambda? = null,
    onOpenPlayer: (() -> Unit)? = null,
) {
    // dareFile is null until the file loads, and everything below the title bar waits for it.
    val file = state.dareFile
    // Written by DownloadBarClickHandler when a downloaded file's bar is clicked, and read by the
    // dialog after the Column.
    val confirmDelete = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The title bar's back action is dispatch(1, eventHandler), so back goes through the
        // state's handler rather than the nav controller. onSearch may be null.
        TopBarPiece(state.title.orEmpty(), dispatch(1, state.eventHandler), stringResource(R.string.lists_search), onSearch)
        if (file == null) {
            Loading()
            // return@Column ends only the Column's content; the confirmation dialog below is still
            // evaluated.
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            MarqueeText(file.name, MaterialTheme.typography.h5, Modifier.weight(1f))
            // The heart shows only when the screen gives onFavorite; it is filled when the file is
            // FavoriteState.Favorite.
            onFavorite?.let {
                IconButton(onClick = it) {
                    Icon(
                        if (file.favorite == FavoriteState.Favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(R.string.media_favourite),
                    )
                }
            }
        }
        Text(file.description, style = MaterialTheme.typography.body1)
        // A video shows its cover (the first commit's VideoPlayerLambda); it plays in the video player.
        if (file.mediaType == MediaType.Video) {
            Box(Modifier.fillMaxWidth().height(180.dp).testTag("video_cover")) { VideoPlayerLambda(file, 0).invoke(currentComposer, 0) }
        }
        // The positive-duration check keeps the division below from dividing by zero.
        if (file.fileDuration > 0) {
            // Where the screen has the way, a tap on the playable file's progress opens it in the player.
            val open = onOpenPlayer?.takeIf { B_2.S(file) }
            // progress / 1000 is set against the duration in seconds: progress 90000 with
            // fileDuration 180 gives 0.5, and coerceIn keeps any overrun at 1.
            LinearProgressIndicator(
                (state.progress / 1000f / file.fileDuration).coerceIn(0f, 1f),
                Modifier.fillMaxWidth().clickable(enabled = open != null) { open?.invoke() }.padding(vertical = 8.dp).testTag("file_progress"),
            )
        }
        // The same B_2.S(file) check picks between the play button and the unlock action.
        // Buffering counts as playing, so the pause label shows while the player buffers.
        if (B_2.S(file)) {
            PlayButton(state.playerState == PlayerState.Play || state.playerState == PlayerState.Buffering, onPlayPause)
        } else {
            // The unlock is the first commit's icon button (webinar's ActionLambda: EventDispatcher kind 13).
            ActionLambda(1, state.eventHandler).invoke(currentComposer, 0)
        }
        // Download, share and add-to-playlist appear only when the state allows options.
        if (state.isOptionsAvailable) {
            // The bar's click goes out as the bar's state with the file (ComposeEventLambda kind 12);
            // each state is one of the view model's events.
            val onFileEvent: (ChallengeFileEvent, DareFile) -> Unit = { event, barFile ->
                when ((event as DownloadBarStateEvent).downloadBarState) {
                    // eventHandler is cast to (Any) -> Unit so FileActionLambda can hand it any
                    // event.
                    DownloadBarState.Idle -> FileActionLambda(barFile, state.eventHandler as (Any) -> Unit, 8)()
                    is DownloadBarState.Downloading -> onCancelDownload?.invoke()
                    DownloadBarState.Downloaded -> Unit
                }
            }
            // The unchecked cast lets the wrapper be used as a plain single-argument event
            // callback.
            @Suppress("UNCHECKED_CAST")
            val onBarEvent = ComposeEventLambda(onFileEvent, 12, file) as (ChallengeFileEvent) -> Unit
            // Where the screen deletes downloads, a downloaded file's bar asks first (kind 1).
            DownloadBar(state.downloadBarState, DownloadBarClickHandler(state.downloadBarState, onBarEvent, confirmDelete, if (onDeleteDownload != null) 1 else 0), onDeleteDownload != null)
            // Share goes through eventHandler as dispatch kind 4.
            PlainButtonPiece(stringResource(R.string.lists_share), dispatch(4, state.eventHandler))
            // The animated button appears only when the screen passes onAddToPlaylist.
            onAddToPlaylist?.let { ActionComposables.AnimatedActionButton(0, currentComposer, Modifier, it) }
        }
        // Needs both the state's isRecentAvailable flag and an onRecent callback.
        if (state.isRecentAvailable) onRecent?.let {
            // The flow file's way to the recent dares is a button with the media icon (FlowFileIcons).
            if (recentIcon != null) {
                SlotButtonPiece(stringResource(R.string.lists_recent), it, Modifier) { Piece(recentIcon) }
            } else {
                PlainButtonPiece(stringResource(R.string.lists_recent), it)
            }
        }
    }
    // The dialog is outside the Column so it overlays the content. Confirm clears the flag before
    // deleting, and cancel only clears it.
    if (confirmDelete.value && onDeleteDownload != null) {
        ConfirmDialogPiece(
            stringResource(R.string.media_delete_download_question), null, R.string.lib_cancel, R.string.action_delete,
            { confirmDelete.value = false }, { confirmDelete.value = false; onDeleteDownload() },
        )
    }
}

@Composable
private fun DownloadBar(state: DownloadBarState, onClick: () -> Unit, deletable: Boolean = false) {
    // A single onClick serves all three states; what it means in each state is decided by the
    // handler the caller builds.
    when (state) {
        DownloadBarState.Idle -> ButtonPiece(stringResource(R.string.lists_download), onClick, Modifier)
        is DownloadBarState.Downloading -> Column {
            // progress is a percentage: 40 shows in the text and fills the bar to 0.4.
            Text(stringResource(R.string.lists_downloading, state.progress))
            LinearProgressIndicator(state.progress / 100f, Modifier.fillMaxWidth())
            PlainButtonPiece(stringResource(R.string.lists_cancel_download), onClick)
        }
        DownloadBarState.Downloaded -> Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.lists_downloaded), Modifier.weight(1f), color = MaterialTheme.colors.primary)
            // Without `deletable` the Downloaded row is text only and the click handler is never
            // offered.
            if (deletable) PlainButtonPiece(stringResource(R.string.media_delete_download), onClick)
        }
    }
}

@Composable
private fun PlayButton(playing: Boolean, onClick: () -> Unit) {
    // Idle, the first commit's play label (auth.TextButtonContent); playing, the pause label.
    Button(onClick = onClick) { if (playing) Text(stringResource(R.string.lists_pause)) else TextButtonContent() }
}

@Composable
private fun TopBar(title: String, navController: NavHostController, onSearch: (() -> Unit)? = null) {
    // Back always pops the nav back stack. onSearch defaults to null, and every screen here calls
    // TopBar without it.
    TopBarPiece(title, onBack = { navController.popBackStack() }, stringResource(R.string.lists_search), onSearch)
}

@Composable
private fun Loading() {
    // Spans the full width and centres the spinner, so it works as a row above content as well as
    // alone.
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
    // Read during composition because LocalContext is only readable there; the effect captures it.
    val context = LocalContext.current
    // Typed Any? because EffectHandler writes into it. Only an AppException value is shown as a
    // dialog.
    val error = remember { mutableStateOf<Any?>(null) }
    // Keyed on the view model: collection starts once, is cancelled when the screen leaves, and
    // restarts only for a new view model.
    LaunchedEffect(viewModel) {
        // A link to share is offered here; every other event goes through the first commit's
        // effect handler.
        val handler = EffectHandler(navController, null, context, context as? Activity, error)
        // Events other than ExternalUrl and ConfigService fall through the when and are ignored.
        // The share chooser adds FLAG_ACTIVITY_NEW_TASK so it can start from a non-Activity
        // context.
        c0_2.k(viewModel).collect { event ->
            when (event) {
                is ExternalUrl -> context.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url), null)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                is ConfigService -> handler.emit(event)
            }
        }
    }
    (error.value as? AppException)?.let { shown ->
        ErrorDialogPiece(shown.message ?: stringResource(R.string.error_400), ActionCallback({}, error))
    }
}
