/*
 * Draws several routes' screens: each collects its view model's state flows, feeds them to shared
 * or imported content, and turns taps into view-model calls or navigation. RelaxScreen and
 * SosScreen share CategoryProducts for the load, retry and list states, and productRoute picks
 * where a tapped product leads. Screens that need work on each start register a
 * LifecycleEventHandler through OnLifecycleEvent. One-time outputs (snackbar messages, navigation
 * commands, review requests, back) are collected in LaunchedEffects keyed on the view model, so
 * collection restarts only when the view model changes.
 */
package app.routes

import app.playlist.details.LifecycleEventHandler
import effects.OnLifecycleEvent
import fields.FieldFunctions
import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.animation.BreathStarted
import app.ui.util2.ComposeHelpers
import app.ui.support.UiUtils
import app.ui.animation.BreathStopped
import app.ui.color.ColorStateVariant
import app.ui.color.RequestInAppReview
import app.ui.color.ScreenState
import app.ui2.SosJob
import app.ui2.sendProductSosAction
import app.ui.color.NavigationCommand
import app.ui.animation.BreathScreenContent
import app.ui2.SosButtonContent
import dialogs.ConfirmDialogs
import com.google.android.play.core.review.ReviewManagerFactory
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterEvent
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel
import com.torvitor.android.ui.screen.relax.RelaxViewModel
import com.torvitor.android.ui.screen.sos.SosViewModel
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import app.story.CollectDailyDareCoroutine
import app.story.SubmitDareCoroutine
import app.story.SuccessStoryScreenLambda
import app.ui.color.Navigate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import app.auth.isLoggedIn
import app.challenges.ChallengeSectionContent
import app.challenges.InitChallengesAction
import app.challenges.LoadChallengesCoroutine
import app.challenges.UpdateProductProgress
import app.recent.PlayFileJob
import app.compose.DailyDareContent
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.ui.color.ErrorDialog
import app.ui.color.NavigateWithArgument
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import components.ProductViews
import components.SectionHeader
import products.isFree
import androidx.compose.runtime.currentComposer
import relaxing.RelaxEvent
import subscription.SubscriptionStatus

/** The route of a product of a category: its only file's details, else its file list (as SosViewModel.sendProductSosAction builds them for SOS). */
private fun productRoute(category: Category?, product: Product): String {
    // Uri.encode keeps a name with spaces or slashes inside one route segment, e.g. "Sleep well"
    // becomes "Sleep%20well".
    val name = Uri.encode(category?.name.orEmpty())
    val file = product.files.firstOrNull()
    // Only a product that counts exactly one file and has a first file goes straight to that
    // file's details. A filesCount of 1 with an empty files list, or a filesCount of 3, falls
    // through to the file list, where a null category's id falls back to product.categoryId.
    return if (product.filesCount == 1 && file != null) {
        "file_details/$name/${file.id}/true/true/false/${file.productId}"
    } else {
        "file_list/${product.id}/${category?.id ?: product.categoryId}/$name/true"
    }
}

/** A category's products as a list; loading and error states as the view models report them. */
@Composable
private fun CategoryProducts(
    loadState: ScreenState,
    category: Category?,
    products: List<Product>?,
    onRetry: () -> Unit,
    onProductClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxSize()) {
        // secondary shows a centred spinner and primary a centred retry button; every other
        // ScreenState draws the list.
        when (loadState) {
            ColorStateVariant.secondary -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            ColorStateVariant.primary -> Box(Modifier.align(Alignment.Center)) {
                ShownButtonPiece(true, stringResource(R.string.misc_retry), onRetry, Modifier)
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The category's name heads the list as its first item; with no category the title
                // is empty.
                item { UiUtils.renderSectionTitle(category?.name.orEmpty(), Modifier, currentComposer, 0, 0) }
                // A null products list draws only the title, the same as an empty one.
                items(products.orEmpty()) { product ->
                    Surface(Modifier.fillMaxWidth().clickable { onProductClick(product) }, elevation = 2.dp) {
                        Column(Modifier.padding(16.dp)) {
                            Text(product.name, style = MaterialTheme.typography.subtitle1)
                            Text(product.description, style = MaterialTheme.typography.body2)
                        }
                    }
                }
            }
        }
    }
}

