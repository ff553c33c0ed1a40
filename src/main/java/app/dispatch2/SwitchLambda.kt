/*
 * Bundles many unrelated one-argument callbacks into one Function1, choosing the body by an
 * integer kind fixed at construction. The branches build serialization descriptors, filter
 * deep-link arguments, map back stack entries through a navigator, restore controller state from a
 * Bundle, apply graphics layer properties, and close, cancel or dispose resources when a job
 * completes. Each branch casts captured to the one type it expects, so a kind paired with the
 * wrong captured object fails with ClassCastException. Kinds 14 and 22 delegate to private
 * helpers. Kind 19 builds new instances of itself to recurse.
 */
package app.dispatch2

import android.content.Context
import android.os.Bundle
import android.view.Choreographer
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.navigation.NavBackStackEntryState
import attributes.AttributeMap
import backstack.BackStackEntries
import binding.BindingState
import builtins.BuiltinSerializers
import callbacks.IndexedCallback
import channel.ProducerChannel
import cleanup.Disposer
import client.AttributeFactory
import client.ClientScope
import composition.ComposeScheduler
import composition.ObservingComposition
import composition.SchedulerState
import composition.UiFrameClock
import coroutine.CloseableDispatcher
import coroutine.CoroutineBuilders
import datastore.DataStoreStateMarker
import datastore.FileDataStore
import datastore.StorageConnection
import descriptorfactory.DescriptorFactory
import descriptors.ClassDescriptor
import descriptors.ContextKind
import descriptors.DescriptorBuilder
import descriptors.ElementDescriptor
import descriptors.NoOpBuilder
import drawing.DrawContent
import engine.ClientEngine
import engine.EngineBase
import events.TraversalContext
import focus.FocusNodeState
import focus.FocusValue
import functions.ArityLambda
import functions.ArrayIterators
import functions.StringTypeMarker
import graphics.LayerModifierNode
import graphics.LayerScope
import graphics.TransformOrigins
import java.io.Closeable
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.Unit
import layer.LayerParams
import listutil.FixedList
import listutil.IterableHelpers
import listutil.MutableCollectionHelpers
import listutil.ObjectDeque
import navhost.ControllerFactory
import navigation.BackStackEntry
import navigation.DeepLinkMatcher
import navigation.Destination
import navigation.DestinationNavigator
import navigation.NavigationExtras
import navigation.QueryParamInfo
import observer.SnapshotObserver
import plugins.ClientPlugin
import plugins.PluginKeys
import result.Failures
import result.ResultBox
import saveable.SaveableHolder
import scatter.ObjectIntCounter
import serialinternal.PluginClassDescriptor
import serialinternal.StringElementSerializer
import serialinternal.TripleTypeSerializer
import storage.CloseableHandle
import strings.StringBuilderUtil
import tree.TargetNode
import typeface.FontRequest
import typeface.FontResolver
import typeface.FontWeightValue
import uinode.DownloadsRepository
import uinode.NodeTraversal
import uinode.TraversalAction
import work.JobFuture

/**
 * Groups many single-argument callbacks into one class: [kind] selects the callback
 * that runs and [captured] holds the value it closes over.
 */
class SwitchLambda(val kind: Int, val captured: Any?) : ArityLambda(1), Function1<Any?, Any?> {

    /**
     * Builds a kind 2 callback that captures only the navigator; the extras argument is not kept.
     */
    constructor(navigator: DestinationNavigator, extras: NavigationExtras) : this(2, navigator)

    /**
     * Kind 14 body: records value as read in the observer's current scope map while holding
     * scopeMapsLock, and does nothing while the observer is paused. When not paused, currentMap
     * and its currentScope must both be set, or the non-null assertions throw.
     */
    private fun recordRead(value: Any?): Any {
        val observer = captured as SnapshotObserver
        if (!observer.paused) {
            synchronized(observer.scopeMapsLock) {
                val scopeMap = observer.currentMap!!
                val scope = scopeMap.currentScope!!
                val token = scopeMap.currentToken
                var counts = scopeMap.scopeCounts
                // The per-scope counter is created lazily and stored both as the map's current
                // counts and under the scope in scopeValues, so later reads in the same scope
                // reuse it.
                if (counts == null) {
                    counts = ObjectIntCounter()
                    scopeMap.scopeCounts = counts
                    scopeMap.scopeValues.put(scope, counts)
                }
                scopeMap.recordRead(value, token, scope, counts)
            }
        }
        return Unit
    }

