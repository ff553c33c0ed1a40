package app.routes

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
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import app.compose.MarqueeText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.style.TextAlign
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
import downloadicon.MoveAction
import model.FavoriteState
import app.ui.color.ErrorDialog
import app.vallarel.DailyPagerContent
import app.vallarel.Pause
import app.vallarel.RefreshAction
import app.vallarel.Release
import app.videoplayer.VideoPlayerBackAction
import com.torvitor.android.R
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import com.torvitor.android.ui.screen.video.VideoPlayerViewModel

/** m:ss of a position in ms. */
private fun playTime(ms: Long): String {
    val seconds = ms.coerceAtLeast(0L) / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/** Whether [player] is playing, kept up to date by a listener. */
@Composable
private fun isPlaying(player: Player): Boolean {
    var playing by remember(player) { mutableStateOf(player.isPlaying) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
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
 * handed to the media controller, with play/pause, the time and close; the seek bar is there only
 * when the video [may be rewound][app.videoplayer.ViewState.isRewindable].
 */
@Composable
internal fun VideoPlayerScreen(navController: NavHostController, viewModel: VideoPlayerViewModel) {
    val state by viewModel.uiState.collectAsState()
    val close = remember(viewModel, navController) { VideoPlayerBackAction(viewModel, navController) }
    BackHandler(onBack = close)
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val player = state.exoPlayer
        if (player == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        } else {
            PlayerView(player, false, state.performClick, Modifier.fillMaxSize()) {}
            val playing = isPlaying(player)
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
                if (state.isRewindable && player.duration > 0) {
                    Slider(
                        value = state.position.toFloat().coerceIn(0f, player.duration.toFloat()),
                        onValueChange = { viewModel.controller.seekTo(it.toLong()) },
                        valueRange = 0f..player.duration.toFloat(),
                    )
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Button(onClick = { if (playing) viewModel.controller.pause() else viewModel.controller.play() }) {
                        Text(stringResource(if (playing) R.string.media_pause else R.string.media_play))
                    }
                    Text(playTime(state.position), color = Color.White)
                }
            }
            IconButton(onClick = close, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.media_close), tint = Color.White)
            }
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
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            if (event is ErrorDialog) error = event.exception.message.orEmpty()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) viewModel.onAction(Pause)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            viewModel.onAction(Release)
        }
    }
    val middle = Int.MAX_VALUE / 2
    val pagerState = rememberPagerState(initialPage = middle) { Int.MAX_VALUE }
    val loaded = state.files.isNotEmpty()
    LaunchedEffect(loaded) {
        if (loaded) pagerState.scrollToPage(middle + state.initialPosition.coerceAtLeast(0))
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val message = error
        when {
            loaded -> HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                DailyPagerContent(page, viewModel::onAction, state, pagerState)
            }
            message != null -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(message, color = Color.White)
                Button(onClick = { error = null; RefreshAction(viewModel)() }) { Text(stringResource(R.string.media_retry)) }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.media_close), tint = Color.White)
        }
    }
}

/**
 * "audio_player/{dareFileId}/{productId}": the file's title and description, favourite and
 * download buttons, the position with a seek bar, 10 s back and forward and play/pause. Deleting
 * a download asks first (DeleteDownloadAction); sign-in and the paywall open when the view model
 * sends there.
 */
@Composable
fun AudioPlayerScreen(navController: NavHostController, viewModel: AudioPlayerViewModel) {
    val state by viewModel.state.collectAsState()
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                // the paywall and sign-in routes take arguments (as the other screens send them)
                is Navigate -> navController.navigate(
                    when (event.destination) {
                        SideRoute.SUBSCRIPTION -> "${SideRoute.SUBSCRIPTION.routeName}/true"
                        MainRoute.AUTH -> "${MainRoute.AUTH.routeName}/true/false"
                        else -> event.destination.routeName
                    }
                )
                is ErrorDialog -> error = event.exception.message.orEmpty()
            }
        }
    }
    val confirmDelete = remember { mutableStateOf(false) }
    val file = state.dareFile
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.media_close))
            }
            Spacer(Modifier.weight(1f))
            if (file != null) {
                IconButton(onClick = { viewModel.onEvent(AudioPlayerAction.FavoriteClicked) }) {
                    Icon(
                        if (file.favorite == FavoriteState.Favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(R.string.media_favourite),
                    )
                }
                val icon = state.downloadIconState
                TextButton(onClick = DeleteDownloadAction(icon, viewModel, confirmDelete)) {
                    Text(
                        when (icon) {
                            is MoveAction -> stringResource(R.string.media_downloading, icon.progress)
                            DownloadIcon.DragEndAction -> stringResource(R.string.media_delete_download)
                            else -> stringResource(R.string.media_download)
                        }
                    )
                }
            }
        }
        if (file == null) {
            CircularProgressIndicator(Modifier.padding(32.dp))
            return@Column
        }
        Spacer(Modifier.weight(1f))
        MarqueeText(file.name, androidx.compose.material.MaterialTheme.typography.h5, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(file.description, textAlign = TextAlign.Center)
        Spacer(Modifier.weight(1f))
        val duration = state.duration.coerceAtLeast(1L)
        Slider(
            value = state.progress.coerceIn(0L, duration).toFloat(),
            onValueChange = { viewModel.onPlayerEvent(SeekTo(it.toLong())) },
            valueRange = 0f..duration.toFloat(),
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(playTime(state.progress))
            Text("-" + playTime(state.duration - state.progress))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.onPlayerEvent(SkipBack) }) { Text(stringResource(R.string.media_back_10)) }
            when (state.playerState) {
                FileItemState.Buffering -> CircularProgressIndicator()
                // nothing is loaded yet (or playback stopped): start the file
                FileItemState.Idle, FileItemState.Stop -> Button(onClick = { viewModel.onPlayerEvent(controls.MainEvent.PlayFile) }) {
                    Text(stringResource(R.string.media_play))
                }
                else -> Button(onClick = PlayerActionClick(state.playerState) { viewModel.onPlayerEvent(it as UiEvent) }) {
                    Text(stringResource(if (state.playerState == FileItemState.Play) R.string.media_pause else R.string.media_play))
                }
            }
            TextButton(onClick = { viewModel.onPlayerEvent(SkipForward) }) { Text(stringResource(R.string.media_forward_10)) }
        }
    }
    if (confirmDelete.value) {
        ConfirmDialogPiece(
            stringResource(R.string.media_delete_download_question), null, R.string.media_cancel, R.string.media_delete_download,
            { confirmDelete.value = false }, DeleteDownloadAction(viewModel, state.downloadIconState, confirmDelete),
        )
    }
    error?.let { message ->
        AlertDialog(
            onDismissRequest = { error = null },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { error = null }) { Text(stringResource(android.R.string.ok)) } },
        )
    }
}
