/*
 * Compose screens for the three media routes: video, the daily inspirations pager, and audio. Each
 * collects its view model's state and, instead of ScreenEvents, collects the view model's uiEvents
 * in a LaunchedEffect keyed on that view model. The daily screen handles only errors, while the
 * audio screen also navigates and shares. The private isPlaying turns a media3 Player's listener
 * callbacks into Compose state for the video controls. Player lifetime follows the screen: the
 * daily screen forwards lifecycle events and sends Release on dispose, and the audio screen ties
 * an activity effect to its own disposal.
 */
package app.routes

import app.playlist.details.LifecycleEventHandler
import effects.OnLifecycleEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.signup.screenAction
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.navigation.NavHostController
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.style.TextAlign
import android.content.Intent
import android.view.View
import app.ui.color.ExternalUrl
import app.ui.color.NavigateWithArgument
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.mediaplayer.ActivityActionLambda
import app.mediaplayer.ProgressIndicatorContent
import app.mediaplayer.TitleBar
import app.mediaplayer.ToolbarLambdas
import app.mediaplayer.VisibilityIconContent
import controls.MainEvent
import playerscreen.AudioPlayerContent
import uishims.packedOf
import app.base.uiEvents
import app.main.MainRoute
import app.main.SideRoute
import app.mediaplayer.DeleteDownloadAction
import app.mediaplayer.FileItemState
import app.mediaplayer.PlayerActionClick
import app.playback.PlayerView
import app.ui.color.Navigate
import audioplayer.AudioPlayerAction
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import controls.SeekTo
import controls.SkipBack
import controls.SkipForward
import controls.UiEvent
import downloadicon.DownloadIcon
import downloadicon.Downloading
import model.FavoriteState
import app.ui.color.ErrorDialog
import app.vallarel.DailyPagerContent
import app.vallarel.Pause
import app.vallarel.PlaceholderStyles
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.vallarel.RefreshAction
import app.vallarel.Release
import app.videoplayer.VideoPlayerBackAction
import controls.videoControls
import uishims.asComposable
import player.videoPlayer
import com.torvitor.android.R
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import com.torvitor.android.ui.screen.video.VideoPlayerViewModel

/** Whether [player] is playing, kept up to date by a listener. */
@Composable
private fun isPlaying(player: Player): Boolean {
    // Seeded from player.isPlaying so the first frame is already right; remember(player) starts
    // again for a new player.
    var playing by remember(player) { mutableStateOf(player.isPlaying) }
    // Keyed on the player: the listener is removed when the screen leaves or the player changes,
    // so an old player cannot write into this state.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Writing the snapshot state recomposes every caller that read the returned value.
                playing = isPlaying
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    return playing
}

/**
 * "video_player/{mediaId}/{base64VideoUri}/{isRewindable}/{isLocal}": the video the view model
 * handed to the media controller (player.videoPlayer, with the player view's seek bar when the
 * video [may be rewound][app.videoplayer.ViewState.isRewindable]), with play/pause, the time and
 * close (controls.videoControls).
 */
@Composable
internal fun VideoPlayerScreen(navController: NavHostController, viewModel: VideoPlayerViewModel) {
    val state by viewModel.uiState.collectAsState()
    // One remembered close action serves both the system back press and the close control.
    val close = remember(viewModel, navController) { VideoPlayerBackAction(viewModel, navController) }
    // Overrides system back with the close action.
    BackHandler(onBack = close)
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val player = state.exoPlayer
        // A spinner shows until the view model provides exoPlayer.
        if (player == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        } else {
            videoPlayer(player, state.isRewindable, state.performClick, Modifier.fillMaxSize(), null, currentComposer, 0)
            val playing = isPlaying(player)
            // Play and pause go through viewModel.controller, not the player, while `playing`
            // comes from the player's listener.
            val playClick = { if (playing) viewModel.controller.pause() else viewModel.controller.play() }
            // the time as the audio player shows it (m:ss, h:mm:ss from an hour on)
            videoControls(playing, app.mediaplayer.StringFormatter.formatTime(state.position), state.isRewindable, close, playClick, currentComposer, 0)
        }
    }
}

/**
 * "daily_inspirations/{dareFileId}": the pager of the recent daily inspirations on the view
 * model's own player; a tap plays or pauses, the page shown is played and its neighbours cached.
 * The player pauses with the screen and is released when it leaves.
 */
