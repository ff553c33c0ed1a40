/*
 * Holds one Function1 implementation whose behaviour is chosen by an integer kind fixed at
 * construction, with owner and state carrying whatever objects that kind's body needs. A caller
 * picks a kind and passes matching owner and state objects, then calls invoke with the argument
 * that body casts p1 to. Many kinds add an item to a collection on the owner or register a
 * listener, then return a DisposeAction tagged with its own code. Other kinds remove callbacks or
 * requests, place layout items, track drag velocity, build query parameters or handle key events.
 */
package app.dispatch

import anchored.AnchoredHolder
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import arrays.ArrayUtils
import composable.ContentLambda
import dispatchers.HandlerDispatcher
import draw.ShapeDrawing
import encoding.EncodeMode
import errors.UnmatchedBranchException
import geometry.VectorMath
import gestures.Axis
import gestures.DeltaAccumulator
import gestures.DragNode
import gestures.DragStopped
import gestures.GestureConfig
import gestures.PendingRequest
import gestures.RequestHolder
import gestures.ScrollLogic
import gestures.ScrollLogicHolder
import gestures.ScrollNode
import gestures.VelocityBox
import graphics.BrushFill
import graphics.PathOutline
import graphics.ShapePath
import http.Parameter
import http.UrlCodec
import http.ValueEncoding
import input.WrappedConnection
import insets.InsetsHolder
import keys.KeyEventBox
import keys.KeyEvents
import lambdas.ArityLambda
import layout.PlaceableItem
import layout.Placer
import lazylist.MeasuredItem
import lifecycle.LifecycleStage
import nodes.DrawContentScope
import nodes.NodeLocals
import packing.Packing
import platform.ChoreographerHost
import platform.ConfigCallbacks
import platform.ContentWrapper
import platform.FrameScheduler
import platform.HostedComposition
import platform.InputSession
import platform.PlatformLocals
import platform.ResourceCallbacks
import platform.TextInputHost
import platform.ViewSettings
import platform.ViewTreeOwners
import pointer.PointerChange
import pointer.TouchDispatch
import pointer.TouchFilter
import requests.QueuedRequest
import requests.RequestQueue
import runtime.ValueState
import tasks.Launchers
import tasks.TaskScope
import text.SelectionController
import textfield.FieldState
import textfield.HandleState
import textfield.InlinePlacement
import textfield.LayoutSource
import textinput.InputRequest
import tracking.ActiveSet
import units.PackedOffset
import units.VelocityMath
import util.GestureUtils
import util.IntPairs
import velocity.PlanarVelocityTracker
import viewcompat.ViewCompatHelper
import viewcompat.ViewInsetsApi
import java.lang.ref.WeakReference

// One Function1 shared by many call sites; [kind] selects the body to run.
class MultiLambda(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val state: Any?) : ArityLambda(1), Function1<Any?, Any?> {

  /**
   * Builds a kind 1 instance with the given two-argument function as owner and the default
   * converter as state.
   */
  constructor(function: (Any?, Any?) -> Any?) : this(function, 1, Converters.defaultConverter)

  /**
   * Removes the frame callback held in state from the scheduler's pending list while holding the
   * scheduler's lock, so the list is not changed while another thread reads it; the argument is
   * ignored.
   */
  private fun removePendingFrameCallback(cause: Any?): Any? {
    val scheduler = owner as FrameScheduler
    val callback = state as Choreographer.FrameCallback
    synchronized(scheduler.lock) {
        scheduler.pendingCallbacks.remove(callback)
    }
    return Unit
  }

