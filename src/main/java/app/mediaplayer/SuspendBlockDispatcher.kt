/*
 * Adapts one FlowCollector to many collection sites. The integer kind picks a branch in emit, and
 * that branch casts the untyped collector and scope fields to what it needs: a downstream
 * collector, a view model, a shared reference cell, a predicate or a helper. Most branches
 * transform the value and forward it downstream, while the others only act on it. The casts are
 * unchecked, so each creation site must pair a kind with fields of matching types, or the first
 * emitted value throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mediaplayer

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import app.analytics.FilesRepositoryImpl
import app.cover.CoverColorHelper
import app.cover.CoverColors
import app.data.TokensHolder
import app.flow.MappedFlow
import app.media.AudioTrack
import app.settings.SettingsKeys
import app.settings.SettingsState
import app.sync.SyncCoordinator
import app.ui.CoverView
import app.util.formatCode
import app.util.showToast
import com.torvitor.android.ui.MainViewModel
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several collection sites; [kind] selects what is done
 * with each emitted value.
 */
class SuspendBlockDispatcher(
    @JvmField val collector: Any?,
    @JvmField val kind: Int,
    @JvmField val scope: Any?,
) : FlowCollector<Any?> {

    /**
     * Takes scope first and reorders its arguments into the primary constructor, so both forms
     * build the same object.
     */
    constructor(scope: Any?, collector: FlowCollector<*>, kind: Int) : this(collector as Any?, kind, scope)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val track = value as AudioTrack
                val filesRepository = (scope as AudioPlayerViewModel).filesRepository
                val trackId = track.id
                val format = formatCode(track.format)
                val downstream = collector as FlowCollector<Any?>
                // Whatever getCachedFile returns for the track id and converted format code is
                // emitted downstream unchanged.
                downstream.emit((filesRepository as FilesRepositoryImpl).getCachedFile(trackId, format))
            }
            1 -> {
                // Remember a failure thrown downstream before passing it on
                try {
                    (collector as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (scope as Ref.ObjectRef<Throwable?>).element = e
                    // The throwable is stored in the shared cell before it is rethrown unchanged,
                    // so code holding that cell can read it after collection fails.
                    throw e
                }
            }
            2 -> {
                // Stop the upstream as soon as the predicate rejects a value
                val predicate = scope as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    // Passing this collector as the exception's owner ties the abort to this
                    // collection rather than to another collector in the chain.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                // Counts may arrive as any Number and are narrowed to Int before the check.
                onSubscriptionCount((value as Number).toInt())
            }
            4 -> {
                val preferences = value as Preferences
                // A missing STATE key gives null, which is passed to SettingsState as is.
                val state = SettingsState(preferences[SettingsKeys.STATE] as String?)
                (collector as FlowCollector<Any?>).emit(state)
            }
            5 -> {
                showToast(collector as Context, scope as String)
            }
            6 -> {
                val targetValue = value as Offset
                val animatable = collector as Animatable<Offset, AnimationVector2D>
                // The offset animates only when both offsets are specified and y differs. For
                // example, moving from (0,10) to (5,10) snaps because y is equal.
                if (animatable.value.isSpecified && targetValue.isSpecified
                    && animatable.value.y != targetValue.y
                ) {
                    (scope as CoroutineScope).launch { animatable.animateTo(targetValue) }
                } else {
                    // snapTo suspends this emit. The animated path instead launches in the given
                    // scope and returns without waiting.
                    animatable.snapTo(targetValue)
                }
            }
            8 -> {
                // The last list element is emitted however the wait ends
                val downstream = collector as FlowCollector<Any?>
                val list = value as List<*>
                // There are three exits. Cancellation emits the last element and returns normally.
                // Any other throwable emits it and then rethrows. Normal completion emits it. An
                // empty list emits null.
                try {
                    val signal = (scope as SyncCoordinator).signal
                    signal.c()
                } catch (e: CancellationException) {
                    downstream.emit(list.lastOrNull())
                    return
                } catch (e: Throwable) {
                    downstream.emit(list.lastOrNull())
                    throw e
                }
                downstream.emit(list.lastOrNull())
            }
            9 -> {
                val storageRepository = (scope as MainViewModel).storageRepository
                val downstream = collector as FlowCollector<Any?>
                val data = storageRepository.dataStorage.dataStore.data
                // The first value of the mapped store is read on every emission, and the incoming
                // value is dropped unless userId is empty.
                val tokens = MappedFlow(data, 13).first() as TokensHolder
                if (tokens.userId.isEmpty()) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Any kind not matched above lands here, and nothing is emitted downstream.
                val colors = value as CoverColors
                (collector as CoverColorHelper).applyColors(scope as CoverView, colors)
            }
        }
    }

    // Sends START once, when the first subscriber appears
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below are ignored. For example, 0, 1, 2, 0, 1 sends START only at the
        // first 1.
        if (count <= 0) return
        val started = scope as Ref.BooleanRef
        if (started.element) return
        // The flag lives in a shared BooleanRef and is set before emitting. Later calls return
        // early even if emitting START throws.
        started.element = true
        (collector as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