@Composable
fun DailyInspirationsScreen(navController: NavHostController, viewModel: VallaRelViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    // null means no error; a non-null message replaces the pager area with the retry column.
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        // Only ErrorDialog events are handled; any other event is dropped.
        viewModel.uiEvents.collect { event ->
            if (event is ErrorDialog) error = event.exception.message.orEmpty()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and the view model. Dispose removes the observer and sends
    // Release, which also happens if either key changes.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            // Stopping pauses the reading (the first commit's LifecycleEventHandler kind 12).
            LifecycleEventHandler(12, viewModel)(null, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            viewModel.onAction(Release)
        }
    }
    // Int.MAX_VALUE / 2 is 1073741823; starting in the middle of Int.MAX_VALUE pages leaves room
    // to swipe either way.
    val middle = Int.MAX_VALUE / 2
    val pagerState = rememberPagerState(initialPage = middle) { Int.MAX_VALUE }
    val loaded = state.files.isNotEmpty()
    // Runs each time `loaded` changes and scrolls only when it turns true. A negative
    // initialPosition counts as 0, so initialPosition 2 lands on page 1073741825.
    LaunchedEffect(loaded) {
        if (loaded) pagerState.scrollToPage(middle + state.initialPosition.coerceAtLeast(0))
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val message = error
        // The order decides what shows: the pager whenever files exist, even after an error; the
        // error only when there are none; otherwise the spinner.
        when {
            loaded -> HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                // A page's events go through the first commit's bound reference (app.signup.ScreenActionHandler kind 9).
                DailyPagerContent(page, remember(viewModel) { screenAction(viewModel, "onEvent", 9) }, state, pagerState)
            }
            message != null -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(message, color = Color.White)
                // The error is cleared before the refresh, so the spinner shows while loading
                // again.
                ButtonPiece(stringResource(R.string.media_retry), { error = null; RefreshAction(viewModel)() }, Modifier)
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        // stringResource is composable and cannot run inside the semantics lambda, so the label is
        // read here.
        val closeLabel = stringResource(R.string.media_close)
        // Drawn last in the Box, so the close button stays on top of the pager, error or spinner.
        IconButton(
            onClick = { navController.popBackStack() },
            modifier = Modifier.align(Alignment.TopEnd).semantics { contentDescription = closeLabel },
            content = PlaceholderStyles.defaultStyle.asComposable(),
        )
    }
}

/**
 * "audio_player/{dareFileId}/{productId}": the first commit's player pieces over the view model's
 * state. A toolbar with the cast button (ActivityActionLambda), share (ToolbarLambdas), favourite,
 * download and the visibility toggle (VisibilityIconContent); the title bar (TitleBar: close,
 * title, play and pause) over the progress line (ProgressIndicatorContent); the description; and
 * the player's content (AudioPlayerContent: the artwork and, while the file plays, the seek bar,
 * the times and 10 s back and forward), which the toggle shows or hides. The player turns with
 * the device while it shows (ActivityActionLambda's orientation effect). Deleting a download asks
 * first (DeleteDownloadAction); sign-in and the paywall open when the view model sends there.
 */
