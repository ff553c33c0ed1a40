/*
 * Builds the home screen in Compose. HomeScreen collects the view model's state and turns it into
 * one lazy list whose sections follow sectionsOf, drawing each with the small card helpers below
 * and the shared category, story and webinar composables. Most taps become events sent to
 * state.onEvent; a few open an Intent or navigate directly. Side effects run next to the list: a
 * start-up coroutine keyed on the view model, a lifecycle observer that reloads after a stop, a
 * collector that routes view-model events to an effect handler, and one-shot rating and share
 * flags that the screen clears in the view model's state as soon as it acts on them. The rate,
 * prompt and error dialogs are drawn after the list.
 */
package app.routes

import androidx.compose.ui.platform.LocalConfiguration
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.category.DareCardContent
import app.category.WebinarContentLambda
import categorylist.CategoryList
import storylist.StoryList
import app.nav.NavArgumentBuilder
import datetime.MillisDate
import java.text.SimpleDateFormat
import layoutdsl.LayoutSetScope
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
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
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import uishims.jvmFunction
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.category.CategoryTapAction
import app.category.DailyDareState
import app.data.HomeBlock
import app.data.PurchaseState
import app.errors.AppException
import app.home.CategoryEvent
import app.home.CodeState
import app.home.HomeState
import app.home.SimpleState
import app.home.HomeStateCoroutine
import app.home.HomeLoadCoroutine
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.home.showNotificationTask
import app.home.updateState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.torvitor.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import app.home.StoryEvent
import app.home.TimedState
import app.main.MainRoute
import app.main.SideRoute
import com.google.android.play.core.review.ReviewManagerFactory
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.home.HomeViewModel
import app.effects.EffectHandler
import app.ui.color.ConfigService
import kotlinx.coroutines.flow.update
import viewmodel.SIGN_IN_PROMPT
import viewmodel.eventSender

/** The sections of home in the order the server's home blocks give; all of them when it gives none. */
private fun sectionsOf(state: HomeState): List<PurchaseState> {
    // Entries that are not HomeBlock are dropped, and distinct keeps the first occurrence of each
    // type, so blocks typed Daily, Story, Daily give the sections Daily, Story.
    val ordered = state.homeBlocks.filterIsInstance<HomeBlock>().map { it.type }.distinct()
    // The fallback lists five fixed sections, so Other only ever appears when a home block has
    // that type.
    return ordered.ifEmpty { listOf(PurchaseState.Categories, PurchaseState.Daily, PurchaseState.Webinar, PurchaseState.Story, PurchaseState.Banner) }
}

/**
 * A full-width elevated card whose whole surface is clickable, with the tag for tests; the detail
 * line is left out when it is null or empty.
 */
@Composable
private fun HomeCard(text: String, detail: String?, tag: String, onClick: () -> Unit) {
    Surface(Modifier.fillMaxWidth().testTag(tag).clickable(onClick = onClick), elevation = 2.dp) {
        Column(Modifier.padding(16.dp)) {
            Text(text, style = MaterialTheme.typography.subtitle1)
            if (!detail.isNullOrEmpty()) Text(detail, style = MaterialTheme.typography.body2)
        }
    }
}

/**
 * The webinar's card: the first commit's content (app.category.WebinarContentLambda kind 1: icon,
 * title, date, the sign-up button, a lock for a user without a subscription) laid out by its
 * ConstraintSet (app.nav.NavArgumentBuilder kind 23).
 */
@Composable
private fun WebinarCard(webinar: app.data.Webinar, subscribed: Boolean, onClick: () -> Unit) {
    // The set does not depend on the webinar, so remember builds it once and later recompositions
    // reuse it.
    val constraints = remember { ConstraintSet { NavArgumentBuilder(23)(LayoutSetScope(this)) } }
    // The first configured locale is used both for turning the millis into a date and for the
    // month name.
    val locale = LocalConfiguration.current.locales[0]
    // webinar.date is read as epoch millis; the pattern gives the full month name, a two-digit day
    // and a four-digit year.
    val date = SimpleDateFormat("MMMM dd, yyyy", locale).format(MillisDate(webinar.date).toDate(locale))
    Surface(Modifier.fillMaxWidth().testTag("webinar").clickable(onClick = onClick), elevation = 2.dp) {
        ConstraintLayout(constraints, Modifier.fillMaxWidth().padding(16.dp)) {
            // The content is called with the current composer from inside the ConstraintLayout, so
            // it draws in that layout's scope, where the set above applies.
            WebinarContentLambda(webinar.title, subscribed, date).invoke(currentComposer, 0)
        }
    }
}