/** relax: the relax category's products; a product opens its file or file list. */
@Composable
fun RelaxScreen(navController: NavHostController, viewModel: RelaxViewModel) {
    // state only chooses between spinner, retry and list; eventsMirror supplies the category, its
    // products and the onEvent that retry calls.
    val loadState by viewModel.state.collectAsState()
    val content by viewModel.eventsMirror.collectAsState()
    // Each start loads the relax category (LifecycleEventHandler kind 3).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(3, viewModel) })
    // Product taps go straight to navController through productRoute, not through the view model.
    CategoryProducts(
        loadState, content.category, content.products,
        onRetry = { content.onEvent(RelaxEvent.Reload) },
        onProductClick = { navController.navigate(productRoute(content.category, it)) },
    )
}

/** sos: the SOS category's products, and the messenger's messages as snackbars. */
@Composable
fun SosScreen(navController: NavHostController, viewModel: SosViewModel) {
    // state and events play the same roles as in RelaxScreen: load state first, then the category
    // content.
    val loadState by viewModel.state.collectAsState()
    val content by viewModel.events.collectAsState()
    val snackbars = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Each start loads the SOS category (LifecycleEventHandler kind 5).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(5, viewModel) })
    // showSnackbar suspends until the snackbar goes away, so collect takes the next message only
    // then and messages show one at a time.
    LaunchedEffect(viewModel) { viewModel.messages.collect { snackbars.showSnackbar(it.message) } }
    LaunchedEffect(viewModel) {
        // Only NavigationCommand values act here; any other value on eventChannel is dropped.
        viewModel.eventChannel.collect { command ->
            if (command is NavigationCommand) {
                // popUpToRoute holds a bare route name while back-stack routes go on past it, so
                // the newest entry whose route begins with that name and a slash is taken. For the
                // name "file_list", "file_list/..." matches but "file_list_x" does not.
                val popTo = command.options.popUpToRoute?.let { name -> navController.currentBackStack.value.lastOrNull { it.destination.route?.startsWith("$name/") == true } }
                // That entry is popped inclusively before navigating; with no match nothing is
                // popped. The target is routeName, a slash and the argument, with the command's
                // own options.
                popTo?.destination?.route?.let { navController.popBackStack(it, inclusive = true) }
                navController.navigate("${command.route.routeName}/${command.argument}", command.options)
            }
        }
    }
    var askHelp by remember { mutableStateOf(false) }
    // Handing snackbars to the scaffold state makes this Scaffold's host show the messages
    // collected above.
    Scaffold(snackbarHost = { androidx.compose.material.SnackbarHost(it) }, scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackbars)) { padding ->
        Column(Modifier.padding(padding)) {
            // The SOS button (its label SosButtonContent) asks first: the dialog's "Get help" opens the first SOS session.
            Button(onClick = { askHelp = true }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { SosButtonContent(this, currentComposer, 0) }
            CategoryProducts(
                loadState, content.category, content.products,
                onRetry = { scope.launch { SosJob(viewModel)(this) } },
                onProductClick = { scope.launch { viewModel.sendProductSosAction(it) } },
            )
        }
    }
    // Closing and confirming both hide the dialog. Confirming opens the first product's SOS
    // session and does nothing more while products are null or empty.
    if (askHelp) {
        ConfirmDialogs.ConfirmDialog(Modifier, { askHelp = false }, {
            askHelp = false
            content.products?.firstOrNull()?.let { scope.launch { viewModel.sendProductSosAction(it) } }
        }, currentComposer, 0)
    }
}

/** breath_player: the breathing session's clock; tap the circle to start, close to leave. */
@Composable
fun BreathPlayerScreen(navController: NavHostController, viewModel: BreathPlayerViewModel) {
    val state by viewModel.uiState.collectAsState()
    // Any event the view model emits, whatever its value, closes the screen.
    LaunchedEffect(viewModel) { viewModel.events.collect { navController.popBackStack() } }
    // onDispose runs however the screen leaves (close, back or the view model's event), so every
    // way out sends BreathStopped.
    DisposableEffect(viewModel) { onDispose { viewModel.onEvent(BreathStopped) } }
    // Leaving the app stops the clock (LifecycleEventHandler kind 8).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(8, viewModel) })
    // Both running flags take isPlaying, so foreground and player state never differ on this
    // screen.
    BreathScreenContent(
        isForegroundPlayerRunning = state.isPlaying,
        playerTime = state.secondsText,
        isPlayerRunning = state.isPlaying,
        onCloseClick = { navController.popBackStack() },
        onPlayerClick = { viewModel.onEvent(BreathStarted) },
    )
}

