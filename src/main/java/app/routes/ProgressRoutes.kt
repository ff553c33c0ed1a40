/*
 * Draws the progress routes: the three rating steps (score, face, note), the weekly and monthly
 * views, a day's detail, and two group pages. Each screen collects its view model's state flow for
 * drawing and passes taps back as events or calls. One-time effects go through ScreenEvents, which
 * hands the ones it recognises to EffectHandler and routes any AppException the handler raises to
 * the screen's own ErrorMessage dialog. dayOf turns stored progress dates into calendar days for
 * labels and formatting.
 */
package app.routes

import app.playlist.details.LifecycleEventHandler
import effects.OnLifecycleEvent
import android.app.Activity
import app.effects.EffectHandler
import app.ui.color.ConfigService
import app.challenges.SwitchLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import app.ui.support.UiUtils
import app.ui.content2.ProgressCalendarContent
import app.compose.ClickAction
import uishims.jvmFunction1
import uishims.kotlinFunction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.errors.AppException
import app.main.SideRoute
import app.progress.detail.LoadProgressLambda
import app.progress.detail.ScreenContentLambda
import app.progress.detail.ShowPageLambda
import app.trackprogress.monthly.LoadMonthProgressJob
import app.trackprogress.monthly.ScopeLaunchAction
import app.mediaplayer.ScreenActionHandler
import app.ui.content2.Smile
import app.weeklyprogress.CategoryEvent
import app.weeklyprogress.DareFileEvent
import app.weeklyprogress.PlayerEvent
import app.weeklyprogress.ProgressAnimationCoroutine
import app.weeklyprogress.Range
import app.weeklyprogress.Toggle
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.lukelorusso.verticalseekbar.VerticalSeekBar
import com.torvitor.android.R
import com.torvitor.android.ui.screen.board.BoardViewModel
import com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel
import com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import h7.ProgressSliderFactory
import h7.SetSliderProgress
import h7.saveDayScore
import progresscalendar.MonthlyProgressCalendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import w2.c0_2
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

/** Carries out a view model's one-time events: navigation, back, an error to show. */
@Composable
private fun ScreenEvents(events: Flow<Any>, navController: NavHostController, onError: (AppException) -> Unit) {
    // The effect is keyed on the flow, so a different flow object restarts collection. The handler
    // is built once per collection and shares the error state it may fill.
    val context = LocalContext.current
    val error = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(events) {
        val handler = EffectHandler(navController, null, context, context as? Activity, error)
        // Only ConfigService events reach the handler; anything else on the flow is dropped.
        events.collect { event -> if (event is ConfigService) handler.emit(event) }
    }
    // The error the handler sets goes to the screen's own dialog.
    LaunchedEffect(error.value) {
        (error.value as? AppException)?.let { shown ->
            error.value = null
            // The state is cleared before onError runs, so the effect re-keys to null and a later
            // error, even the same object, starts it again. From here the screen holds the error
            // itself.
            onError(shown)
        }
    }
}

/**
 * This overload hands c0_2.k's result for the view model to the Flow overload above.
 */
@Composable
private fun ScreenEvents(viewModel: ViewModel, navController: NavHostController, onError: (AppException) -> Unit) =
    ScreenEvents(c0_2.k(viewModel), navController, onError)

/** The error a screen shows until the user closes it. */
@Composable
private fun ErrorMessage(error: AppException?, onDismiss: () -> Unit) {
    if (error == null) return
    // The text is the exception's message if it has one, else its messageRes, else progress_error;
    // a null message with messageRes 0 shows progress_error.
    ErrorDialogPiece(error.message ?: stringResource(if (error.messageRes != 0) error.messageRes else R.string.progress_error), onDismiss)
}

/** Progress dates are epoch seconds already shifted to the user's day. */
private fun dayOf(date: Long): LocalDate = LocalDate.ofEpochDay(Math.floorDiv(date, 86400L))

