/*
 * Serves as a single one-argument callback for many unrelated screens. The variant selects a
 * branch, and that branch casts captured, target and the argument to the types it needs. A
 * mismatched combination therefore fails with a ClassCastException only when invoked. Most
 * branches return Unit. The two DisposableEffect branches instead return the result of onDispose,
 * so removal of their listener or observer is tied to leaving the effect. LazyList branches add
 * rows to the given scope and pass each row a composable built from the captured list.
 */
package addtoplaylist.state

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.Patterns
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.DeepLinksRepository
import app.effects.DragDropState
import app.effects.KeyboardVisibilityListener
import app.language.ItemListContent
import app.language.Language
import app.settings.ArrayIndexer
import app.state.ErrorResult
import app.state.ResultBase
import app.state.ResultWrapper
import app.ui.util.ConstraintScopeExt
import app.ui.webinar.ContentLambdaCache
import app.ui.webinar.WebinarListHeader
import app.ui.webinar.WebinarListViewState
import auth.FacebookLoginEvent
import auth.MessageEvent
import bottombar.BottomBarOptions
import app.brinonex.detail.ChallengeFileEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.auth.register.RegisterViewModel
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import components.ScreenComposables
import environment.EnvironmentOption
import explore.ExploreQueryChanged
import explore.ExploreState
import gradient.GradientBounds
import kotlinx.coroutines.launch
import listadapters.ItemContentTypeAdapter
import options.Option
import options.OptionsViewState
import storedata.StoreDataAction
import storedata.StoreDataDeleteJob

/**
 * Single-argument callback shared by several screens; [variant] picks the
 * body, [captured] and [target] hold the values that body works on.
 */
@Suppress("UNCHECKED_CAST")
class ComposeEventLambda : (Any?) -> Any? {
    val variant: Int
    val captured: Any?
    val target: Any?

