/*
 * Provides the Compose screens and small helpers used by the newsletter, how-we-store-data and
 * search screens, plus some plain utility functions. Each screen takes its view model from Hilt
 * and collects its state flow. It passes the view model's event stream to BillingErrorHandler,
 * draws its content and sends user actions back to the view model's onEvent or onAction. Loading
 * is shown either by AnimatedScreenState, which fades an overlay, or by ScreenStateLoader, which
 * shows an indicator. The utilities are stateless apart from the companion's thread field: locale
 * lookup, stack-trace inspection, rounded-rect and rect tests, a scheduling-time calculation and
 * coroutine channel helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util2

import android.content.Context
import app.files.EventActionLambda
import app.mediaplayer.PlayerLambda2
import app.files.FileActionLambda
import app.files.FileItemComposable
import app.files.FileListContentLambda
import app.files.SearchBarLambda
import androidx.compose.runtime.currentComposer
import app.files.scrollToOffset
import android.os.Build
import android.os.LocaleList
import android.text.InputFilter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.work.BackoffPolicy
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.torvitor.android.data.exception.DareBillingException
import com.torvitor.android.data.exception.DareException
import com.torvitor.android.data.exception.DareNetworkException
import com.torvitor.android.data.exception.DareSessionException
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterEvent
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel
import com.torvitor.android.ui.screen.search.SearchAction
import com.torvitor.android.ui.screen.search.SearchViewModel
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel
import com.google.android.gms.internal.play_billing.B_2
import com.kizitonwose.calendar.core.daysOfWeek
import effects.OnLifecycleEvent
import elements.NewsletterForm
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import extensions.displayName
import extensions.findActivity
import feedback.ErrorMessage
import gestures.onTapGesture
import java.io.File
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import loading.LoadingIndicator
import app.data.AvailabilityType as CategoryStatus
import newsletter.NewsletterUiState
import screenstate.Loading
import app.ui.color.ScreenState
import search.SearchResult
import app.files.SearchState
import app.theme2.AppTypography
import theme.overlayBackground
import theme.overlayContent
import theme.overlayLabel
import theme.toolbarTitle
import uikit.DareAlertDialog
import uikit.gradientForeground
import visuals.imagePlaceholderPainter
import visuals.screenBackgroundBrush
import visuals.textGradientBrush
import widgets.DareMessageDialog
import widgets.DareTopBar

/**
 * Abstract base that carries an integer kind fixed at construction. The three abstract members are
 * left to subclasses. JvmField exposes kind to Java as a public final field with no getter.
 */
public abstract class ComposeHelpers(@JvmField public val kind: Int) {


    /**
     * Takes an array of input filters and returns an array; subclasses decide whether it is the
     * same array, a copy or a changed one.
     */
    public abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    public abstract fun setAllCaps(allCaps: Boolean)

    public abstract fun setEnabled(enabled: Boolean)