/** Home's categories (categorylist.CategoryList): a card each, in their order; a tap hands the category to onSelect. */
@Composable
internal fun CategoryListContent(items: List<*>, modifier: Modifier, onSelect: Function1<*, *>) {
    // The callback arrives with erased types; the cast lets it be called with each Category as
    // Any?.
    @Suppress("UNCHECKED_CAST") val select = onSelect as (Any?) -> Any?
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Items that are not Category are skipped, so index counts positions among the categories
        // only.
        items.filterIsInstance<Category>().forEachIndexed { index, category -> CategoryItem(category, index) { select(it) } }
    }
}

/** Home's success stories (storylist.StoryList): a card each; a tap hands the story to onSelect. */
@Composable
internal fun StoryListContent(items: List<*>, modifier: Modifier, onSelect: Function1<*, *>) {
    // Same cast as for categories, so the typed story lambda can be called with each DareFile.
    @Suppress("UNCHECKED_CAST") val select = onSelect as (Any?) -> Any?
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Items that are not DareFile are skipped; each card's tag is built from the story's id.
        items.filterIsInstance<DareFile>().forEach { story -> HomeCard(story.name, story.description, "story_${story.id}") { select(story) } }
    }
}

/** A section's title as the first commit draws it (UiUtils.renderSectionTitle: the headline style, 16 dp below). */
@Composable
private fun SectionTitle(text: String) {
    // The shared title renderer is called directly with the current composer, with 8 dp of padding
    // above the title.
    app.ui.support.UiUtils.renderSectionTitle(text, Modifier.padding(top = 8.dp), currentComposer, 0, 0)
}

/**
 * Draws home from the view model's state and wires its side effects. The effects keyed on
 * viewModel run once per view model instance. The effects keyed on a state flag run again each
 * time that flag changes.
 */
