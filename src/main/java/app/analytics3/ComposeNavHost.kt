/*
 * Holds an abstract one-dimensional barcode writer plus a large companion of unrelated static
 * helpers for analytics event persistence, byte packets, subtitle cues, TextView metrics, Glance
 * trees, navigation, calendars, validation and reflection. The helpers share no state apart from
 * the persisted events file, which loadPersistedEvents and persistEvents both use. Some helpers
 * are built to run together: normalizeRoot reshapes a RemoteViewsRoot, then runs fillChildSizes
 * and mapChildren over it. wrapActionCallback and unwrapCallback form a matched pair around
 * SelectionActionModeCallback. The concrete barcode path runs from encode through the subclass's
 * encodeModules and then scales the modules into a BitMatrix.
 */
package app.analytics3

import account.emailForm
import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.Patterns
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.util.Preconditions
import androidx.glance.Emittable
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionModifier
import androidx.glance.action.LambdaAction
import androidx.glance.appwidget.EmittableSizeBox
import androidx.glance.appwidget.RemoteViewsRoot
import androidx.glance.appwidget.protobuf.ByteString
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.unit.Dimension
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import badge.BadgeState
import barcode.BarcodeWriter
import barcode.EncodeHint
import bits.BitMatrix
import calendar.CalendarDay
import calendar.CalendarMonth
import calendar.CalendarSnapLayoutInfoProvider
import app.calendar.CalendarState
import calendar.ContentHeightMode
import calendar.calendarMonths
import calls.Caller
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.firebase.messaging.SessionSource
import form.ValidationError
import form.ValidationSuccess
import io.ktor.http.URLProtocol
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.ChannelJob
import io.ktor.utils.io.ChannelScope
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead
import io.ktor.utils.io.core.readFully
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import names.FqName
import names.Name
import progress.InProgressBadge
import reflection.CallableImplLookup
import repository.DataRepository
import scopes.ChainedMemberScope
import scopes.EmptyMemberScope
import scopes.MemberScope
import session.KeyedAbortException
import session.SessionBlock
import subtitle.CueBuilder
import textcompat.TextMetricsParams
import util.SmartList
import validation.ValidationResult
import widget.normalizeChild
import widgetcompat.SelectionActionModeCallback

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.text.DecimalFormatSymbols
import java.util.EnumMap
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaSetter

abstract class ComposeNavHost : BarcodeWriter {