/** rate_day_score/{progressId}: the anxiety level on the vertical slider, 1 to 10. */
@Composable
fun RateDayScoreScreen(navController: NavHostController, viewModel: RateDayScoreViewModel) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // This screen keeps no error of its own, so the error callback is empty.
    ScreenEvents(viewModel, navController) {}
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.rate_day_score_title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        // The scores 10 to 1 beside the slider, the chosen one marked (UiUtils.renderStepIndicator).
        Row(Modifier.weight(1f).padding(top = 16.dp)) {
            UiUtils.renderStepIndicator(state.score, 0, currentComposer, Modifier.fillMaxHeight())
            // The slider is a platform VerticalSeekBar inside AndroidView. The factory builds it
            // once with the theme colours turned to ARGB ints, and update re-applies state.score
            // whenever a new score recomposes, so the view follows the state rather than holding
            // its own.
            AndroidView(
                factory = ProgressSliderFactory(
                    48, colors.surfaceVariant.toArgb(), colors.primary.toArgb(), colors.tertiary.toArgb(), 24,
                    colors.onPrimary.toArgb(), 24,
                    // The slider's positions 0 to 9 are the scores 1 to 10.
                    { position -> ScreenActionHandler(9, viewModel)(position + 1) },
                ),
                modifier = Modifier.fillMaxHeight().width(96.dp),
                update = { SetSliderProgress(state.score)(it as VerticalSeekBar) },
            )
        }
        // Saving runs in the composition's scope and is cancelled if the screen leaves first.
        ButtonPiece(stringResource(R.string.rate_day_next), { scope.launch { saveDayScore(viewModel) } }, Modifier.fillMaxWidth().padding(top = 16.dp))
    }
}

/** rate_day_smile/{progressId}/{anxietyLevel}: the general feel, one of five faces. */
@Composable
fun RateDaySmileScreen(navController: NavHostController, viewModel: RateDaySmileViewModel) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    ScreenEvents(viewModel, navController) {}
    val face = rememberVectorPainter(Icons.Filled.Face)
    // Five fixed colours give the faces levels 1 to 5 by list position; the list is rebuilt on
    // each recomposition.
    val smiles = listOf(0xFFD32F2F, 0xFFF57C00, 0xFFFBC02D, 0xFF7CB342, 0xFF388E3C)
        .mapIndexed { index, color -> Smile(face, Color(color), index + 1) }
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.rate_day_smile_title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Row(Modifier.padding(vertical = 32.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (smile in smiles) {
                // A generalFeel of 0, which no face has, leaves every face unmarked.
                val chosen = smile.level == state.generalFeel
                // The click goes through ClickAction and the kotlinFunction and jvmFunction1
                // adapters, which carry the face's level to the view model's handler.
                IconButton(
                    kotlinFunction(ClickAction(smile.level, 0, jvmFunction1 { level: Int -> ScreenActionHandler(10, viewModel)(level); Unit })),
                    Modifier.size(56.dp).background(if (chosen) smile.color.copy(alpha = 0.25f) else Color.Transparent, CircleShape),
                ) {
                    Icon(smile.icon, smile.level.toString(), tint = smile.color)
                }
            }
        }
        // Next is disabled while generalFeel is 0, the value no face sets.
        ButtonPiece(stringResource(R.string.rate_day_next), { scope.launch { viewModel.saveSmile() } }, enabled = state.generalFeel != 0)
    }
}

/** rate_day_text/{progressId}/{anxietyLevel}/{generalFeel}: the day's note; saving creates or edits the progress. */
@Composable
fun RateDayTextScreen(navController: NavHostController, viewModel: RateDayTextViewModel) {
    val state by viewModel.uiState.collectAsState()
    var error by remember { mutableStateOf<AppException?>(null) }
    // An error raised through the effects fills error, which ErrorMessage below shows until it is
    // dismissed.
    ScreenEvents(viewModel, navController) { error = it }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.rate_day_text_title), style = MaterialTheme.typography.headlineSmall)
        // The date shows as day, full month name and year in the state's locale, taken from the
        // day dayOf derives.
        Text(DateTimeFormatter.ofPattern("d MMMM yyyy", state.locale).format(dayOf(state.date)))
        // Each keystroke goes to the view model while the field shows state.description, so the
        // text changes only once the state does.
        OutlinedTextField(
            state.description,
            { text -> ScreenActionHandler(11, viewModel)(text) },
            Modifier.fillMaxWidth().height(160.dp),
            label = { Text(stringResource(R.string.rate_day_text_hint)) },
        )
        // saveProgress is called directly, not launched in a scope here.
        ButtonPiece(stringResource(R.string.rate_day_save), { viewModel.saveProgress() })
    }
    ErrorMessage(error) { error = null }
}