    constructor(variant: Int, captured: Any?, target: Function1<*, *>) {
        this.variant = variant
        this.captured = captured
        this.target = target
    }

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val onClick = target as (String) -> Unit
                val text = captured as State<String>
                // The State is read at call time, so the callback gets the latest text rather than
                // the text at creation.
                onClick(text.value)
            }
            1 -> {
                val scope = arg as LazyListScope
                val playlists = captured as List<*>
                val onSelect = target as Function1<*, *>
                // The scope gets one row per playlist with no keys. Content types come from
                // ItemContentTypeAdapter, and each row is built by ListItemContent over the same
                // list and selection callback.
                scope.items(
                    playlists.size,
                    null,
                    ItemContentTypeAdapter(2, playlists),
                    composableLambdaInstance(-1091073711, true, ListItemContent(0, playlists, onSelect))
                )
            }
            2 -> {
                val repository = captured as DeepLinksRepository
                // The dynamic link wins; the intent data is the fallback.
                val uri = (arg as PendingDynamicLinkData?)?.link ?: (target as Intent?)?.data
                // If both the dynamic link and the intent data are null, nothing is recorded.
                if (uri != null) {
                    repository.deepLinks.add(uri)
                }
            }
            3 -> {
                val state = target as ExploreState
                val text = captured as State<String>
                state.onEvent(ExploreQueryChanged(text.value))
            }
            4 -> {
                val action = arg as StoreDataAction
                val context = captured as Context
                // A message is shown only when the action carries a resource id, converted with
                // toInt before lookup. This happens before any delete starts.
                val messageRes = action.messageRes
                if (messageRes != null) {
                    val message = context.getString(messageRes.toInt())
                    ConstraintScopeExt.showMessage(context, message)
                }
                // Only RightDelete launches the delete job. Every other action at most shows its
                // message.
                if (action == StoreDataAction.RightDelete) {
                    val viewModel = target as HowWeStoreDataViewModel
                    viewModel.viewModelScope.launch(block = StoreDataDeleteJob(viewModel, null))
                }
            }
            5 -> {
                val coordinates = arg as LayoutCoordinates
                val bottomBarOptions = target as BottomBarOptions
                val density = captured as Density
                val height = coordinates.size.height
                // Converts the measured height from pixels to dp with the captured density. For
                // example, 168 px at density 2.0 stores 84 dp.
                bottomBarOptions.height.value = with(density) { height.toDp() }
            }
            6 -> {
                val value = arg as String
                val initialEmail = target as String
                val email = captured as MutableState<String>
                // A valid pre-filled e-mail is not editable.
                if (!Patterns.EMAIL_ADDRESS.matcher(initialEmail).matches()) {
                    // When the initial e-mail is empty or invalid, every typed value is stored.
                    // Otherwise input is dropped and the field keeps its value.
                    email.value = value
                }
            }
            7 -> {
                val result = arg as ResultBase
                val onEvent = target as (Any) -> Unit
                val unknownFacebookError = captured as String
                // Any other ResultBase subtype is ignored and emits no event.
                if (result is ResultWrapper) {
                    onEvent(FacebookLoginEvent(result.value))
                } else if (result is ErrorResult) {
                    // A null error message falls back to the captured unknown-error text.
                    onEvent(MessageEvent(result.message ?: unknownFacebookError))
                }
            }
            8 -> {
                // The argument is ignored. The callback always receives the captured progress
                // object.
                val progress = captured as UserProgress
                (target as (UserProgress) -> Unit)(progress)
            }
            9 -> {
                val bounds = arg as GradientBounds
                val paint = target as Paint
                val colors = captured as IntArray
                // Builds a horizontal gradient from bounds.left to bounds.right with null
                // positions, so the colors are spaced evenly. CLAMP repeats the edge colors
                // outside those bounds.
                paint.shader = LinearGradient(bounds.left, 0.0f, bounds.right, 0.0f, colors, null, Shader.TileMode.CLAMP)
            }
            10 -> {
                val option = arg as EnvironmentOption
                val heartBeats = captured as MutableState<Int>
                val address = option.address
                val viewModel = target as RegisterViewModel
                viewModel.environment.address = address
                // After switching the environment address, the heartbeat counter is reset to 0.
                heartBeats.value = 0
            }
            11 -> {
                val scope = arg as LazyListScope
                val viewState = captured as WebinarListViewState
                val onEvent = target as Function1<*, *>
                // Rows are added in a fixed order: leading item, header, section item, one row per
                // webinar, then the trailing item.
                scope.item(content = ContentLambdaCache.leadingItem)
                scope.item(content = composableLambdaInstance(-962270851, true, WebinarListHeader(viewState, onEvent)))
                scope.item(content = ContentLambdaCache.sectionItem)
                val webinars = viewState.webinars
                scope.items(
                    webinars.size,
                    null,
                    ItemContentTypeAdapter(13, webinars),
                    composableLambdaInstance(-632812321, true, ListItemContent(3, webinars, onEvent))
                )
                scope.item(content = ContentLambdaCache.trailingItem)
            }
            12 -> {
                val event = arg as ChallengeFileEvent
                val onAction = target as (ChallengeFileEvent, DareFile) -> Unit
                val file = captured as DareFile
                onAction(event, file)
            }
            13 -> {
                val scope = arg as LazyListScope
                val currentLanguage = captured as Language
                val onLanguageSelect = target as Function1<*, *>
                // Every Language value is listed. The current language is passed to each row, and
                // ItemListContent mode 0 is used.
                val languages = Language.values()
                scope.items(
                    languages.size,
                    null,
                    ArrayIndexer(3, languages),
                    composableLambdaInstance(-1043393750, true, ItemListContent(languages, currentLanguage, onLanguageSelect, 0))
                )
            }
            14 -> {
                val offset = arg as Offset
                (target as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                val dragDropState = captured as DragDropState
                // Starts dragging the visible item under the touch point.
                val item = dragDropState.listState.layoutInfo.visibleItemsInfo.firstOrNull {
                    val y = offset.y.toInt()
                    // The y position is truncated to Int, and both item edges count. An item at
                    // offset 100 with size 50 matches y from 100 to 150. At a shared edge, the
                    // first visible item wins.
                    it.offset <= y && y <= it.offset + it.size
                }
                // With no hit, the drag state is left as it was.
                if (item != null) {
                    dragDropState.draggedItemIndex.value = item.index
                    dragDropState.draggedItemStartOffset.intValue = item.offset
                }
            }
            15 -> {
                val scope = arg as DisposableEffectScope
                val view = target as View
                val keyboardState = captured as MutableState<*>
                val listener = KeyboardVisibilityListener(view, keyboardState)
                // The listener is added when the effect starts. The returned onDispose removes
                // that same instance, so each effect run registers exactly one listener.
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return scope.onDispose {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            16 -> {
                val scope = arg as DisposableEffectScope
                val lifecycleOwner = target as State<LifecycleOwner>
                val eventHandler = captured as State<(LifecycleOwner, Lifecycle.Event) -> Unit>
                // The lifecycle is read once when the effect starts. A later owner change takes
                // effect only if the effect restarts.
                val lifecycle = lifecycleOwner.value.lifecycle
                // The handler State is read on each event, so a replaced handler is used without
                // re-registering the observer.
                val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }
                lifecycle.addObserver(observer)
                return scope.onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
            17 -> {
                val scope = arg as LazyListScope
                val viewState = captured as OptionsViewState
                val onChangeOption = target as Function1<*, *>
                // Every Option value is listed, each row gets the whole view state, and
                // ItemListContent mode 1 is used.
                val options = Option.values()
                scope.items(
                    options.size,
                    null,
                    ArrayIndexer(4, options),
                    composableLambdaInstance(-1043393750, true, ItemListContent(options, viewState, onChangeOption, 1))
                )
            }
            18 -> {
                val offset = arg as Int
                val annotatedString = target as AnnotatedString
                val context = captured as Context
                // The character offset is used to look up annotations tagged "URL" in the
                // annotated string.
                ScreenComposables.openAnnotatedUrl(annotatedString, "URL", offset, context)
            }
            else -> {
                val coordinates = arg as LayoutCoordinates
                val density = target as Density
                val collapsedHeight = captured as MutableState<Int>
                // Stores the collapsed height as whole dp plus 38. For example, 200 px at density
                // 2.5 gives 80 dp, stored as 118.
                collapsedHeight.value = with(density) { coordinates.size.height.toDp() }.value.toInt() + 38
            }
        }
        // Every branch except the two DisposableEffect ones ends here and returns Unit.
        return Unit
    }

    /**
     * Same fields as the first constructor, but target comes first and need not be a function.
     */
    constructor(target: Any?, variant: Int, captured: Any?) {
        this.variant = variant
        this.target = target
        this.captured = captured
    }
}