    companion object {

        /**
         * Name of the app-private file under Context.openFileInput/openFileOutput where serialized
         * PersistedEvents are kept between a persistEvents call and the next loadPersistedEvents.
         */
        private const val PERSISTED_EVENTS_FILE = "AppEventsLogger.persistedevents"

        @JvmStatic
        fun traverseParents(
            baseInputConnection: InputConnection?,
            editorInfo: EditorInfo,
            view: View
        ) {
            if (baseInputConnection != null && editorInfo.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Synchronized on the companion, so two concurrent loads cannot both read the same file
         * before it is deleted. The read consumes the events: the file is deleted in finally
         * whether or not the read succeeds, so each stored batch is returned at most once. A
         * missing file, a corrupt stream or a wrong type all end in a fresh empty PersistedEvents,
         * so callers never get null.
         */
        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): PersistedEvents {
            var persistedEvents: PersistedEvents?
            val context = FacebookSdk.getApplicationContext()
            var ois: ObjectInputStream? = null
            try {
                // A PersistedEventsInputStream is used instead of a plain ObjectInputStream for
                // the deserialization. The cast on the next line throws ClassCastException for a
                // foreign object, and the generic catch turns that into an empty result.
                ois = PersistedEventsInputStream(BufferedInputStream(context.openFileInput(PERSISTED_EVENTS_FILE)))
                persistedEvents = ois.readObject() as PersistedEvents
            } catch (e: FileNotFoundException) {
                // empty if the file does not exist
                persistedEvents = null
            } catch (e: Exception) {
                Log.w("t7.g", "Got unexpected exception while reading events: ", e)
                persistedEvents = null
            } finally {
                // The stream is closed before the delete so the file handle is released first.
                // closeQuietly is given ois even when it is still null because the open failed.
                Utility.closeQuietly(ois)
                // the file is deleted after every read
                try {
                    context.getFileStreamPath(PERSISTED_EVENTS_FILE).delete()
                } catch (e: Exception) {
                    Log.w("t7.g", "Got unexpected exception when removing events file: ", e)
                }
            }
            // Falls back to an empty PersistedEvents, so a failed or missing read looks the same
            // as "nothing stored".
            return if (persistedEvents != null) persistedEvents else PersistedEvents()
        }

        @JvmStatic
        fun toByteArray(packet: ByteReadPacket): ByteArray {
            val remainingLong = packet.remaining
            if (remainingLong > Int.MAX_VALUE) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }

            var remaining = remainingLong.toInt()
            // A packet with no bytes returns an empty array without touching the chunk chain.
            if (remaining == 0) return ByteArray(0)

            val array = ByteArray(remaining)
            var offset = 0
            // Asks for a head with at least 1 readable byte. A null here means there is no data,
            // and the EOF check below reports it.
            var buffer = packet.prepareReadFirstHead(1)

            if (buffer != null) {
                while (true) {
                    val current: ChunkBuffer = buffer!!
                    val thisSize = try {
                        val size = minOf(remaining, current.writePosition - current.readPosition)
                        current.readFully(array, offset, size)
                        size
                    } catch (cause: Throwable) {
                        packet.completeReadHead(current)
                        throw cause
                    }

                    remaining -= thisSize
                    offset += thisSize

                    if (remaining <= 0) {
                        // Only the last head touched is completed here. Earlier heads were
                        // released by prepareReadNextHead when the loop advanced.
                        packet.completeReadHead(current)
                        break
                    }

                    // a failure while fetching the next chunk leaves the current one as it is
                    buffer = packet.prepareReadNextHead(current)
                    if (buffer == null) {
                        break
                    }
                }
            }

            // Reaching this point with bytes still owed means the chain ran out before remaining
            // hit zero.
            if (remaining > 0) {
                throw EOFException("Premature end of stream: expected $remaining bytes")
            }

            return array
        }

        @JvmStatic
        fun decodeToString(packet: ByteReadPacket, charset: Charset): String {
            val decoder = charset.newDecoder()
            return SharedHelpers.decode(decoder, packet, Int.MAX_VALUE)
        }

        @Composable
        @JvmStatic
        fun rememberStateHolder(): ScrollState {
            // rememberSaveable with ScrollState.Saver keeps the scroll position across recreation.
            // The initial position is 0.
            return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
        }

        @JvmStatic
        fun stripSizeSpans(cue: CueBuilder) {
            cue.textSize = -Float.MAX_VALUE
            cue.textSizeType = Int.MIN_VALUE
            val text = cue.text
            if (text is Spanned) {
                if (text !is Spannable) {
                    // An immutable Spanned is copied into a SpannableString so spans can be
                    // removed. The cast two lines down relies on this replacement.
                    cue.text = SpannableString.valueOf(text)
                }
                val spannable = cue.text as Spannable
                val oldSpans = spannable.getSpans(0, spannable.length, Any::class.java)
                for (span in oldSpans) {
                    if (span is AbsoluteSizeSpan ||
                        span is RelativeSizeSpan
                    ) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun scaleByUnit(value: Float, unit: Int, viewHeightPx: Int, boxHeightPx: Int): Float {
            if (value == -Float.MAX_VALUE) return -Float.MAX_VALUE
            val scale = when (unit) {
                0 -> boxHeightPx.toFloat()
                1 -> viewHeightPx.toFloat()
                2 -> return value
                else -> return -Float.MAX_VALUE
            }
            return value * scale
        }

        @JvmStatic
        fun packOffset(offset: Offset): Long {
            val x = Math.round(offset.x)
            val y = Math.round(offset.y)
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun persistEvents(events: PersistedEvents) {
            val context = FacebookSdk.getApplicationContext()
            var oos: ObjectOutputStream? = null
            try {
                oos = ObjectOutputStream(BufferedOutputStream(context.openFileOutput(PERSISTED_EVENTS_FILE, Context.MODE_PRIVATE)))
                oos.writeObject(events)
            } catch (e: Throwable) {
                Log.w("t7.g", "Got unexpected exception while persisting events: ", e)
                try {
                    context.getFileStreamPath(PERSISTED_EVENTS_FILE).delete()
                } catch (ex: Exception) {
                    // ignore
                }
            } finally {
                Utility.closeQuietly(oos)
            }
        }

        @JvmStatic
        fun setFontPaddingTop(view: TextView, paddingTopPx: Int) {
            // Negative values are rejected up front with IllegalArgumentException.
            Preconditions.checkArgumentNonnegative(paddingTopPx)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.setFirstBaselineToTopHeight(paddingTopPx)
                return
            }

            val fontMetrics = view.paint.fontMetricsInt
            val topFromContent =
                if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent

            if (paddingTopPx > Math.abs(topFromContent)) {
                view.setPadding(
                    view.paddingLeft,
                    paddingTopPx + topFromContent,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }

        @JvmStatic
        fun setFontPaddingBottom(view: TextView, paddingBottomPx: Int) {
            Preconditions.checkArgumentNonnegative(paddingBottomPx)

            val fontMetrics = view.paint.fontMetricsInt
            val bottomFromContent =
                if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent

            if (paddingBottomPx > Math.abs(bottomFromContent)) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    paddingBottomPx - bottomFromContent
                )
            }
        }

        @JvmStatic
        fun setLineSpacingPx(view: TextView, lineHeightPx: Int) {
            Preconditions.checkArgumentNonnegative(lineHeightPx)

            val current = view.paint.getFontMetricsInt(null)
            if (lineHeightPx != current) {
                view.setLineSpacing((lineHeightPx - current).toFloat(), 1f)
            }
        }

        @JvmStatic
        fun mapChildren(group: EmittableWithChildren) {
            val mapNode: (Emittable) -> Emittable = ::normalizeChild
            group.children.forEachIndexed { i, el ->
                val mapped = mapNode(el)
                group.children[i] = mapped
                if (mapped is EmittableWithChildren) mapChildren(mapped)
            }
        }

        @JvmStatic
        fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && callback is SelectionActionModeCallback) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        @JvmStatic
        fun groupSemanticsByKey(group: EmittableWithChildren): LinkedHashMap<String, MutableList<LambdaAction>> {
            val result = LinkedHashMap<String, MutableList<LambdaAction>>()

            group.children.forEachIndexed { i, el ->
                val config = el.modifier

                // splits the action modifier off the rest of the modifier chain
                val (semanticsProp, rest) =
                    if (config.any { it is ActionModifier }) {
                        // The fold moves every ActionModifier out of the chain and keeps the
                        // others in order. If several are present, the last one folded in is the
                        // one kept.
                        config.foldIn(Pair<ActionModifier?, GlanceModifier>(null, GlanceModifier)) { acc, element ->
                            if (element is ActionModifier) {
                                Pair(element, acc.second)
                            } else {
                                Pair(acc.first, acc.second.then(element))
                            }
                        }
                    } else {
                        Pair(null, config)
                    }

                val action = semanticsProp?.action
                val (semantic, other) =
                    if (action is LambdaAction) Pair(action, rest) else Pair(null, rest)

                // EmittableSizeBox children keep their original action untouched, though their own
                // children are still visited below.
                if (semantic != null && el !is EmittableSizeBox) {
                    val sharedKey = "${semantic.key}+$i"
                    val newSemantic = LambdaAction(sharedKey, semantic.block)

                    result.getOrPut(sharedKey) { mutableListOf() }
                        .add(newSemantic)

                    // The renamed action goes back at the end of the modifier chain, after the
                    // non-action modifiers that were kept.
                    el.modifier = other.then(ActionModifier(newSemantic))
                }

                if (el is EmittableWithChildren) {
                    val mergedChild = groupSemanticsByKey(el)
                    mergedChild.forEach { (k, v) ->
                        result.getOrPut(k) { mutableListOf() }.addAll(v)
                    }
                }
            }

            return result
        }

        @JvmStatic
        fun validateEmail(value: String): ValidationResult = if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            ValidationError(R.string.email_invalid)
        } else ValidationSuccess

        @JvmStatic
        fun validateMinTwoChars(value: String): ValidationResult = if (value.length < 2) {
            ValidationError(R.string.field_too_short)
        } else ValidationSuccess

        @JvmStatic
        fun validateMinEightChars(value: String): ValidationResult = if (value.length < 8) {
            ValidationError(2131886883)
        } else ValidationSuccess

        // bit 2 of flags enables scrolling
        @JvmStatic
        fun Modifier.addScrollModifier(s: ScrollState, flags: Int): Modifier {
            // The scroll state is always attached. The flag only decides whether user input can
            // scroll it.
            val enabled = (flags and 2) != 0
            return this.verticalScroll(s, enabled = enabled)
        }

        // an abort that carries this block's hash code ends the block with null
        @JvmStatic
        suspend fun runSessionBlock(
            source: SessionSource,
            block: SessionBlock
        ): Any? {
            return try {
                coroutineScope {
                    block.invoke(this, source)
                }
            } catch (e: KeyedAbortException) {
                if (e.key != block.hashCode()) throw e
                null
            }
        }

        @JvmStatic
        fun wrapActionCallback(
            callback: ActionMode.Callback?,
            textView: TextView
        ): ActionMode.Callback? {
            if (Build.VERSION.SDK_INT in
                    Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1 &&
                callback !is SelectionActionModeCallback &&
                callback != null
            ) {
                return SelectionActionModeCallback(callback, textView)
            }
            return callback
        }

        @JvmStatic
        fun launchByteChannel(
            scope: CoroutineScope,
            coroutineContext: CoroutineContext,
            autoFlush: Boolean,
            block: suspend WriterScope.() -> Unit
        ): ChannelJob {
            val channel = ByteBufferChannel(autoFlush)
            // The dispatcher is read from the outer scope before launch. It decides below whether
            // a failure propagates or is kept on the channel.
            val dispatcher = scope.coroutineContext[CoroutineDispatcher]
            val job = scope.launch(coroutineContext) {
                channel.attachJob(this.coroutineContext[Job]!!)
                try {
                    block(ChannelScope(this, channel))
                } catch (cause: Throwable) {
                    // With a real dispatcher the exception is rethrown, so the job fails and the
                    // completion handler closes the channel with that cause. With Unconfined or no
                    // dispatcher, the channel is cancelled with the cause, and the exception stops
                    // here.
                    if (dispatcher != Dispatchers.Unconfined && dispatcher != null) throw cause
                    channel.cancel(cause)
                }
            }
            job.invokeOnCompletion { cause -> channel.close(cause) }
            return ChannelJob(job, channel)
        }

        @JvmStatic
        fun callWithLaxStrictMode(block: Callable<*>): Any? {
            val originalPolicy = StrictMode.getThreadPolicy()
            return try {
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
                block.call()
            } finally {
                StrictMode.setThreadPolicy(originalPolicy)
            }
        }

        @JvmStatic
        fun formatLenient(
            template: String, vararg args: Any?
        ): String {
            // the arguments are replaced by their string forms in place
            @Suppress("UNCHECKED_CAST")
            val formattedArgs = args as Array<Any?>
            for (i in formattedArgs.indices) {
                formattedArgs[i] = when (val arg = formattedArgs[i]) {
                    null -> "null"
                    else -> try {
                        arg.toString()
                    } catch (t: Exception) {
                        val stringRepresentation =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $stringRepresentation",
                                t
                            )
                        "<$stringRepresentation threw ${t.javaClass.name}>"
                    }
                }
            }

            val placeholder = "%s"
            var argIndex = 0
            var templateStart = 0
            // Sizing guess of 16 extra chars per argument. The builder grows past it if needed.
            val builder = StringBuilder(template.length + 16 * formattedArgs.size)

            while (argIndex < formattedArgs.size) {
                val placeholderStart = template.indexOf(placeholder, templateStart)
                // Runs out of placeholders before arguments; the loop stops and the rest go into
                // the bracketed tail.
                if (placeholderStart == -1) break

                builder.append(template, templateStart, placeholderStart)
                builder.append(formattedArgs[argIndex++])
                templateStart = placeholderStart + placeholder.length
            }

            // Copies the template text after the last placeholder that was used. Any unused "%s"
            // stays in it.
            builder.append(template, templateStart, template.length)

            if (argIndex < formattedArgs.size) {
                builder.append(" [")
                builder.append(formattedArgs[argIndex++])
                while (argIndex < formattedArgs.size) {
                    builder.append(", ")
                    builder.append(formattedArgs[argIndex++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @Composable
        @JvmStatic
        fun percentBadge(
            modifier: Modifier,
            percentage: BadgeState,
            color: Color = MaterialTheme.colors.onSurface,
            onClick: () -> Unit,
        ) {
            // The interaction source is remembered so it survives recomposition. No indication is
            // drawn from it.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = modifier
                    .wrapContentSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(percentage.icon),
                    contentDescription = null,
                    tint = color,
                )
                if (percentage is InProgressBadge) {
                    CircularProgressIndicator(
                        progress = percentage.progress / 100f,
                        modifier = Modifier.matchParentSize(),
                        color = color,
                        strokeWidth = 2.dp,
                        backgroundColor = Color.Transparent,
                        strokeCap = StrokeCap.Butt,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun backHandler(
            enabled: Boolean = true,
            onBack: () -> Unit
        ) {
            val currentOnBack = rememberUpdatedState(onBack)

            // Created once per composition, so the same callback object is added and removed by
            // the effect below.
            val backCallback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack.value()
                    }
                }
            }

            SideEffect {
                // Runs after every successful recomposition, so the enabled flag never gets ahead
                // of a composition that was thrown away.
                backCallback.isEnabled = enabled
            }

            val dispatcherOwner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }
            val backDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current

            // Keyed on the lifecycle owner and dispatcher. If either changes, the old registration
            // is removed and the callback is added again. The lifecycle binding also stops it
            // while the owner is not started.
            DisposableEffect(lifecycleOwner, backDispatcher) {
                backDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose {
                    backCallback.remove()
                }
            }
        }

        @Composable
        @JvmStatic
        fun monthCalendarContent(
            modifier: Modifier,
            state: CalendarState,
            pagedScrolling: Boolean,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            contentPadding: PaddingValues,
            contentHeightMode: ContentHeightMode,
            dayContent: @Composable BoxScope.(CalendarDay) -> Unit,
            headerContent: (@Composable ColumnScope.(CalendarMonth) -> Unit)?,
            bodyContent: (@Composable ColumnScope.(CalendarMonth, content: @Composable () -> Unit) -> Unit)?,
            footContent: (@Composable ColumnScope.(CalendarMonth) -> Unit)?,
            containerContent: (@Composable LazyItemScope.(CalendarMonth, container: @Composable () -> Unit) -> Unit)?
        ) {
            val listState = state.listState
            // paged scrolling snaps to whole months
            val flingBehavior: FlingBehavior = if (pagedScrolling) {
                // The snap provider is remembered per list state, so a new fling behavior is built
                // only when the state object changes.
                val snapLayoutInfoProvider = remember(listState) {
                    CalendarSnapLayoutInfoProvider(SnapLayoutInfoProvider(listState))
                }
                rememberSnapFlingBehavior(snapLayoutInfoProvider)
            } else {
                ScrollableDefaults.flingBehavior()
            }
            LazyRow(
                modifier = modifier,
                state = listState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
            ) {
                calendarMonths(
                    state,
                    contentHeightMode,
                    dayContent,
                    headerContent,
                    bodyContent,
                    footContent,
                    containerContent
                )
            }
        }

        @Composable
        @JvmStatic
        fun monthCalendar(
            modifier: Modifier,
            state: CalendarState,
            pagedScrolling: Boolean = true,
            userScrollEnabled: Boolean = true,
            reverseLayout: Boolean = false,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            contentHeightMode: ContentHeightMode = ContentHeightMode.Wrap,
            dayContent: @Composable BoxScope.(CalendarDay) -> Unit,
            headerContent: (@Composable ColumnScope.(CalendarMonth) -> Unit)?,
            bodyContent: (@Composable ColumnScope.(CalendarMonth, content: @Composable () -> Unit) -> Unit)? = null,
            footContent: (@Composable ColumnScope.(CalendarMonth) -> Unit)? = null,
            containerContent: (@Composable LazyItemScope.(CalendarMonth, container: @Composable () -> Unit) -> Unit)? = null
        ) {
            monthCalendarContent(
                modifier,
                state,
                pagedScrolling,
                userScrollEnabled,
                reverseLayout,
                contentPadding,
                contentHeightMode,
                dayContent,
                headerContent,
                bodyContent,
                footContent,
                containerContent
            )
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @Composable
        @JvmStatic
        fun emailCard(
            initialEmail: String,
            validation: ValidationResult,
            modifier: Modifier,
            onClick: (String) -> Unit
        ) {
            // Remembered without a key, so the field keeps the user's edits, and a later change to
            // initialEmail does not reset it.
            val email = remember { mutableStateOf(initialEmail) }
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(20),
                backgroundColor = MaterialTheme.colors.surface,
            ) {
                emailForm(initialEmail, validation, onClick, email)
            }
        }

        @JvmStatic
        fun childOf(parent: FqName, name: String): FqName {
            return parent.child(Name.identifier(name))
        }

        // writes alternating runs of the given lengths and returns the total length
        @JvmStatic
        fun fillPattern(target: BooleanArray, start: Int, pattern: IntArray, startColor: Boolean): Int {
            var position = start
            var color = startColor
            var total = 0
            for (length in pattern) {
                for (i in 0 until length) {
                    target[position] = color
                    position++
                }
                total += length
                color = !color
            }
            return total
        }

        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitPointersReleased() {
            if (currentEvent.changes.any { it.pressed }) {
                do {
                    val event = awaitPointerEvent(PointerEventPass.Final)
                } while (event.changes.any { it.pressed })
            }
        }

        @JvmStatic
        suspend fun forEachGesture(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) {
            // The caller's context is captured outside the pointer scope, so cancellation of the
            // calling coroutine ends the loop.
            val context = kotlin.coroutines.coroutineContext
            scope.awaitPointerEventScope {
                while (context.isActive) {
                    block()
                    awaitPointersReleased()
                }
            }
        }

        @JvmStatic
        fun checkArgumentCount(caller: Caller, args: Array<Any?>) {
            if (SharedHelpers.arity(caller) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects ${SharedHelpers.arity(caller)} arguments, but ${args.size} were provided."
                )
            }
        }

        @JvmStatic
        fun combineModifiers(list: ArrayList<GlanceModifier?>): GlanceModifier {
            var combined: GlanceModifier = GlanceModifier
            for (modifier in list) {
                if (modifier != null) {
                    combined = combined.then(modifier)
                }
            }
            return combined
        }

        // bit 2 of flags drops the arguments, bit 0x10 drops the exit transition
        @JvmStatic
        fun addComposable(
            builder: NavGraphBuilder,
            route: String,
            arguments: List<NamedNavArgument>,
            exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            flags: Int
        ) {
            var navArguments = arguments
            if ((flags and 2) != 0) {
                navArguments = emptyList()
            }
            val deepLinks = emptyList<NavDeepLink>()
            var transition = exitTransition
            if ((flags and 0x10) != 0) {
                transition = null
            }
            val navigator = builder.provider.getNavigator(ComposeNavigator::class.java)
            val destination = ComposeNavigator.Destination(navigator, content)
            destination.route = route
            for (argument in navArguments) {
                destination.addArgument(argument.name, argument.argument)
            }
            for (deepLink in deepLinks) {
                destination.addDeepLink(deepLink)
            }
            destination.enterTransition = null
            destination.exitTransition = transition
            destination.popEnterTransition = null
            destination.popExitTransition = transition
            builder.addDestination(destination)
        }

        @JvmStatic
        fun chainScopes(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
            val flattened = SmartList<MemberScope>()
            for (scope in scopes) {
                if (scope !== EmptyMemberScope) {
                    if (scope is ChainedMemberScope) {
                        flattened.addAll(scope.scopes)
                        continue
                    }
                    flattened.add(scope)
                }
            }
            return when (flattened.size) {
                0 -> EmptyMemberScope
                1 -> flattened[0]
                else -> ChainedMemberScope(debugName, flattened.toTypedArray())
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.byteAt(i).toInt()
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (b in 32..126) {
                            builder.append(b.toChar())
                        } else {
                            // octal escape
                            builder.append('\\')
                            // Each octal digit is taken with a shift and mask, so the sign of the
                            // byte does not matter. Example: byte 200 arrives as -56 and comes out
                            // as "\310".
                            builder.append(((b ushr 6 and 3) + 48).toChar())
                            builder.append(((b ushr 3 and 7) + 48).toChar())
                            builder.append(((b and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun refreshRepository(repository: DataRepository): Any? {
            return repository.refresh(false)
        }

        @JvmStatic
        fun getTextMetricsParams(view: TextView): TextMetricsParams {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return TextMetricsParams(view.textMetricsParams)
            }
            // The paint is copied, so later changes to the view's paint do not affect the params.
            val paint = TextPaint(view.paint)
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency
            val heuristic: TextDirectionHeuristic
            if (view.transformationMethod is PasswordTransformationMethod) {
                // Password text is always measured left to right.
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdk >= 28 && (view.inputType and 0xf) == 3) {
                // phone input follows the direction of the locale's digits
                val directionality = Character.getDirectionality(
                    DecimalFormatSymbols.getInstance(view.textLocale).digitStrings[0].codePointAt(0)
                )
                heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                val rtlLayout = view.layoutDirection == 1
                // Explicit text-direction settings map to fixed heuristics. Any other value falls
                // back to first-strong, with RTL as the default when the layout direction is 1.
                heuristic = when (view.textDirection) {
                    2 -> TextDirectionHeuristics.ANYRTL_LTR
                    3 -> TextDirectionHeuristics.LTR
                    4 -> TextDirectionHeuristics.RTL
                    5 -> TextDirectionHeuristics.LOCALE
                    6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                    7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (rtlLayout) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                }
            }
            return TextMetricsParams(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        // bit 1 of flags resets force to false
        @JvmStatic
        suspend fun syncRepository(repository: DataRepository, force: Boolean, flags: Int): Any? {
            // With flag value 1 set, force is passed as false whatever the caller asked for. The
            // second sync argument is always true.
            return repository.sync(if ((flags and 1) != 0) false else force, true)
        }

        @JvmStatic
        fun isCallableAccessible(callable: KCallable<*>): Boolean {
            when (callable) {
                is KMutableProperty<*> -> {
                    if (!(callable.javaField?.isAccessible ?: true)) return false
                    if (!(callable.javaGetter?.isAccessible ?: true)) return false
                    if (!(callable.javaSetter?.isAccessible ?: true)) return false
                }
                is KProperty<*> -> {
                    if (!(callable.javaField?.isAccessible ?: true)) return false
                    if (!(callable.javaGetter?.isAccessible ?: true)) return false
                }
                is KProperty.Getter<*> -> {
                    if (!(callable.property.javaField?.isAccessible ?: true)) return false
                    if (!(callable.javaMethod?.isAccessible ?: true)) return false
                }
                is KMutableProperty.Setter<*> -> {
                    if (!(callable.property.javaField?.isAccessible ?: true)) return false
                    if (!(callable.javaMethod?.isAccessible ?: true)) return false
                }
                is KFunction<*> -> {
                    if (!(callable.javaMethod?.isAccessible ?: true)) return false
                    // The default-argument caller is checked too, so a function whose direct
                    // method is accessible still fails if that member is not.
                    val defaultMember = CallableImplLookup.asCallableImpl(callable)?.defaultCaller()?.member()
                    if (!((defaultMember as? AccessibleObject)?.isAccessible ?: true)) return false
                    val constructor = CallableImplLookup.asCallableImpl(callable)?.caller()?.member() as? Constructor<*>
                    if (!(constructor?.isAccessible ?: true)) return false
                }
                else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
            return true
        }

        @JvmStatic
        fun isSecureProtocol(protocol: URLProtocol): Boolean {
            // Only the protocol names "https" and "wss" count as secure. The comparison is
            // case-sensitive.
            return protocol.name == "https" || protocol.name == "wss"
        }

        @JvmStatic
        fun isValid(validation: ValidationResult): Boolean {
            // True only for ValidationSuccess. Every ValidationError is invalid.
            return validation == ValidationSuccess
        }

        @JvmStatic
        fun normalizeRoot(root: RemoteViewsRoot) {
            val children = root.children
            if (children.isNotEmpty() && children.all { it is EmittableSizeBox }) {
                // every size box gets exactly one child
                for (child in children) {
                    val sizeBoxChildren = (child as EmittableSizeBox).children
                    if (sizeBoxChildren.size != 1) {
                        val box: EmittableWithChildren = EmittableBox()
                        box.children.addAll(sizeBoxChildren)
                        // The children are copied into the box before the list is cleared, so
                        // nothing is lost when the box takes their place.
                        sizeBoxChildren.clear()
                        sizeBoxChildren.add(box)
                    }
                }
            } else if (children.size != 1) {
                val box: EmittableWithChildren = EmittableBox()
                box.children.addAll(children)
                children.clear()
                children.add(box)
            }
            // Fill propagation runs before mapChildren, so normalizeChild sees the final width and
            // height modifiers.
            fillChildSizes(root)
            mapChildren(root)
        }

        // a wrapping parent with a filling child is made to fill as well
        @JvmStatic
        fun fillChildSizes(group: EmittableWithChildren) {
            // Children are processed first, so a fill found deep in the tree spreads up one level
            // at each return.
            for (child in group.children) {
                if (child is EmittableWithChildren) {
                    fillChildSizes(child)
                }
            }
            val children = group.children

            // The fold keeps the last WidthModifier in the chain, which is the one that counts. A
            // group with no width modifier is treated as Wrap.
            val widthModifier = group.modifier.foldIn<WidthModifier?>(null) { found, element ->
                if (element is WidthModifier) element else found
            }
            val width = widthModifier?.width ?: Dimension.Wrap
            if (width is Dimension.Wrap && children.any { child ->
                    child.modifier.foldIn<WidthModifier?>(null) { found, element ->
                        if (element is WidthModifier) element else found
                    }?.width is Dimension.Fill
                }
            ) {
                // Appending a new modifier makes Fill the last width the fold finds. The older one
                // stays in the chain.
                group.modifier = group.modifier.then(WidthModifier(Dimension.Fill))
            }

            val heightModifier = group.modifier.foldIn<HeightModifier?>(null) { found, element ->
                if (element is HeightModifier) element else found
            }
            val height = heightModifier?.height ?: Dimension.Wrap
            if (height is Dimension.Wrap && children.any { child ->
                    child.modifier.foldIn<HeightModifier?>(null) { found, element ->
                        if (element is HeightModifier) element else found
                    }?.height is Dimension.Fill
                }
            ) {
                group.modifier = group.modifier.then(HeightModifier(Dimension.Fill))
            }
        }
    }

    /**
     * Quiet-zone width, in modules, used by encode when the hints give no margin. Subclasses may
     * override it.
     */
    open fun defaultMargin(): Int {
        return 10
    }

    /**
     * Renders the modules from encodeModules as full-height bars in a matrix at least 200 wide and
     * exactly 200 tall. Each module is scaled by the whole-number factor outputWidth / (modules +
     * quiet zone), and the bars are centered. Example: 67 modules with margin 10 gives input width
     * 77, a multiple of 2, and a left edge of (200 - 134) / 2 = 33.
     */
    override fun encode(
        contents: String, format: Int, hints: EnumMap<EncodeHint, *>
    ): BitMatrix {
        // An empty string is rejected with IllegalArgumentException before encodeModules is
        // called.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        val margin = defaultMargin()
        // A MARGIN hint is read through its string form and parsed, so any value whose toString is
        // an integer works. A value that is not a number throws NumberFormatException.
        val quietZone = if (hints.containsKey(EncodeHint.MARGIN)) Integer.parseInt(hints[EncodeHint.MARGIN]!!.toString()) else margin
        val code = encodeModules(contents)
        val inputWidth = code.size + quietZone
        // Once modules plus quiet zone pass 200, the output grows to that width and the multiple
        // becomes 1.
        val outputWidth = max(200, inputWidth)
        val requestedHeight = 200
        val outputHeight = max(1, requestedHeight)
        val multiple = outputWidth / inputWidth
        var left = (outputWidth - code.size * multiple) / 2
        val top = 0
        val matrix = BitMatrix(outputWidth, outputHeight)
        for (index in code.indices) {
            if (code[index]) {
                // Each true module fills a column multiple pixels wide and outputHeight tall.
                // False modules are skipped but still advance left.
                matrix.setRegion(left, top, multiple, outputHeight)
            }
            left += multiple
        }
        return matrix
    }

    /**
     * Returns one entry per module of the symbol for contents: true draws a bar and false leaves a
     * space. encode uses its size to work out the scale and the centering.
     */
    abstract fun encodeModules(contents: String): BooleanArray
}