    /**
     * Kind 22 body: both writes, restoring the initial value and dropping the pending one, happen
     * together under state.lock.
     */
    private fun clearPending(value: Any?): Any {
        val state = captured as BindingState
        synchronized(state.lock) {
            state.current = state.initial
            state.pending = null
        }
        return Unit
    }

    override fun invoke(value: Any?): Any? {
        // index is used only by kind 4 and entry only by kind 2. fallback is kind 13's answer when
        // there is no registry.
        var index = 0
        var entry: BackStackEntry? = null
        val fallback = true
        when (kind) {
            0 -> {
                // Kind 0 describes a polymorphic value as two elements in this order: a string
                // "type" and a "value" whose descriptor name embeds the base class name, so a base
                // class named Foo gives "kotlinx.serialization.Polymorphic<Foo>".
                val builder: DescriptorBuilder = value as DescriptorBuilder
                BuiltinSerializers.serializerFor(StringTypeMarker.INSTANCE)
                DescriptorBuilder.element(builder, "type", StringElementSerializer.descriptor)
                val serializer = captured as PolymorphicTypeSerializer
                DescriptorBuilder.element(
                    builder, "value",
                    DescriptorFactory.buildDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.typeName() + ">", ContextKind.INSTANCE, arrayOf<ElementDescriptor>(),
                        NoOpBuilder.INSTANCE)
                )
                // The serializer's tags are copied onto the builder after both elements are added.
                val tags = serializer.tags
                builder.tags = tags
                return Unit
            }
            1 -> {
                // Kind 1 is a predicate that returns true only when key names none of the
                // matcher's arguments: path args, the argument names of every query parameter, or
                // fragment args. For example, with path [id], query names [q] and no fragment
                // args, "id" gives false and "sort" gives true.
                val key = value as String
                val matcher = captured as DeepLinkMatcher
                val pathArgs = matcher.pathArgs
                val queryParams = (matcher.queryArgs.value as Map<*, *>).values
                val list = ArrayList<Any?>()
                for (param in queryParams) {
                    MutableCollectionHelpers.addAll(list, (param as QueryParamInfo).argumentNames)
                }
                return !IterableHelpers.plus(IterableHelpers.plus(pathArgs, list), matcher.fragmentArgs.value as List<*>).contains(key)
            }
            2 -> {
                // Kind 2 maps an entry through the navigator. It returns null when the destination
                // is not a Destination or navigate returns null. It returns the same entry when
                // navigate returns the same destination. Otherwise it builds a new entry for the
                // returned destination, with that destination's defaults merged into the original
                // arguments and the controller's context, host lifecycle state and view model.
                val backStackEntry = value as BackStackEntry
                var destination: Destination? = backStackEntry.destination
                if (destination !is Destination) {
                    destination = null
                }
                if (destination != null) {
                    backStackEntry.arguments()
                    val navigator = captured as DestinationNavigator
                    val navigated = navigator.navigate(destination)
                    if (navigated != null) {
                        if (navigated == destination) {
                            entry = backStackEntry
                        } else {
                            val state = navigator.state()
                            val arguments = navigated.withDefaultArguments(backStackEntry.arguments())
                            val controller = state.controller
                            entry = BackStackEntries.create(controller.context, navigated, arguments, controller.hostLifecycleState(), controller.viewModel)
                        }
                    }
                }
                return entry
            }
            3 -> {
                // Kind 3 runs on completion. A non-null cause is first published to the state flow
                // wrapped in a state marker. The connection is closed only if it reports being
                // initialized.
                val cause = value as Throwable?
                val store = captured as FileDataStore
                if (cause != null) {
                    store.stateFlow.emitState(DataStoreStateMarker(cause))
                }
                if (store.connection.isInitialized()) {
                    (store.connection.value as StorageConnection).close()
                }
                return Unit
            }
            4 -> {
                // Kind 4 creates a controller for the captured Context. When bundle is non-null,
                // it restores saved navigation state from the "android-support-nav:controller:"
                // keys; a null bundle yields a fresh controller.
                val bundle = value as Bundle?
                val controller = ControllerFactory.createController(captured as Context)
                if (bundle != null) {
                    // The class loader is set before any parcelable is read, so the saved
                    // parcelables are unmarshalled with the controller's class loader.
                    bundle.classLoader = controller.context.classLoader
                    controller.navigatorStateBundle = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackParcelables = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Previously held saved states are cleared before restoring, so only the
                    // bundle's states remain.
                    backStackStates.clear()
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are parallel lists paired by position:
                    // [7, 9] with ["a", "b"] maps 7 to "a" and 9 to "b". Both must be present, and
                    // backStackIds must be at least as long as destIds or the lookup throws
                    // IndexOutOfBoundsException.
                    if (destIds != null && backStackIds != null) {
                        val length = destIds.size
                        var idIndex = 0
                        // index starts at 0 and advances in step with idIndex, so both walk the
                        // same position.
                        while (index < length) {
                            val destId = destIds[index]
                            controller.backStackMap[destId] = backStackIds[idIndex]
                            index++
                            idIndex++
                        }
                    }
                    // Each saved state id has its own parcelable array under the key prefix plus
                    // ":" plus the id. Ids with no array are skipped.
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelableArray = bundle.getParcelableArray(
                                "android-support-nav:controller:backStackStates:" + stateId
                            )
                            if (parcelableArray != null) {
                                val length = parcelableArray.size
                                // The deque's backing array is sized exactly to the parcelable
                                // count, using the shared empty array for zero. addLast then fills
                                // it in order, so the first parcelable ends up at the head.
                                val deque = ObjectDeque<NavBackStackEntryState>(0)
                                val elements: Array<Any?> = if (length == 0) {
                                    ObjectDeque.EMPTY
                                } else {
                                    if (length <= 0) {
                                        val message = StringBuilderUtil.withPrefix(length, "Illegal Capacity: ")
                                        throw IllegalArgumentException(message)
                                    }
                                    arrayOfNulls(length)
                                }
                                deque.elements = elements
                                val iterator = ArrayIterators.iterate(parcelableArray)
                                while (iterator.hasNext()) {
                                    val entryState = iterator.next() as NavBackStackEntryState
                                    deque.addLast(entryState)
                                }
                                backStackStates[stateId] = deque
                            }
                        }
                    }
                    // Bundle.getBoolean returns false when the key is absent.
                    controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return controller
            }
            5 -> {
                // Kind 5 formats one element as "name: descriptorName". With names [a, b],
                // position 1 gives "b: " followed by the second element descriptor's name. An
                // out-of-range position throws.
                val position = (value as Number).toInt()
                val descriptor = captured as ClassDescriptor
                return descriptor.elementNames[position] + ": " + descriptor.elementDescriptors[position].name()
            }
            6 -> {
                // Kind 6 resolves a copy of the request whose first constructor argument is null,
                // keeping weight, style, synthesis and cacheKey, and returns the resolved result's
                // value.
                val request = value as FontRequest
                val weight: FontWeightValue = request.weight
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                val style = request.style
                val copy = FontRequest(null, weight, style, synthesis, cacheKey)
                return (captured as FontResolver).resolve(copy).value
            }
            7 -> {
                // Kind 7 ignores value and unregisters the captured frame callback from the
                // clock's Choreographer.
                UiFrameClock.choreographer.removeFrameCallback(captured as Choreographer.FrameCallback)
                return Unit
            }
            8 -> {
                // Kind 8 shuts the scheduler down under stateLock when its effect job completes.
                // If a runner job exists, the state becomes ShuttingDown, the runner is cancelled
                // with a cancellation that wraps cause, the pending continuation is dropped, and a
                // kind 16 IndexedCallback carrying cause is registered for the runner's
                // completion. Without a runner, the cancellation is stored as closeCause and the
                // state goes straight to ShutDown.
                val cause = value as Throwable?
                val cancellation = CoroutineBuilders.cancellationException("Recomposer effect job completed", cause)
                val scheduler = captured as ComposeScheduler
                synchronized(scheduler.stateLock) {
                    val runnerJob = scheduler.runnerJob
                    if (runnerJob != null) {
                        val stateFlow = scheduler.stateFlow
                        val state = SchedulerState.ShuttingDown
                        stateFlow.updateState(null, state)
                        val globalState = ComposeScheduler.globalState
                        runnerJob.cancel(cancellation)
                        scheduler.pendingContinuation = null
                        runnerJob.invokeOnCompletion(IndexedCallback(scheduler, 16, cause))
                    } else {
                        scheduler.closeCause = cancellation
                        val stateFlow = scheduler.stateFlow
                        val state = SchedulerState.ShutDown
                        stateFlow.updateState(null, state)
                    }
                }
                return Unit
            }
            9 -> {
                (captured as ObservingComposition).recordReadOf(value)
                return Unit
            }
            10 -> {
                // Kind 10 only copies the serializer's tag list onto the builder and adds no
                // elements.
                val builder = value as DescriptorBuilder
                val tags = (captured as AnnotatedTypeSerializer).tagList as FixedList
                builder.tags = tags
                return Unit
            }
            11 -> {
                // Kind 11 formats an element like kind 5, but through the plugin descriptor's
                // names and elementDescriptorAt.
                val position = (value as Number).toInt()
                val descriptor = captured as PluginClassDescriptor
                return descriptor.names[position] + ": " + descriptor.elementDescriptorAt(position).name()
            }
            12 -> {
                // Kind 12 adds three elements in the fixed order first, second, third, each taking
                // the matching component serializer's descriptor.
                val builder = value as DescriptorBuilder
                val serializer = captured as TripleTypeSerializer
                DescriptorBuilder.element(builder, "first", serializer.first.descriptor())
                DescriptorBuilder.element(builder, "second", serializer.second.descriptor())
                DescriptorBuilder.element(builder, "third", serializer.third.descriptor())
                return Unit
            }
            13 -> {
                // Kind 13 asks the registry whether value can be saved. When there is no registry,
                // every value counts as saveable.
                val registry = (captured as SaveableHolder).registry
                return if (registry != null) registry.canBeSaved(value) else fallback
            }
            14 -> return recordRead(value)
            15 -> {
                // Kind 15 hands the draw content to the captured repository.
                val content = value as DrawContent
                (captured as DownloadsRepository).drawContent(content)
                return Unit
            }
            16 -> {
                (captured as ProducerChannel).cancelWith(null)
                return Unit
            }
            17 -> {
                // Kind 17 treats NaN in a parameter as "not set": only set properties are written,
                // and the rest keep the scope's current values.
                val scope = value as LayerScope
                val params = captured as LayerParams
                // If either pivot is set, both are applied, and a missing one defaults to 0.5. For
                // example, pivotX NaN with pivotY 0.25 gives origin (0.5, 0.25).
                if (!params.pivotX.isNaN() || !params.pivotY.isNaN()) {
                    scope.setTransformOrigin(TransformOrigins.of(if (params.pivotX.isNaN()) 0.5f else params.pivotX, if (!params.pivotY.isNaN()) params.pivotY else 0.5f))
                }
                if (!params.rotationX.isNaN()) {
                    scope.setRotationX(params.rotationX)
                }
                if (!params.rotationY.isNaN()) {
                    scope.setRotationY(params.rotationY)
                }
                if (!params.rotationZ.isNaN()) {
                    scope.setRotationZ(params.rotationZ)
                }
                if (!params.translationX.isNaN()) {
                    scope.setTranslationX(params.translationX)
                }
                if (!params.translationY.isNaN()) {
                    scope.setTranslationY(params.translationY)
                }
                if (!params.shadowElevation.isNaN()) {
                    scope.setShadowElevation(params.shadowElevation)
                }
                // If either scale is set, both are applied, and a missing one defaults to 1. For
                // example, scaleX 2 with scaleY NaN gives (2, 1).
                if (!params.scaleX.isNaN() || !params.scaleY.isNaN()) {
                    scope.setScaleX(if (params.scaleX.isNaN()) 1.0f else params.scaleX)
                    scope.setScaleY(if (!params.scaleY.isNaN()) params.scaleY else 1.0f)
                }
                if (!params.alpha.isNaN()) {
                    scope.setAlpha(params.alpha)
                }
                return Unit
            }
            18 -> {
                // Kind 18 acts only on a non-null cause, wrapping it with Failures.failureOf and
                // passing it on. A null cause does nothing.
                val cause = value as Throwable?
                if (cause != null) {
                    val continuation = (captured as io.ktor.utils.io.jvm.javaio.b_2).b
                    val companion = ResultBox.companion
                    continuation.l(Failures.failureOf(cause))
                }
                return Unit
            }
            19 -> {
                // Kind 19 is a traversal visitor. A detached node skips its subtree. For an
                // attached node with an active child, the child is visited by a fresh kind 19
                // visitor on the same context, and only when that returns ContinueTraversal are
                // the child's descendants walked with it. Attached nodes always return
                // ContinueTraversal.
                val node = value as TargetNode
                val action: TraversalAction
                if (!node.nodeRef.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.activeChild
                    action = TraversalAction.ContinueTraversal
                    if (child != null) {
                        val context = captured as TraversalContext
                        val visitor = SwitchLambda(19, context)
                        if (visitor.invoke(child) == action) {
                            NodeTraversal.traverseDescendants(child, visitor)
                        }
                    }
                    // These are cleared only after the child's subtree has been visited, so the
                    // recursion reads activeChild before it is reset.
                    node.activeChild = null
                    node.activeTarget = null
                }
                return action
            }
            20 -> {
                // Kind 20 scales the element's elevation value by the scope's density, so 4 at
                // density 2.5 gives 10. The remaining four setters take the element's values
                // unchanged.
                val scope = value as LayerScope
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.d
                scope.setShadowElevation(scope.getDensity() * elevation)
                scope.setShape(element.e)
                scope.setClip(element.i)
                scope.setAmbientShadowColor(element.v)
                scope.setSpotShadowColor(element.w)
                return Unit
            }
            21 -> {
                // Kind 21 copies every layer property from the node unconditionally, unlike kind
                // 17, which skips unset values.
                val scope = value as LayerScope
                val node = captured as LayerModifierNode
                scope.setScaleX(node.scaleX)
                scope.setScaleY(node.scaleY)
                scope.setAlpha(node.alpha)
                scope.setTranslationX(node.translationX)
                scope.setTranslationY(node.translationY)
                scope.setShadowElevation(node.shadowElevation)
                scope.setRotationX(node.rotationX)
                scope.setRotationY(node.rotationY)
                scope.setRotationZ(node.rotationZ)
                val cameraDistance = node.cameraDistance
                // Camera distance is assigned directly rather than through a setter, so change
                // flag 0x800 is raised by hand, and only when the value differs; an equal value
                // leaves the flags untouched.
                if (scope.cameraDistance != cameraDistance) {
                    scope.changedFlags = scope.changedFlags or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(node.transformOrigin)
                scope.setShape(node.shape)
                scope.setClip(node.clip)
                if (null != null) {
                    scope.changedFlags = scope.changedFlags or 0x20000
                }
                scope.setAmbientShadowColor(node.ambientShadowColor)
                scope.setSpotShadowColor(node.spotShadowColor)
                scope.setCompositingStrategy(node.compositingStrategy)
                return Unit
            }
            22 -> return clearPending(value)
            23 -> {
                // Kind 23 mirrors job completion onto the future. Normal completion requires the
                // future to be done already, or it throws IllegalArgumentException. A
                // CancellationException cancels the future with interruption allowed. Any other
                // failure is set as the cause's own cause when present, so a wrapper around an
                // IOException fails the future with that IOException.
                val cause = value as Throwable?
                val jobFuture = captured as JobFuture
                if (cause == null) {
                    if (!jobFuture.future.isDone) {
                        val message = "Failed requirement."
                        throw IllegalArgumentException(message)
                    }
                } else if (cause is CancellationException) {
                    jobFuture.future.cancel(true)
                } else {
                    val future = jobFuture.future
                    val rootCause = cause.cause
                    future.setException(rootCause ?: cause)
                }
                return Unit
            }
            24 -> {
                // Kind 24 installs a plugin into the client scope. It gets or creates the registry
                // attribute map, looks up the configuration block by plugin key, prepares and
                // installs the plugin, then records the prepared instance. A configuration must
                // exist for the key, because casting null to a non-null function type throws.
                val scope = value as ClientScope
                val attributeMap = scope.attributes.computeIfAbsent(PluginKeys.REGISTRY, AttributeFactory.INSTANCE) as AttributeMap
                val configurations = scope.config.pluginConfigurations
                val plugin = captured as ClientPlugin
                val configure = configurations[plugin.key]
                val prepared = plugin.prepare(configure as (Any?) -> Any?)
                plugin.install(prepared, scope)
                // The prepared instance is recorded only after install returns without throwing.
                attributeMap.put(plugin.key, prepared)
                return Unit
            }
            25 -> {
                (captured as ClientEngine).close()
                return Unit
            }
            26 -> {
                // Kind 26 applies the focus value first and then notifies onChanged if one is set,
                // so the listener runs after the state has changed.
                val focusValue = value as FocusValue
                val state = captured as FocusNodeState
                state.applyState(focusValue)
                val onChanged = state.onChanged
                if (onChanged != null) {
                    onChanged.invoke(focusValue)
                }
                return Unit
            }
            27 -> {
                // Kind 27 closes the engine's dispatcher if it is a CloseableDispatcher, checked
                // first, or else a Closeable. A dispatcher of any other type is left as is.
                val dispatcher = (captured as EngineBase).dispatcher()
                try {
                    if (dispatcher is CloseableDispatcher) {
                        dispatcher.close()
                    } else if (dispatcher is Closeable) {
                        dispatcher.close()
                    }
                } catch (ignored: Throwable) {
                    // Failures while closing the dispatcher are ignored.
                }
                return Unit
            }
            28 -> {
                // Kind 28 does nothing when the captured handle is null.
                val handle = captured as CloseableHandle?
                handle?.close()
                return Unit
            }
            else -> {
                (captured as Disposer).dispose()
                // Every kind not matched above, including negative kinds, disposes the captured
                // Disposer.
                return Unit
            }
        }
    }
}