@Composable
fun AudioPlayerScreen(navController: NavHostController, viewModel: AudioPlayerViewModel) {
    // Recomposes on each state emission; dareFile, playerState, progress and duration all come
    // from it.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on the view model, so collection runs once for each view model while the screen is
    // shown.
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                // the paywall and sign-in routes take arguments (as the other screens send them)
                is Navigate -> navController.navigate(
                    when (event.destination) {
                        // These two routes need appended arguments: "/true" for the subscription
                        // route and "/true/false" for auth. Any other destination is navigated to
                        // by its bare routeName.
                        SideRoute.SUBSCRIPTION -> "${SideRoute.SUBSCRIPTION.routeName}/true"
                        MainRoute.AUTH -> "${MainRoute.AUTH.routeName}/true/false"
                        else -> event.destination.routeName
                    }
                )
                is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}", event.builder)
                is ErrorDialog -> error = event.exception.message.orEmpty()
                // the file's link, to share (the share button: ResolveFileUriJob)
                is ExternalUrl -> context.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url), null)
                )
            }
        }
    }
    val activity = context.findActivity()
    // The kind-1 lambda returns the DisposableEffectResult itself, hence the cast; the cleanup it
    // returns runs when the screen leaves or the activity changes.
    DisposableEffect(activity) { ActivityActionLambda(activity, 1)(this) as DisposableEffectResult }
    val confirmDelete = remember { mutableStateOf(false) }
    // rememberSaveable keeps the show/hide choice across configuration changes such as rotation,
    // which plain remember would reset.
    var visible by rememberSaveable { mutableStateOf(true) }
    val file = state.dareFile
    val colors = MaterialTheme.colors
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The factory runs once, building the 48 dp view from the kind-0 lambda with the
            // AndroidView's own context.
            AndroidView(factory = { context -> ActivityActionLambda(activity, 0)(context) as View }, modifier = Modifier.size(48.dp))
            Spacer(Modifier.weight(1f))
            // Share, favourite and download appear only once the file has loaded; the visibility
            // toggle is always there.
            if (file != null) {
                val share = stringResource(R.string.media_share)
                IconButton(
                    onClick = { viewModel.onEvent(AudioPlayerAction.UrlClicked) },
                    modifier = Modifier.semantics { contentDescription = share },
                    content = ToolbarLambdas.toolbarLambdaA.asComposable(),
                )
                IconButton(onClick = { viewModel.onEvent(AudioPlayerAction.FavoriteClicked) }) {
                    Icon(
                        if (file.favorite == FavoriteState.Favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(R.string.media_favourite),
                    )
                }
                val icon = state.downloadIconState
                // The label follows the download icon state: progress while Downloading, the
                // delete text once Downloaded, and the download text otherwise.
                TextButton(onClick = DeleteDownloadAction(icon, viewModel, confirmDelete)) {
                    Text(
                        when (icon) {
                            is Downloading -> stringResource(R.string.media_downloading, icon.progress)
                            DownloadIcon.Downloaded -> stringResource(R.string.media_delete_download)
                            else -> stringResource(R.string.media_download)
                        }
                    )
                }
            }
            // The label names the action a tap performs: while visible it reads as hide.
            val toggle = stringResource(if (visible) R.string.media_hide_player else R.string.media_show_player)
            IconButton(
                onClick = { visible = !visible },
                modifier = Modifier.semantics { contentDescription = toggle },
                content = VisibilityIconContent(packedOf(colors.onSurface), if (visible) 0 else 1).asComposable(),
            )
        }
        // return@Column stops the layout here, but the confirmation dialog after the Column is
        // still evaluated.
        if (file == null) {
            CircularProgressIndicator(Modifier.padding(32.dp).align(Alignment.CenterHorizontally))
            return@Column
        }
        // A single callback carries every player event, from the title bar and from
        // AudioPlayerContent.
        val onPlayerEvent: (UiEvent) -> Unit = { viewModel.onPlayerEvent(it) }
        // The play action depends on playerState: Idle or Stop sends PlayFile, and any other state
        // lets PlayerActionClick build the event from that state.
        TitleBar.draw(
            0,
            packedOf(colors.onSurface),
            packedOf(colors.onSurface),
            packedOf(colors.surface),
            state.playerState,
            ButtonDefaults.buttonColors(backgroundColor = colors.surface, contentColor = colors.primary),
            currentComposer,
            Modifier,
            file.name,
            { navController.popBackStack() },
            when (state.playerState) {
                // nothing is loaded yet (or playback stopped): start the file
                FileItemState.Idle, FileItemState.Stop -> ({ onPlayerEvent(MainEvent.PlayFile) })
                else -> PlayerActionClick(state.playerState) { onPlayerEvent(it as UiEvent) }
            },
        )
        // Flooring the duration at 1 keeps ProgressIndicatorContent from getting zero. Before the
        // duration is known, 0 becomes 1 and progress 5000 is clamped to 1, a full bar.
        val duration = state.duration.coerceAtLeast(1L)
        // propagateMinConstraints passes the Box's full-width minimum down, so the indicator spans
        // the row.
        Box(Modifier.fillMaxWidth(), propagateMinConstraints = true) {
            ProgressIndicatorContent(state.progress.coerceIn(0L, duration), duration).asComposable()()
        }
        Text(file.description, Modifier.fillMaxWidth().padding(16.dp), textAlign = TextAlign.Center)
        // weight(1f) gives the player content the remaining height; `visible` decides whether it
        // shows.
        AudioPlayerContent(visible, state.progress, state.duration, state.playerState, Modifier.weight(1f).fillMaxWidth(), onPlayerEvent, currentComposer, 0)
    }
    // Outside the Column, so the dialog can appear whether or not the file has loaded. Cancel only
    // clears the flag, and confirm runs DeleteDownloadAction with the current download state.
    if (confirmDelete.value) {
        ConfirmDialogPiece(
            stringResource(R.string.media_delete_download_question), null, R.string.media_cancel, R.string.media_delete_download,
            { confirmDelete.value = false }, DeleteDownloadAction(viewModel, state.downloadIconState, confirmDelete),
        )
    }
    // an error, as the first commit's ActionButtonRow shows it ("Oops!", the message, OK)
    error?.let { message -> ErrorDialogPiece(message) { error = null } }
}