/** weekly_progress/{showAnimation}: the week's ratings, the count, the daily dare, the quote and the reminder. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeeklyProgressScreen(navController: NavHostController, viewModel: WeeklyProgressViewModel) {
    // uiState is kept as the State object, not only its value, because ProgressAnimationCoroutine
    // receives the State itself.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    ScreenEvents(viewModel, navController) {}
    // Each start loads the week's list (LifecycleEventHandler kind 6).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(6, viewModel) })
    // The "day rated" badge, animated once after a rating.
    val offsetX = remember { mutableStateOf<Any?>(0f) }
    // Each value is held as Any? and cast to Float when drawn. scale starts at 0, so the star
    // stays invisible until the coroutine changes it, and alpha starts at 1.
    val offsetY = remember { mutableStateOf<Any?>(0f) }
    val scale = remember { mutableStateOf<Any?>(0f) }
    val rotation = remember { mutableStateOf<Any?>(0f) }
    val alpha = remember { mutableStateOf<Any?>(1f) }
    // Keyed on Unit, the animation coroutine starts once each time the screen enters composition.
    LaunchedEffect(Unit) { ProgressAnimationCoroutine(viewModel, uiState, offsetX, offsetY, scale, rotation, alpha) }
    val onEvent = state.eventHandler
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                // Back sends PlayerEvent.BACK and the month action sends PlayerEvent.LOAD, the
                // same event the week card sends.
                TopBarPiece(stringResource(R.string.progress_week_title), { onEvent(PlayerEvent.BACK) }, stringResource(R.string.progress_month_open), { onEvent(PlayerEvent.LOAD) })
                Text(stringResource(R.string.progress_quantity, state.quantity))
            }
            // The week card (AuthUtils.showProgressChart): the week's days, the rated ones marked; it opens the month.
            item {
                ProgressCalendarContent(state.currentDate, state.progressesOfWeek.orEmpty(), state.locale, Modifier.fillMaxWidth()) {
                    onEvent(PlayerEvent.LOAD)
                }
            }
            // The empty message and the rating steps appear only while the week has no progress, a
            // null list counting as empty.
            val week = state.progressesOfWeek.orEmpty()
            if (week.isEmpty()) {
                item { Text(stringResource(R.string.progress_week_empty)) }
                // How a day is rated, step by step (the first commit's SwitchLambda kind 5).
                (SwitchLambda(5) as LazyListScope.() -> Unit)(this)
            }
            // Each row opens the detail route with the progress's raw date appended after a slash.
            items(week) { progress ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        navController.navigate("${SideRoute.PROGRESS_DETAIL.routeName}/${progress.date}")
                    }.padding(vertical = 8.dp),
                ) {
                    // dayOf floors the seconds to days: 172800 is epoch day 2, and -1 is day -1
                    // rather than 0.
                    Text(dayOf(progress.date).dayOfWeek.getDisplayName(TextStyle.FULL, state.locale), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.progress_anxiety, progress.anxiety) + " · " + stringResource(R.string.progress_feel, progress.generalFeel))
                }
            }
            // The daily dare row appears only while a file is set; tapping it sends DareFileEvent
            // with that file.
            state.dailyDareFile?.let { file ->
                item {
                    Column(Modifier.fillMaxWidth().clickable { onEvent(DareFileEvent(file)) }.padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.progress_daily_dare), style = MaterialTheme.typography.titleMedium)
                        Text(file.fileName)
                    }
                }
            }
            state.category?.let { category ->
                item {
                    // a tap sends the category while it has a product to play (the first commit's ClickHandlerLambda kind 3)
                    @Suppress("UNCHECKED_CAST")
                    val onClick = app.profile.ClickHandlerLambda(category.products.firstOrNull(), onEvent, category, 3) as () -> Unit
                    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.progress_recommended), style = MaterialTheme.typography.titleMedium)
                        Text(category.name)
                        category.products.firstOrNull()?.let { Text(it.name, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
            // The quote row appears only when the quote is non-empty.
            if (state.quote.isNotEmpty()) item { Text(state.quote, style = MaterialTheme.typography.bodyLarge) }
            item {
                // The reminder card, as the notifications screen draws it: its button (while on) opens the time picker.
                ReminderCardPiece(state.reminderChecked, "%02d:%02d".format(state.hour, state.minute), { onEvent(Toggle(it)) }) { onEvent(PlayerEvent.EXPAND) }
            }
        }
        // graphicsLayer reads the offsets, scale and rotation while drawing the layer, so changes
        // to them redraw without recomposing. alpha is read during composition, so its changes
        // recompose.
        if (state.showAnimation) {
            Icon(
                Icons.Filled.Star, null,
                Modifier.align(Alignment.Center).size(96.dp).graphicsLayer {
                    translationX = offsetX.value as Float
                    translationY = offsetY.value as Float
                    scaleX = scale.value as Float
                    scaleY = scale.value as Float
                    rotationZ = rotation.value as Float
                }.alpha(alpha.value as Float),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
    // rememberTimePickerState takes the hour and minute only when created, so the picker keeps the
    // user's changes while open. It is forgotten when the dialog closes, so the next opening
    // starts from the state's time again. OK sends Range with the picked values, and dismissing
    // sends PlayerEvent.RESTORE.
    if (state.showTimePicker) {
        val picker = rememberTimePickerState(state.hour, state.minute, true)
        AlertDialog(
            onDismissRequest = { onEvent(PlayerEvent.RESTORE) },
            confirmButton = { TextButton({ onEvent(Range(picker.hour, picker.minute)) }) { Text(stringResource(R.string.progress_ok)) } },
            text = { TimePicker(picker) },
        )
    }
}

/** monthly_progress: the month's calendar with the rated days marked; a marked day opens its detail. */
@Composable
fun MonthlyProgressScreen(navController: NavHostController, viewModel: MonthlyProgressViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    ScreenEvents(viewModel, navController) {}
    val scope = rememberCoroutineScope()
    // The current month is fixed once per composition, so the calendar's range (two years back, up
    // to that month) does not move while the screen stays open.
    val current = remember { YearMonth.now() }
    val calendar = rememberCalendarState(startMonth = current.minusYears(2), endMonth = current, firstVisibleMonth = current)
    LaunchedEffect(calendar) {
        // snapshotFlow emits the first visible month at start and after each scroll.
        // distinctUntilChanged drops repeats, so each month change, the first included, runs one
        // load.
        snapshotFlow { calendar.firstVisibleMonth.yearMonth }.distinctUntilChanged().collect {
            LoadMonthProgressJob(calendar, viewModel).run()
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TopBarPiece(null, onBack = { navController.popBackStack() })
        // Direction 1 shows the month before, 0 the month after.
        MonthlyProgressCalendar(
            calendar, uiState.locale, Modifier, uiState.progressesOfMonth.orEmpty(),
            ScopeLaunchAction(scope, calendar, 1), ScopeLaunchAction(scope, calendar, 0), {},
            { progress -> ScreenActionHandler(8, viewModel)(progress) },
            currentComposer, 0, 0,
        )
    }
}

/** progress_detail/{timestamp}: the day's progress; edit it (the rating steps) or delete it. */
@Composable
fun ProgressDetailScreen(navController: NavHostController, viewModel: ProgressDetailViewModel) {
    val state by viewModel.state.collectAsState()
    var error by remember { mutableStateOf<AppException?>(null) }
    // The flow is remembered per view model so ScreenEvents' effect keeps a single collector; a
    // new flow on each recomposition would restart it. receiveAsFlow on the channel delivers each
    // event to one collector only.
    ScreenEvents(remember(viewModel) { viewModel.events.receiveAsFlow() }, navController) { error = it }
    val progress = state.userProgress
    // Without a user progress, only a back bar and a message show.
    if (progress != null) {
        // Both actions launch in viewModelScope, so they complete even if the screen leaves; the
        // content's builder is then invoked with ().
        ScreenContentLambda(
            state.locale, progress, Modifier,
            { viewModel.viewModelScope.launch(block = LoadProgressLambda(viewModel, progress)) },
            { viewModel.viewModelScope.launch(block = ShowPageLambda(viewModel, progress.id)) },
            { navController.popBackStack() },
        )()
    } else {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            TopBarPiece(null, onBack = { navController.popBackStack() })
            Text(stringResource(R.string.progress_detail_none))
        }
    }
    ErrorMessage(error) { error = null }
}

/** zoom_group/{link}: the support group, joined through its meeting link. */
@Composable
fun GroupZoomScreen(navController: NavHostController, viewModel: GroupZoomViewModel) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TopBarPiece(stringResource(R.string.zoom_group_title), onBack = { navController.popBackStack() })
        ButtonPiece(stringResource(R.string.zoom_group_join), {
            // ACTION_VIEW lets the system choose an app for the link, parsed from the state as it
            // is when tapped.
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(state.link)))
        })
    }
}

/** buddy_group: what the buddy group is. */
@Composable
fun BuddyGroupScreen(navController: NavHostController, viewModel: BoardViewModel) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TopBarPiece(stringResource(R.string.buddy_group_title), onBack = { navController.popBackStack() })
        Text(stringResource(R.string.buddy_group_text))
    }
}