  /**
   * Each body casts owner, state and p1 to fixed types, so a wrong object for the kind fails with
   * ClassCastException; any kind outside 0 to 28 runs the else branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
        // Adds the entry to the group, flags the group for refresh and returns a DisposeAction
        // carrying code 0 and that entry.
        val group = owner as AnimationGroup
        val entries = group.entries
        val entry = state as AnimationEntry
        entries.add(entry)
        group.refreshNeeded.value = true
        DisposeAction(group, 0, entry)
    }
    1 -> {
        val animated = p1 as AnimatedValue
        val value = animated.valueState.value
        // Passes the current value and the target, mapped through the state converter's transform,
        // to the owner function.
        val converted = (state as ValueConverter).transform.invoke(animated.target)
        (owner as (Any?, Any?) -> Any?).invoke(value, converted)
        Unit
    }
    2 -> {
        val node = state as TransitionNode
        // Launches a SeekTask for the node in the owner scope and returns an EmptyResult.
        val task = SeekTask(node, null)
        Launchers.launch(owner as TaskScope, null, 4, task, 1)
        EmptyResult(0)
    }
    3 -> {
        val parent = owner as TransitionNode
        val children = parent.children
        val child = state as TransitionNode
        children.add(child)
        DisposeAction(parent, 1, child)
    }
    4 -> {
        val parent = owner as TransitionNode
        val animation = state as LazyAnimation
        DisposeAction(parent, 2, animation)
    }
    5 -> {
        val parent = owner as TransitionNode
        val animations = parent.animations
        val animation = state as ValueAnimation
        animations.add(animation)
        DisposeAction(parent, 3, animation)
    }
    6 -> {
        val event = p1 as MotionEvent
        val actionMasked = event.actionMasked
        val filter = state as TouchFilter
        // Action 0 is ACTION_DOWN; only then does the filter's answer set the dispatch state, to 2
        // if it consumed the event and 3 if not, while later events go to the filter and its
        // answer is ignored.
        if (actionMasked == 0) {
            val dispatchState = if (filter.onTouchEvent.invoke(event) as Boolean) 2 else 3
            (owner as TouchDispatch).dispatchState = dispatchState
        } else {
            filter.onTouchEvent.invoke(event)
        }
        Unit
    }
    7 -> {
        val scope = p1 as DrawContentScope
        scope.drawContent()
        // Draws the content first, so the filled path is painted over it.
        ShapeDrawing.fillPath(scope, (owner as PathOutline).path, state as BrushFill, 0F, null, 60)
        Unit
    }
    8 -> {
        val scope = p1 as DrawContentScope
        scope.drawContent()
        ShapeDrawing.fillPath(scope, owner as ShapePath, state as BrushFill, 0F, null, 60)
        Unit
    }
    9 -> {
        (owner as RequestQueue).remove(state as QueuedRequest)
        Unit
    }
    10 -> {
        (owner as RequestHolder).requests.remove(state as PendingRequest)
        Unit
    }
    11 -> {
        val change = p1 as PointerChange
        val tracker = owner as PlanarVelocityTracker
        // Feeds the final pointer change to the tracker before the velocity is computed, so the
        // last sample counts.
        GestureUtils.addPointerChange(tracker, change)
        val local = PlatformLocals.localViewSettings
        val node = state as DragNode
        val maxFling = (NodeLocals.currentValueOf(node, local) as ViewSettings).maxFlingVelocity()
        // Uses the view's maximum fling velocity as the limit on both axes; a limit that is not
        // above zero on either axis throws.
        val maximumVelocity = Packing.packFloats(maxFling, maxFling)
        if (!(VelocityMath.x(maximumVelocity) > 0.0F) || !(VelocityMath.y(maximumVelocity) > 0.0F)) {
            GestureUtils.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityMath.format(maximumVelocity))
        }
        val maxX = VelocityMath.x(maximumVelocity)
        val xTracker = tracker.xTracker
        val velocityX = xTracker.calculate(maxX)
        val maxY = VelocityMath.y(maximumVelocity)
        val yTracker = tracker.yTracker
        // Each axis tracker computes its velocity against its own limit, and the two results are
        // packed into one value.
        val velocity = Packing.packFloats(velocityX, yTracker.calculate(maxY))
        // Reset both axis trackers for the next gesture
        ArrayUtils.fill(null, xTracker.samples)
        // Clearing the samples and indexes after computing means the next gesture starts with no
        // old samples.
        xTracker.index = 0
        ArrayUtils.fill(null, yTracker.samples)
        yTracker.index = 0
        tracker.lastMoveTime = 0L
        val events = node.events
        if (events != null) {
            // The stop event carrying the velocity is sent only if the node has an events channel.
            events.offer(DragStopped(velocity))
        }
        Unit
    }
    12 -> {
        val velocity = (p1 as VelocityBox).value
        val scrollNode = state as ScrollNode
        // Flips the velocity sign when the scroll node is reversed, then takes only the component
        // along its orientation; for example a vertical, reversed node with y velocity 300 gives a
        // delta of -300.
        val scaled = VectorMath.scale(if (scrollNode.reverseDirection) -1.0F else 1.0F, velocity)
        val orientation = scrollNode.orientation
        GestureConfig.DEFAULT
        val delta = if (orientation == Axis.Vertical) VectorMath.y(scaled) else VectorMath.x(scaled)
        val anchored = (owner as AnchoredHolder).state
        val dragScope = anchored.dragScope
        val offset = anchored.offsetFor(delta)
        val target = dragScope.state
        // Stores the offset derived from the delta and sets velocity to zero.
        target.offsetState.setFloat(offset)
        target.velocityState.setFloat(0.0F)
        Unit
    }
    13 -> {
        val velocity = (p1 as VelocityBox).value
        // Builds an adjusted copy of the velocity with one axis component set to 0, the copy
        // chosen by the scroll logic's orientation.
        val adjusted = if ((state as ScrollLogic).orientation == Axis.Horizontal) {
            VectorMath.copyAxis(velocity, 0.0F, 1)
        } else {
            VectorMath.copyAxis(velocity, 0.0F, 2)
        }
        val logic = (owner as ScrollLogicHolder).logic
        logic.source = 1
        val overscroll = logic.overscroll
        // Overscroll gets the fling only when it exists and the content can still move forward or
        // backward; otherwise the velocity goes straight to performScroll.
        if (overscroll != null && (logic.scrollable.canMoveForward() || logic.scrollable.canMoveBackward())) {
            overscroll.applyFling(adjusted, logic.source, logic.scrollBlock)
        } else {
            ScrollLogic.performScroll(logic, logic.scope, adjusted, 1)
        }
        Unit
    }
    14 -> {
        (p1 as Number).toLong()
        val accumulator = owner as DeltaAccumulator
        val pending = accumulator.pending
        // Resets the accumulated delta to zero before calling the state function, so deltas added
        // during the call begin from zero; the frame-time argument is read and discarded.
        accumulator.pending = 0.0F
        (state as (Any?) -> Any?).invoke(pending)
        Unit
    }
    15 -> {
        val holder = owner as InsetsHolder
        val count = holder.accessCount
        val view = state as View
        // Acts as a reference count: only the first use installs the insets listener, attach-state
        // listener and animation callback, while every use adds one and returns a DisposeAction
        // with code 4.
        if (count == 0) {
            ViewCompatHelper.registry
            val listener = holder.insetsListener
            ViewInsetsApi.setInsetsListener(view, listener)
            // Insets are requested at once only when the view is already attached to a window.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            }
            view.addOnAttachStateChangeListener(listener)
            ViewCompatHelper.setAnimationCallback(view, listener)
        }
        holder.accessCount++
        DisposeAction(holder, 4, view)
    }
    16 -> {
        val context = owner as Context
        val applicationContext = context.applicationContext
        val callbacks = state as ConfigCallbacks
        // Registers on the application context, not the given context, and returns a DisposeAction
        // holding the original context with code 5; kind 17 does the same with code 6.
        applicationContext.registerComponentCallbacks(callbacks)
        DisposeAction(context, 5, callbacks)
    }
    17 -> {
        val context = owner as Context
        val applicationContext = context.applicationContext
        val callbacks = state as ResourceCallbacks
        applicationContext.registerComponentCallbacks(callbacks)
        DisposeAction(context, 6, callbacks)
    }
    18 -> {
        val host = state as TextInputHost
        val onDispose = IndexedLambda(14, host)
        // Creates an input session for the request whose dispose lambda is bound to the text input
        // host.
        InputSession(owner as InputRequest, onDispose)
    }
    19 -> {
        val session = owner as InputSession
        // Close every still-referenced connection before clearing the list
        synchronized(session.lock) {
            // Marks the session disposed first, then closes the delegate of each connection whose
            // weak reference is still live and clears the delegate so it is not closed twice.
            session.disposed = true
            val connections = session.connections
            val size = connections.size
            if (size > 0) {
                val content = connections.content
                var index = 0
                do {
                    val connection = (content[index] as WeakReference<*>).get() as WrappedConnection?
                    if (connection != null) {
                        val delegate = connection.delegate
                        if (delegate != null) {
                            connection.closeDelegate(delegate)
                            connection.delegate = null
                        }
                    }
                } while (++index < size)
            }
            // The list is cleared even when some references were already collected.
            session.connections.clear()
        }
        (state as TextInputHost).host.inputController.restart()
        Unit
    }
    20 -> removePendingFrameCallback(p1)
    21 -> {
        (owner as ChoreographerHost).choreographer.removeFrameCallback(state as Choreographer.FrameCallback)
        Unit
    }
    22 -> {
        val owners = p1 as ViewTreeOwners
        val composition = owner as HostedComposition
        if (!composition.disposed) {
            val lifecycle = owners.lifecycleOwner.getLifecycleHandle()
            val content = state as (Any?, Any?) -> Any?
            composition.lastContent = content
            if (composition.lifecycle == null) {
                composition.lifecycle = lifecycle
                lifecycle.addObserver(composition)
            } else if (lifecycle.currentState().isAtLeast(LifecycleStage.CREATED)) {
                val wrapper = ContentWrapper(composition, content, 1)
                val lambda = ContentLambda(wrapper, true, -2000640158)
                // Only an existing lifecycle in at least the CREATED state gets the content now;
                // with no lifecycle yet, the composition is stored and added as an observer
                // instead, and lastContent is updated either way.
                composition.original.setContent(lambda)
            }
        }
        Unit
    }
    23 -> {
        val index = (p1 as Number).toInt()
        // Looks up the item at the given index in the state list and passes both to the owner
        // function; an index outside the list throws.
        val item = (state as List<*>)[index]
        (owner as (Any?, Any?) -> Any?).invoke(index, item)
    }
    24 -> {
        (owner as HandlerDispatcher).handler.removeCallbacks(state as Runnable)
        Unit
    }
    25 -> {
        val set = owner as ActiveSet
        val items = set.items
        val item = state
        items.add(item)
        DisposeAction(set, 7, item)
    }
    26 -> {
        val parameter = p1 as Parameter
        val builder = StringBuilder().append(parameter.name).append('=')
        // Mode 0 encodes the value only when shouldEncode says so, mode 1 always uses
        // ValueEncoding, mode 2 uses query encoding and any other ordinal throws; the result is
        // name, an equals sign, then the value.
        val ordinal = (state as EncodeMode).ordinal
        var value = parameter.value
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw UnmatchedBranchException(0)
                }
                value = UrlCodec.encodeQuery(value, false)
            } else {
                value = ValueEncoding.encode(value)
            }
        } else {
            ValueEncoding.allowedChars
            if (ValueEncoding.shouldEncode(value)) {
                value = ValueEncoding.encode(value)
            }
        }
        builder.append(value).toString()
    }
    27 -> {
        val scope = p1 as Placer
        val items = owner as List<*>
        val size = items.size
        for (index in 0 until size) {
            val item = items[index] as MeasuredItem
            // Requires each item to have been positioned first; Int.MIN_VALUE in
            // mainAxisLayoutSize marks an unpositioned item.
            require(item.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
            val placeables = item.placeables
            val count = placeables.size
            for (placeableIndex in 0 until count) {
                val placeable = placeables[placeableIndex] as PlaceableItem
                val offsetIndex = placeableIndex * 2
                val offsets = item.placeableOffsets
                // Offsets are stored as x, y pairs in a flat array, so placeable i reads entries
                // 2i and 2i+1.
                var offset = IntPairs.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
                val reversed = item.reversed
                val vertical = item.vertical
                // Reversal mirrors only the main-axis coordinate: vertical mirrors y to size minus
                // y minus height, keeping x, and horizontal mirrors x the same way with the width;
                // for example size 100, y 10 and height 20 give y 70.
                if (reversed) {
                    val x: Int = if (vertical) {
                        (offset shr 32).toInt()
                    } else {
                        item.mainAxisLayoutSize - (offset shr 32).toInt() - (if (vertical) placeable.height else placeable.width)
                    }
                    offset = IntPairs.pack(
                        x,
                        if (vertical) item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - (if (vertical) placeable.height else placeable.width)
                        else (offset and 0xffffffffL).toInt()
                    )
                }
                // Adds the item's visual offset after mirroring, then places with a layer, using
                // relative placement for horizontal items.
                val position = PackedOffset.plus(offset, item.visualOffset)
                if (vertical) {
                    Placer.placeWithLayer(scope, placeable, position)
                } else {
                    Placer.placeRelativeWithLayer(scope, placeable, position)
                }
            }
        }
        (state as ValueState<*>).value
        Unit
    }
    28 -> {
        val keyEvent = (p1 as KeyEventBox).event
        val handled: Boolean
        // Key code 4 is the Android back key; when the field is in selection mode and the event
        // type matches, the selection is cleared and true returned so the event counts as
        // consumed.
        if ((owner as FieldState).handleState() == HandleState.Selection && keyEvent.keyCode == 4 && Packing.matchesType(KeyEvents.typeOf(keyEvent), 1)) {
            (state as SelectionController).updateSelection(null)
            handled = true
        } else {
            handled = false
        }
        handled
    }
    else -> {
        val scope = p1 as Placer
        val layoutProvider = (state as LayoutSource).layoutProvider
        // Placements may be null, in which case nothing is placed.
        val list = InlinePlacement.placementsFor(owner as List<*>, layoutProvider)
        if (list != null) {
            val size = list.size
            for (index in 0 until size) {
                val pair = list[index] as Pair<*, *>
                val placeable = pair.first as PlaceableItem
                val offsetProvider = pair.second as (() -> Any?)?
                Placer.placeRelative(scope, placeable, if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L)
            }
        }
        Unit
    }
  }
}