/** dare_newsletter: sign up for the newsletter with an e-mail address (ComposeHelpers.NewsletterScreen). */
@Composable
fun DareNewsletterScreen(navController: NavHostController, viewModel: DareNewsletterViewModel) {
    ComposeHelpers.NewsletterScreen(navController, viewModel)
}

/** success_story/{dareFileId}/{productId}: the success story and today's dare; rate the app through Play's in-app review. */
@Composable
fun SuccessStoryScreen(navController: NavHostController, viewModel: SuccessStoryViewModel) {
    val state by viewModel.uiStateWrapper.collectAsState()
    val context = LocalContext.current
    // One collector reads every effect: a review request, plain navigation, or navigation with the
    // argument appended after a slash. Other effects are ignored.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            val activity = context as? Activity
            // The review flow runs only when the composable sits in an Activity. requestReviewFlow
            // completes asynchronously, and launchReviewFlow follows only if that request
            // succeeded, so a failed request shows nothing.
            if (effect == RequestInAppReview && activity != null) {
                // The manager is built from the application context when there is one, else from
                // the context itself.
                val manager = ReviewManagerFactory.create(context.applicationContext ?: context)
                manager.requestReviewFlow().addOnCompleteListener { if (it.isSuccessful) manager.launchReviewFlow(activity, it.result) }
            } else if (effect is Navigate) {
                navController.navigate(effect.destination.routeName, effect.builder)
            } else if (effect is NavigateWithArgument) {
                navController.navigate("${effect.destination.routeName}/${effect.argument}", effect.builder)
            }
        }
    }
    // The builder takes the state and callbacks, and the trailing () invokes the result in this
    // composition. Share and the dare submission run in viewModelScope, so they continue after the
    // screen closes. Dismissing without asking for the dare, or with no daily dare file, only goes
    // back.
    SuccessStoryScreenLambda(
        locale = state.locale,
        dailyDareFile = state.dailyDareFile,
        isAppRated = state.isAppRated,
        successStory = state.successStory,
        modifier = Modifier,
        onBack = { navController.popBackStack() },
        onRate = { viewModel.requestAppRating() },
        onShare = { viewModel.viewModelScope.launch { CollectDailyDareCoroutine(viewModel)(this) } },
        onDismiss = { toDare ->
            val dare = state.dailyDareFile
            if (toDare && dare != null) viewModel.viewModelScope.launch { SubmitDareCoroutine(viewModel, dare)(this) } else navController.popBackStack()
        },
    )()
}

/**
 * challenges: the challenge products (UiUtils.renderChallengesScreen), loaded with the user's
 * progress each time the screen starts; a signed-in user opens a challenge's tasks, a guest is sent
 * to sign in.
 */
@Composable
fun ChallengesScreen(navController: NavHostController, viewModel: ChallengesViewModel) {
    UiUtils.renderChallengesScreen(navController, viewModel, currentComposer, 0)
}

/** recent: the daily dares of the last days (DailyDareContent's list); tapping one plays it, its row shows the player's state. */
@Composable
fun RecentScreen(navController: NavHostController, viewModel: RecentViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    ScreenEvents(viewModel, navController)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ToolbarPiece(stringResource(R.string.recent_title)) { navController.popBackStack() }
        val files = state.dareFiles
        // A null dareFiles shows the spinner; an empty list still goes to DailyDareContent.
        if (files == null) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        } else {
            // Playback is launched in viewModelScope, so it is not cancelled when this composition
            // leaves.
            val play: (DareFile) -> Unit = { file -> viewModel.viewModelScope.launch { PlayFileJob(viewModel, file)(this) } }
            DailyDareContent(files, play, state.locale, viewModel, 2).Content()
        }
    }
}