@Composable
fun HomeScreen(navController: NavHostController, viewModel: HomeViewModel) {
    // Read through a delegate, so each new state recomposes the screen, and lambdas that read
    // state later see its newest value.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Filled by the effect handler below; the error dialog at the end reads it and sets it back to
    // null on dismiss.
    val error = remember { mutableStateOf<Any?>(null) }

    // Selects the home tab and loads the screen each time it is shown.
    // The main screen's selected tab (a screen of its own, outside the main activity, holds its own).
    val tab = (context.findActivity() as? MainActivity)?.selectedTab ?: remember { mutableStateOf<Any?>(null) }
    // Keyed on the view model, so it starts once per view model and is not restarted by state
    // changes.
    LaunchedEffect(viewModel) {
        (HomeStateCoroutine(tab, null, state.onEvent) as suspend (CoroutineScope) -> Any?).invoke(this)
    }
    // Back in the foreground after a stop, what home shows may be stale (the day's dare, the
    // greeting): HomeLoadCoroutine reloads it.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The scope belongs to this composition, so a reload still running is cancelled when home
    // leaves the composition.
    val scope = rememberCoroutineScope()
    DisposableEffect(lifecycle) {
        // The flag lives inside the effect. The first ON_START after the observer is added finds
        // it false and reloads nothing. Only a start that follows a stop triggers a reload.
        var stopped = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) stopped = true
            if (event == Lifecycle.Event.ON_START && stopped) {
                // Cleared before the launch, so each stop and start pair triggers exactly one
                // reload.
                stopped = false
                // state.onEvent is read when the start arrives, so the reload gets the current
                // handler.
                scope.launch { (HomeLoadCoroutine(viewModel, state.onEvent, null) as suspend (CoroutineScope) -> Any?).invoke(this) }
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer stops it from firing for a screen that is gone. A new lifecycle
        // disposes this one and registers the observer afresh.
        onDispose { lifecycle.removeObserver(observer) }
    }
    // The view model's events go through the first commit's effect handler.
    LaunchedEffect(viewModel) {
        // The activity is passed only when the context is one; error is the state the handler
        // fills for the dialog below.
        val handler = EffectHandler(navController, null, context, context as? Activity, error)
        // Only ConfigService events reach the handler; any other event is dropped.
        viewModel.eventSender.collect { event -> if (event is ConfigService) handler.emit(event) }
    }
    // A rating link asks for the store's in-app review; a share link shares the app.
    LaunchedEffect(state.isRatingDialogVisible) {
        val activity = context as? Activity
        if (state.isRatingDialogVisible) {
            // The flag is cleared before the flow starts. The effect then restarts with false and
            // does nothing, so one request shows the review at most once.
            viewModel._uiState.update { it.copy(isRatingDialogVisible = false) }
            // Without an activity the flag is still cleared, but no review is asked for.
            if (activity != null) {
                val manager = ReviewManagerFactory.create(context.applicationContext ?: context)
                // The review starts only when the request succeeded; a failed request ends
                // quietly.
                manager.requestReviewFlow().addOnCompleteListener { if (it.isSuccessful) manager.launchReviewFlow(activity, it.result) }
            }
        }
    }
    LaunchedEffect(state.isShareDialogVisible) {
        if (state.isShareDialogVisible) {
            // Cleared first for the same reason as the rating flag, so the chooser opens once per
            // request.
            viewModel._uiState.update { it.copy(isShareDialogVisible = false) }
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.home_share_text))
            // The chooser gets no title, and FLAG_ACTIVITY_NEW_TASK is set because the context may
            // not be an Activity.
            context.startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // One scrolling list holds everything: the greeting first, then each section's items in turn,
    // 16 dp padded and 12 dp apart.
    LazyColumn(Modifier.fillMaxSize().testTag("home"), contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A missing user or an empty first name gives the plain greeting; otherwise the
                // greeting names the user.
                val name = state.user?.firstName.orEmpty()
                Text(
                    if (name.isEmpty()) stringResource(R.string.home_greeting) else stringResource(R.string.home_greeting_name, name),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier.weight(1f),
                )
                // The search button only sends SimpleState.empty; handling it is left to the event
                // handler.
                IconButton(onClick = { state.onEvent(SimpleState.empty) }) { Icon(Icons.Default.Search, stringResource(R.string.search_title)) }
            }
            // The quote is shown only when it is neither null nor empty.
            state.quote?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.body1) }
        }
        // Each section adds zero or more items, in the order sectionsOf returns.
        sectionsOf(state).forEach { section ->
            when (section) {
                PurchaseState.Categories -> {
                    // Without category data the section adds nothing at all, not even its title.
                    val categories = state.category
                    if (categories != null) {
                        item { SectionTitle(stringResource(R.string.section_categories)) }
                        // The main categories come first and then the extra ones; a null list
                        // counts as empty.
                        val all = categories.mainCategories.orEmpty() + categories.extraCategories.orEmpty()
                        // Taps on the combined list reach state.onEvent as a CategoryEvent.
                        item { CategoryList(all, Modifier, { category: Category -> state.onEvent(CategoryEvent(category)) }, currentComposer, 0) }
                        categories.masterclassCategory?.let { masterclass ->
                            item { HomeCard(masterclass.name, masterclass.description, "masterclass") { state.onEvent(SimpleState.loading) } }
                        }
                        // The featured category takes all.size as its index, so it continues the
                        // numbering; with 4 main and 2 extra categories it gets 6.
                        categories.wellnessCategory?.let { featured ->
                            item { CategoryItem(featured, all.size) { state.onEvent(CategoryEvent(it)) } }
                        }
                    }
                }
                // Each half of the pair is shown only when it is a DailyDareState. A tap sends the
                // dare's id and product id as a TimedState.
                PurchaseState.Daily -> {
                    (state.categoryPair?.first as? DailyDareState)?.let { daily -> item { DareItem(daily) { state.onEvent(TimedState(daily.id, daily.productId)) } } }
                    (state.categoryPair?.second as? DailyDareState)?.let { evening -> item { DareItem(evening) { state.onEvent(TimedState(evening.id, evening.productId)) } } }
                    // The rate-the-day card is always part of this section, even when neither dare
                    // is shown.
                    item { HomeCard(stringResource(R.string.home_rate_day), null, "rate_day") { state.onEvent(SimpleState.ready) } }
                    // Only DareFile entries count. The whole inspirations item, title included, is
                    // left out when there are none.
                    val inspirations = state.vallaRel.filterIsInstance<DareFile>()
                    if (inspirations.isNotEmpty()) {
                        item {
                            SectionTitle(stringResource(R.string.home_daily_inspirations))
                            // indexOf gives the file's position in the filtered list, taking the
                            // first match when two files are equal.
                            FilePagerPiece(inspirations, "inspiration") { file -> state.onEvent(CodeState(inspirations.indexOf(file))) }
                        }
                    }
                }
                // The section adds nothing without a webinar; isSubscribed is passed so the card
                // can show the lock.
                PurchaseState.Webinar -> state.webinar?.let { webinar ->
                    item { WebinarCard(webinar, state.isSubscribed) { state.onEvent(SimpleState.offline) } }
                }
                PurchaseState.Story -> {
                    state.featuredStory?.let { academy ->
                        item {
                            HomeCard(stringResource(R.string.home_featured_story), null, "featured_story") {
                                // The link is parsed and opened with ACTION_VIEW in whatever app
                                // handles it, with a new-task flag since context may not be an
                                // Activity.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(academy.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }
                    }
                    // The title appears only when there are stories, but the StoryList item below
                    // is always added.
                    if (state.successStories.isNotEmpty()) item { SectionTitle(stringResource(R.string.home_success_stories)) }
                    item { StoryList(state.successStories, Modifier, { story: DareFile -> state.onEvent(StoryEvent(story)) }, currentComposer, 0) }
                }
                // The banner card is always added; its tap sends SimpleState.error.
                PurchaseState.Banner -> item {
                    HomeCard(stringResource(R.string.home_exclusive_banner), null, "exclusive_banner") { state.onEvent(SimpleState.error) }
                }
                // Sections of type Other add no items.
                PurchaseState.Other -> Unit
            }
        }
    }

    // The rate nag: yes marks the app rated and asks for the store's review, no opens support.
    if (state.showDareProView) {
        // Any answer hides the prompt. Only yes sets the rating flag, which starts the review
        // effect above. The notification task gets the answer itself and runs in the view model's
        // scope, so it is not cancelled when home leaves.
        val answer = { agree: Boolean? ->
            viewModel.updateState(showDareProView = false)
            if (agree == true) viewModel._uiState.update { it.copy(isRatingDialogVisible = true) }
            viewModel.viewModelScope.launch { viewModel.showNotificationTask(agree) }
        }
        // Each of the dialog's three callbacks calls answer with a fixed value: null, true or
        // false.
        ui2.ComposeHelpers.RatingDialog(jvmFunction<Unit> { answer(null) }, jvmFunction<Unit> { answer(true) }, Modifier, jvmFunction<Unit> { answer(false) }, currentComposer, 0, 0)
    }

    state.promptToDisplay?.let { prompt ->
        val signIn = prompt == SIGN_IN_PROMPT
        ConfirmDialogPiece(
            stringResource(if (signIn) R.string.home_prompt_sign_in else R.string.home_prompt_unlock), null,
            R.string.action_cancel, if (signIn) R.string.button_log_in else R.string.subscribe_button,
            { viewModel.updateState(promptToDisplay = null) },
        ) {
            // Both the cancel and the confirm button clear the prompt first, so the dialog closes
            // before any navigation.
            viewModel.updateState(promptToDisplay = null)
            // The auth route is given two false arguments and the subscription route one, appended
            // as path segments.
            if (signIn) navController.navigate("${MainRoute.AUTH.routeName}/false/false")
            else navController.navigate("${SideRoute.SUBSCRIPTION.routeName}/false")
        }
    }
    (error.value as? AppException)?.let { shown ->
        ErrorDialogPiece(shown.message ?: stringResource(if (shown.messageRes != 0) shown.messageRes else R.string.error_400)) { error.value = null }
    }
}

/**
 * Wraps the shared category item in a Box tagged with the category's id. The tap handler and the
 * category go to it through CategoryTapAction.
 */
@Composable
private fun CategoryItem(category: Category, index: Int, onClick: (Category) -> Unit) {
    Box(Modifier.testTag("category_${category.id}")) {
        app.ui.showCategoryItem(category, index, true, CategoryTapAction(onClick, category, 0), currentComposer, 0)
    }
}

/**
 * A dare of the day: the first commit's dare card (app.category.DareCardContent kind 0), its date
 * by the duration icon over the image, its name, and a lock while it is not open to the user.
 */
@Composable
private fun DareItem(dare: DailyDareState, onClick: () -> Unit) {
    // The card is tagged with the dare's id; the whole surface takes the tap.
    Surface(Modifier.fillMaxWidth().testTag("dare_${dare.id}").clickable(onClick = onClick), elevation = 2.dp) {
        // The card content is called with the current composer, so it draws inside the Surface
        // above.
        DareCardContent(dare.imageUrl, dare.date, dare.name, dare.isAvailable).invoke(currentComposer, 0)
    }
}

/** The home destination, as the screen effect handler names it. */
val HomeRoute: app.main.Route get() = MainRoute.HOME