    public companion object {

        // Nullable Thread on the companion. Because of JvmField, Java sees it as a plain static
        // field with no accessor, and any caller can read or replace it without synchronization.
        @JvmField
        public var thread: Thread? = null

        @JvmStatic
        @Composable
        public fun getScreenHeightDp(): Dp {
            // Reads LocalConfiguration inside composition, so callers recompose when the
            // configuration changes. The height is screenHeightDp taken as dp directly; the
            // density scope does not change the value.
            val configuration = LocalConfiguration.current
            return with(LocalDensity.current) {
                configuration.screenHeightDp.dp
            }
        }

        @JvmStatic
        @Composable
        public fun ScreenTransitionContent(
            backgroundColor: Color,
            currentState: ScreenState,
            alpha: Float
        ) {
            // Full-screen backdrop; while loading, the icon and label fade with [alpha]
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The backdrop is drawn in every state, but the icon and label exist only while
                // loading. In other states this is an empty box filled with backgroundColor.
                if (currentState == Loading) {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .alpha(alpha),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painter = painterResource(2131231166),
                            contentDescription = null,
                            tint = MaterialTheme.colors.overlayContent
                        )
                        Text(
                            text = stringResource(2131886206),
                            modifier = Modifier.padding(top = 4.dp),
                            style = MaterialTheme.typography.overlayLabel,
                            color = MaterialTheme.colors.overlayContent
                        )
                    }
                }
            }
        }


        @JvmStatic
        @Composable
        public fun FeatureItemContent(
            state: NewsletterUiState,
            modifier: Modifier,
            onEvent: (DareNewsletterEvent) -> Unit
        ) {
            // Stateless: it draws only the given state and reports back clicks and email edits to
            // onEvent as DareNewsletterEvent values. It holds no state of its own.
            Column(modifier = modifier) {
                DareTopBar(
                    title = stringResource(2131886459),
                    titleStyle = MaterialTheme.typography.toolbarTitle,
                    onBackClick = { onEvent(DareNewsletterEvent.OnBackClick) }
                )
                NewsletterForm(
                    state.email,
                    state.inputState,
                    Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    { onEvent(DareNewsletterEvent.OnEmailChange(it)) }
                )
            }
        }



        @JvmStatic
        @Composable
        public fun NewsletterScreen(
            navController: NavController,
            viewModel: DareNewsletterViewModel = hiltViewModel()
        ) {
            // The two flows are named the other way round. subscriptionStateFlow feeds the form
            // content, and uiStateFlow feeds the loading overlay below.
            val uiState by viewModel.subscriptionStateFlow.collectAsState()
            val subState by viewModel.uiStateFlow.collectAsState()

            BillingErrorHandler(w2.c0_2.k(viewModel), navController)
            FeatureItemContent(
                uiState,
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background, RectangleShape)
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                viewModel::onEvent
            )
            // Every finished fade, both in and out, sends OnAnimationEnd to the view model, so it
            // can get this event more than once per load.
            AnimatedScreenState(subState) { viewModel.onEvent(DareNewsletterEvent.OnAnimationEnd) }
        }

        @JvmStatic
        @Composable
        public fun BillingErrorHandler(
            events: Jd.Y_2<*>,
            navController: NavController,
            onDismiss: () -> Unit = {},
            onEvent: ((Any?) -> Unit)? = null
        ) {
            // Holds the exception currently on screen; null means no dialog. A newer event
            // replaces an error that is still showing.
            val errorState = remember { mutableStateOf<DareException?>(null) }
            // Recomputed on every recomposition. Network errors use a fixed string, billing errors
            // use their own messageRes, and any other exception shows its message. With no error
            // or a null message, this yields an empty string.
            val message: String = when (errorState.value) {
                is DareNetworkException -> stringResource(2131886867)
                is DareBillingException -> stringResource((errorState.value as DareBillingException).messageRes)
                else -> errorState.value?.message ?: ""
            }
            val context = LocalContext.current
            val activity = context.findActivity()
            // Session errors get a two-button message dialog, and every other exception gets
            // ErrorMessage. Both paths clear errorState, which removes the dialog on the next
            // recomposition.
            if (errorState.value != null) {
                if (errorState.value is DareSessionException) {
                    // Of the two lambdas passed here, the first only clears the error. The second
                    // also calls onDismiss, so only that path reaches the caller.
                    DareMessageDialog(
                        message,
                        stringResource(2131886874),
                        stringResource(2131886148),
                        { errorState.value = null },
                        {
                            errorState.value = null
                            onDismiss()
                        },
                        null
                    )
                } else {
                    ErrorMessage(
                        message,
                        null,
                        {
                            errorState.value = null
                            onDismiss()
                        }
                    )
                }
            }
            // Collect one-time events for the lifetime of the screen
            LaunchedEffect(Unit) {
                // Keyed on Unit, so collection starts once when this enters composition and stops
                // when it leaves. Passing a different events value later does not restart it.
                events.collect { event ->
                    if (event is DareException) {
                        errorState.value = event
                    } else {
                        // Anything that is not a DareException goes to handleUiEvent along with
                        // the navigation controller, context, activity and the optional onEvent
                        // callback.
                        handleUiEvent(event, navController, context, activity, onEvent)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        public fun ScreenStateLoader(screenState: ScreenState) {
            // Starts hidden, and is set from screenState only after the effect runs. Because of
            // that, the indicator appears one frame after composition, even when the first state
            // is already Loading.
            val isVisible = remember { mutableStateOf(false) }
            LaunchedEffect(screenState) {
                isVisible.value = screenState == Loading
            }

            if (isVisible.value) {
                LoadingIndicator()
            }
        }

        @JvmStatic
        @Composable
        public fun AnimatedScreenState(
            screenState: ScreenState,
            onAnimationEnd: () -> Unit
        ) {
            // The backdrop colour switches at once, while only the content alpha animates. Leaving
            // Loading makes the backdrop transparent straight away as the icon and label fade out.
            val backgroundColor = if (screenState == Loading) {
                MaterialTheme.colors.overlayBackground
            } else {
                Color.Transparent
            }
            // Content fades toward 1 while loading and back to 0 otherwise. onAnimationEnd runs
            // each time an animation finishes.
            val targetAlpha = if (screenState == Loading) 1f else 0f
            // tween() with no arguments uses Compose's default duration and easing. The listener
            // fires once per completed animation toward the latest target.
            val contentAlpha by animateFloatAsState(
                targetValue = targetAlpha,
                animationSpec = tween(),
                finishedListener = { onAnimationEnd() }
            )
            ScreenTransitionContent(backgroundColor, screenState, contentAlpha)
        }

        @JvmStatic
        @Composable
        public fun ScreenTopBar(
            onBackClicked: () -> Unit,
            onHelpClicked: (String) -> Unit
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background, RectangleShape)
                    .statusBarsPadding()
            ) {
                DareTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(2131886669),
                    titleStyle = MaterialTheme.typography.toolbarTitle,
                    onBackClick = onBackClicked
                )
                // Fills the rest of the column under the top bar. Its items come from
                // storeDataItems, which gets the help-link callback, with 10dp between items.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 20.dp, top = 30.dp, end = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    storeDataItems(onHelpClicked)
                }
            }
        }



        @JvmStatic
        @Composable
        public fun HowWeStoreDataScreen(
            navController: NavController,
            viewModel: HowWeStoreDataViewModel = hiltViewModel()
        ) {
            val context = LocalContext.current
            // Help clicks go to the view model with the current context and the clicked string.
            // Back pops the navigation stack directly, not through the view model.
            BillingErrorHandler(w2.c0_2.k(viewModel), navController)
            ScreenTopBar(
                onBackClicked = navController::popBackStack,
                onHelpClicked = { viewModel.onLinkClick(context, it) }
            )
        }

        @JvmStatic
        public fun getDeviceLocale(): Locale {
            // On API 24 and up, this takes the first entry of the default LocaleList, which is the
            // user's top preferred locale. Older versions fall back to Locale.getDefault(). The !!
            // throws if either lookup returns null.
            return if (Build.VERSION.SDK_INT >= 24) {
                LocaleList.getDefault().get(0)!!
            } else {
                Locale.getDefault()!!
            }
        }



        @JvmStatic
        @Composable
        public fun WeekdayRow(
            locale: Locale,
            modifier: Modifier
        ) {
            Row(modifier = modifier) {
                // daysOfWeek starting on Monday yields seven days, Monday to Sunday. Each label
                // gets weight 1f, so on a 350dp row every column is 50dp wide whatever the text
                // length.
                for (day in daysOfWeek(firstDayOfWeek = DayOfWeek.MONDAY)) {
                    Text(
                        text = day.displayName(locale),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        public fun TitledIconRow(
            iconRes: Int,
            textRes: Int,
            modifier: Modifier = Modifier
        ) {
            // Icon and text are both tinted with the primary colour. The text takes the remaining
            // width after a 16dp gap, so long text wraps instead of pushing the icon out.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = stringResource(textRes),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    color = MaterialTheme.colors.primary,
                    style = AppTypography.typography.body2
                )
            }
        }

        @JvmStatic
        @Composable
        public fun ConfirmDialog(
            onDismissRequest: () -> Unit,
            onConfirmRequest: () -> Unit
        ) {
            // The arguments are passed by position. There are two empty lambdas and two string
            // resource ids, then the caller's dismiss and confirm callbacks, a wrap-content
            // modifier and true.
            DareAlertDialog(
                {},
                {},
                2131886865,
                2131887090,
                onDismissRequest,
                onConfirmRequest,
                Modifier.wrapContentSize(),
                true
            )
        }

        @JvmStatic
        @Composable
        public fun MessageText(
            text: String,
            modifier: Modifier
        ) {
            // The background is drawn before the padding, so the 20dp rounded surface includes the
            // 24dp inset around the text.
            Box(
                modifier = modifier
                    .background(MaterialTheme.colors.surface, RoundedCornerShape(20.dp))
                    .padding(24.dp)
            ) {
                Text(
                    text = text,
                    modifier = Modifier,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        @JvmStatic
        @Composable
        public fun ContentStateSection(
            state: SearchState,
            modifier: Modifier = Modifier,
            onAction: (SearchAction) -> Unit
        ) {
            // Read once here and passed down to the file list, where each row uses it to scale its
            // picture's scroll by on-screen position.
            val screenHeight = getScreenHeightDp()
            Column(modifier = modifier) {
                DareTopBar(
                    title = stringResource(2131886970),
                    onBackClick = EventActionLambda(0, onAction as (Any) -> Unit)
                )
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    SearchBarLambda(state.query, Modifier.padding(top = 16.dp), { onAction(SearchAction.OnQueryChange(it)) }, 0, 0)(currentComposer, 0)
                    // Each search result kind draws its own body under the search bar: Success
                    // lists the files, Empty and Error show full-size placeholder views. Only
                    // Success clicks reach onAction as OnFileClick.
                    when (val result = state.result) {
                        is SearchResult.Success -> {
                            FileListContentLambda(result.files, screenHeight.value, Modifier) { onAction(SearchAction.OnFileClick(it)) }()
                        }
                        is SearchResult.Empty -> {
                            EmptyStateView(Modifier.fillMaxSize())
                        }
                        SearchResult.Error -> {
                            ErrorStateView(Modifier.fillMaxSize())
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        public fun SelectableTextItem(
            query: String,
            modifier: Modifier,
            onQueryChange: (String) -> Unit
        ) {
            // A single-line field that sends every edit straight to onQueryChange. The keyboard
            // shows a Search action, and no keyboardActions are set here. Both borders are
            // transparent, so only the rounded surface colour marks the field.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.body2.copy(fontSize = 17.sp),
                placeholder = {},
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                // The clear icon (shown while there is a query) is the first commit's PlayerLambda2 kind 1: it sends "" (EventActionLambda kind 1).
                trailingIcon = { PlayerLambda2(query, onQueryChange as Function1<*, *>).invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    placeholderColor = MaterialTheme.colors.secondary,
                    disabledPlaceholderColor = MaterialTheme.colors.secondary,
                    textColor = MaterialTheme.colors.onBackground,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent
                )
            )
        }

        @JvmStatic
        @Composable
        public fun EmptyStateView(modifier: Modifier) {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spacers above and below weigh 0.6 and 1. Of the leftover height, 0.6/1.6, or
                // 37.5%, goes above the content, placing it above centre. With 320dp spare, 120dp
                // goes above and 200dp below.
                Spacer(Modifier.weight(0.6f))
                Text(
                    text = stringResource(2131886971),
                    color = MaterialTheme.colors.primary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
                // Spacer with only top padding makes a fixed 24dp gap, not a weighted one.
                Spacer(Modifier.padding(top = 24.dp))
                Image(painter = painterResource(2131231174), contentDescription = null)
                Spacer(Modifier.padding(top = 24.dp))
                Text(
                    text = stringResource(2131886683),
                    // Drawn offscreen so the gradient can be blended over the glyphs
                    modifier = Modifier
                        .graphicsLayer(alpha = 0.99f)
                        .gradientForeground(textGradientBrush()),
                    style = MaterialTheme.typography.body2
                )
                Spacer(Modifier.weight(1f))
            }
        }

        @JvmStatic
        @Composable
        public fun ErrorStateView(modifier: Modifier) {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same layout as EmptyStateView, including the weighted spacing and gradient
                // caption. Only the first text resource differs.
                Spacer(Modifier.weight(0.6f))
                Text(
                    text = stringResource(2131886973),
                    color = MaterialTheme.colors.primary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
                Spacer(Modifier.padding(top = 24.dp))
                Image(painter = painterResource(2131231174), contentDescription = null)
                Spacer(Modifier.padding(top = 24.dp))
                Text(
                    text = stringResource(2131886683),
                    modifier = Modifier
                        .graphicsLayer(alpha = 0.99f)
                        .gradientForeground(textGradientBrush()),
                    style = MaterialTheme.typography.body2
                )
                Spacer(Modifier.weight(1f))
            }
        }

        @JvmStatic
        @Composable
        public fun DareFileItem(
            file: DareFile,
            screenHeight: Dp,
            onFileClick: (DareFile) -> Unit
        ) {
            // Holds the row's last y position in root coordinates, in pixels. The first
            // composition starts at 0, and onGloballyPositioned updates it after every layout.
            val positionY = remember { mutableFloatStateOf(0f) }
            // The modifier order matters. The surface is painted and clipped to the rounded shape
            // before the 8dp padding, and clickable comes after the padding. Because of that, taps
            // register only inside the padded area, and the ripple stays within it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface, RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp))
                    .padding(8.dp)
                    .clickable(onClick = FileActionLambda(file, onFileClick as (Any) -> Unit, 0))
                    .onGloballyPositioned { positionY.floatValue = it.positionInRoot().y }
            ) {
                // The picture scrolls inside its frame as the row moves on the screen (app.files'
                // scrollToOffset): a row at y 400 with 40 pixels to scroll and screenHeight 800
                // scrolls to 20.
                val imageScroll = rememberScrollState()
                val scrollOffset = positionY.floatValue * imageScroll.maxValue / screenHeight.value
                // Keyed on the offset, so the picture scrolls again whenever the row moves.
                LaunchedEffect(scrollOffset) {
                    scrollToOffset(imageScroll, scrollOffset)
                }
                // A fixed 108dp frame with 12dp corners. The image fills its width, and anything
                // taller than the frame overflows into the vertical scroll, which is what the
                // offset above moves.
                Box(Modifier.size(108.dp).clip(RoundedCornerShape(12.dp))) {
                    AsyncImage(
                        model = file.imageUrl.toImageRequest(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().verticalScroll(imageScroll),
                        placeholder = imagePlaceholderPainter(),
                        alignment = Alignment.TopStart,
                        contentScale = ContentScale.FillWidth
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(start = 12.dp)
                ) {
                    // The name can take up to three lines and is cut with an ellipsis past that.
                    Text(
                        text = file.name,
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.body2
                    )
                    Spacer(Modifier.padding(top = 8.dp))
                    // fileDuration is multiplied by 1000 before it is handed to B_2.H, and the
                    // result is shown as caption text.
                    Text(
                        text = B_2.H(file.fileDuration * 1000L),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }

        @OptIn(ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        public fun ItemList(
            files: List<DareFile>,
            screenHeight: Dp,
            modifier: Modifier = Modifier,
            onFileClick: (DareFile) -> Unit
        ) {
            val keyboardController = LocalSoftwareKeyboardController.current
            // Read during composition, so the tap handler uses the keyboard visibility from the
            // latest recomposition.
            val isImeVisible = WindowInsets.isImeVisible
            // A tap anywhere on the list hides the soft keyboard, but only while the IME is shown.
            // If no keyboard controller is available, the tap does nothing.
            LazyColumn(
                modifier = modifier
                    .padding(top = 16.dp)
                    .fillMaxSize()
                    .onTapGesture { if (isImeVisible) keyboardController?.hide() },
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items have no explicit keys, so each is tracked by its position.
                // FileItemComposable builds the content for each file and is invoked right away.
                items(files) { file ->
                    FileItemComposable(file, screenHeight.value, onFileClick)()
                }
            }
        }

        @JvmStatic
        @Composable
        public fun SearchScreen(
            navController: NavController,
            viewModel: SearchViewModel = hiltViewModel()
        ) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
            // When collection resumes, it shows the flow's latest value.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            BillingErrorHandler(w2.c0_2.k(viewModel), navController)
            // Forwards every lifecycle event of the hosting owner to the view model as
            // SearchAction.OnLifecycleEvent.
            OnLifecycleEvent { _, event -> viewModel.onAction(SearchAction.OnLifecycleEvent(event)) }
            // OnDispose is sent once, when the screen leaves composition, for example when it is
            // popped from the back stack.
            DisposableEffect(Unit) {
                onDispose { viewModel.onAction(SearchAction.OnDispose) }
            }

            ContentStateSection(
                state,
                Modifier
                    .fillMaxSize()
                    .background(screenBackgroundBrush())
                    .systemBarsPadding(),
                viewModel::onAction
            )
        }

        // An ImageLoader with the builder's defaults only. Each call builds a new loader, with
        // nothing shared between calls.
        @JvmStatic
        public fun createImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context).build()




        // Parses a BCP 47 tag. Locale.forLanguageTag does not throw on an ill-formed tag; it keeps
        // the well-formed leading parts, so "en-US" gives English (United States).
        @JvmStatic
        public fun localeForLanguageTag(languageTag: String): Locale = Locale.forLanguageTag(languageTag)




        // A null category counts as unavailable. Otherwise this is true only when availabilityType
        // is the Free value of the aliased AvailabilityType.
        @JvmStatic
        public fun isCategoryAvailable(category: Category?): Boolean =
            category != null && category.availabilityType == CategoryStatus.Free

        // Tests the frame's class name against two fixed package prefixes. Any frame under either
        // prefix counts, whatever its method.
        @JvmStatic
        public fun isFromSdk(element: StackTraceElement): Boolean =
            element.className.startsWith("com.facebook") || element.className.startsWith("com.meta")


        @JvmStatic
        public fun isSdkRelatedThread(thread: Thread): Boolean {
            // The stack is read once when this call is made, so it is a snapshot that the thread
            // may have left by the time the loop runs.
            val stackTrace: Array<StackTraceElement>? = thread.stackTrace
            if (stackTrace != null) {
                for (element in stackTrace) {
                    if (isFromSdk(element)) {
                        // A matching frame outside the two excluded sub-packages returns true at
                        // once.
                        val className = element.className
                        if (!className.startsWith("com.facebook.appevents.codeless") &&
                            !className.startsWith("com.facebook.appevents.suggestedevents")
                        ) {
                            return true
                        }
                        // Inside those sub-packages, frames whose method starts with onClick,
                        // onItemClick or onTouch are skipped, and any other method returns true.
                        // For example, a stack with one excluded-package onClick frame and nothing
                        // else that matches returns false.
                        val methodName = element.methodName
                        if (methodName.startsWith("onClick") ||
                            methodName.startsWith("onItemClick") ||
                            methodName.startsWith("onTouch")
                        ) {
                            continue
                        }
                        return true
                    }
                }
            }
            // Reached when no frame matched or every match was one of the skipped handler frames.
            // A null stack trace also returns false.
            return false
        }

        @JvmStatic
        public fun isSimple(roundRect: RoundRect): Boolean {
            val topLeft = roundRect.topLeftCornerRadius
            val topRight = roundRect.topRightCornerRadius
            val bottomRight = roundRect.bottomRightCornerRadius
            val bottomLeft = roundRect.bottomLeftCornerRadius
            // True only when all eight radius components equal topLeft.x, meaning every corner is
            // circular with the same radius. Corners of 8x8 everywhere pass. One 8x4 corner, or a
            // single 6x6 corner among 8x8 ones, fails.
            return topLeft.x == topLeft.y &&
                topLeft.x == topRight.x && topLeft.x == topRight.y &&
                topLeft.x == bottomRight.x && topLeft.x == bottomRight.y &&
                topLeft.x == bottomLeft.x && topLeft.x == bottomLeft.y
        }



        @JvmStatic
        @Composable
        public fun String.toImageRequest(): ImageRequest {
            // Uses the composition's context, so this extension can only be called from a
            // composable.
            val builder = ImageRequest.Builder(LocalContext.current)
            builder.data(this)
            // The memory cache is turned off, so every request goes back to the loader's other
            // sources. Disk caching is left at the loader's setting.
            builder.memoryCachePolicy(CachePolicy.DISABLED)
            return builder.build()
        }


        @JvmStatic
        public fun sendBlocking(channel: SendChannel<Any?>, element: Any?) {
            // trySendBlocking blocks the calling thread until the element is accepted or the
            // channel fails. Its ChannelResult is dropped, so sending to a closed channel gives
            // the caller no error.
            channel.trySendBlocking(element)
        }




        @JvmStatic
        public fun calculateNextRunTime(
            isBackedOff: Boolean,
            runAttemptCount: Int,
            backoffPolicy: BackoffPolicy,
            backoffDelayDuration: Long,
            lastEnqueueTime: Long,
            periodCount: Int,
            isPeriodic: Boolean,
            initialDelay: Long,
            flexDuration: Long,
            intervalDuration: Long,
            nextScheduleTimeOverride: Long
        ): Long {
            // Long.MAX_VALUE is returned when no branch picks a time, that is, for a one-time item
            // whose lastEnqueueTime is -1.
            var nextRunTime = Long.MAX_VALUE
            // The override is checked first and applies only to periodic items. Backoff and the
            // normal schedule are not consulted when it is set.
            if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
                return if (periodCount == 0) {
                    nextScheduleTimeOverride
                } else {
                    // After the first period, the override is raised to at least lastEnqueueTime +
                    // 900000. With enqueue time 1000 and override 5000, the result is 901000.
                    nextScheduleTimeOverride.coerceAtLeast(900000L + lastEnqueueTime)
                }
            }
            if (isBackedOff) {
                // Linear delay is attempts times the base delay: 3 attempts with 10000 gives
                // 30000. Otherwise the delay doubles per attempt: scalb(10000, 2) gives 40000 for
                // attempt 3, and attempt 1 gives 10000.
                val delay = if (backoffPolicy == BackoffPolicy.LINEAR) {
                    runAttemptCount * backoffDelayDuration
                } else {
                    Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
                }
                // The delay is capped at 18000000 before lastEnqueueTime is added. A float result
                // too large for a Long becomes Long.MAX_VALUE in toLong and is then cut to the
                // cap. Backoff takes precedence over the periodic schedule.
                nextRunTime = delay.coerceAtMost(18000000L) + lastEnqueueTime
            } else if (isPeriodic) {
                // The first period waits initialDelay from enqueue, and later periods wait
                // intervalDuration.
                val schedule = if (periodCount == 0) {
                    lastEnqueueTime + initialDelay
                } else {
                    lastEnqueueTime + intervalDuration
                }
                // Only the first period with a flex shorter than the interval is shifted by
                // interval minus flex. Enqueue 1000, initialDelay 0, interval 3600000 and flex
                // 900000 give 2701000.
                nextRunTime = if (flexDuration != intervalDuration && periodCount == 0) {
                    intervalDuration - flexDuration + schedule
                } else {
                    schedule
                }
            } else if (lastEnqueueTime != -1L) {
                // A one-time item that has been enqueued runs after its initial delay: enqueue
                // 5000 with delay 2000 gives 7000.
                nextRunTime = lastEnqueueTime + initialDelay
            }
            return nextRunTime
        }

        @JvmStatic
        public fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
            // An existing CancellationException is reused as the cancellation cause. Any other
            // throwable, or null, is wrapped in a new CancellationException with a fixed message
            // and the original as its cause.
            val cancellation = cause as? CancellationException
            channel.cancel(cancellation ?: CancellationException("Channel was consumed, consumer had failed", cause))
        }

        @JvmStatic
        public fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            // All four edges count as inside, unlike Compose's Rect.contains, which excludes the
            // right and bottom edges. For a 0..10 square, the point (10, 10) is inside here.
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        /**
         * The date picker's opener that app.ui.onboarding.ScreenContentLambda (kind 0) draws: a
         * calendar icon button. Declared nowhere in the first commit; a guess in its plainest form.
         */
        @JvmStatic
        @Composable
        public fun DatePickerContent(modifier: Modifier, onClick: () -> Unit) {
            // The icon has no content description, so accessibility services get no label from it,
            // and every click goes straight to onClick.
            IconButton(onClick = onClick, modifier = modifier) {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            }
        }

    }
}
