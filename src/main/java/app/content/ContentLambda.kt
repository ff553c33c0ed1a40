/*
 * Each branch casts the two arguments and the two captured fields to the types that branch
 * expects, so an instance works only with the callSiteId it was built with. Most branches take a
 * Composer and an int flag word. They run their content only when the flag check or the composer's
 * skipping() fails, and otherwise they skip to the group end. The other branches handle a drag
 * delta, measure passes and float pairs. Branch 3 builds a nested instance with id 2, and branch
 * 11 is the one the secondary constructor selects.
 */
package app.content

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.semantics.AppendedSemanticsElement

import animation.AnimatedScope
import composable.ComposableBlock
import composable.ComposableBlocks
import draw.AlphaModifiers
import functions.TriFunction
import geometry.Offset
import helpers.ComposeHelpers
import gesture.DragEventScope
import input.EffectLambda
import inspect.Inspection
import lambdas.ArityLambda
import lambdas.FloatBox
import layout.Arrangements
import layout.ConstraintsScope
import layout.InsetValues
import layout.Insets
import layout.PaddingLambda
import layout.RowLayout
import layout.RowScopeInstance
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemProvider
import lazylayout.LazyItems
import lazylayout.LazyMeasureScope
import lazylayout.LazyStateHolder
import material.AnimationHost
import material.ButtonContentLambda
import material.ButtonSizes
import material.ButtonTheme
import material.ContentScope
import material.ContentScopeHolder
import material.MaterialTextKt
import measure.Layouts
import measure.MeasurePolicy
import measure.MeasureResult
import measure.NodeState
import measure.SubcomposeScope
import navcompose.ComposeNavigatorDestination
import navcompose.DialogDestination
import navigation.BackStackEntry
import node.NodeOps
import popup.PopupContentLambda
import popup.PopupLambda
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupSemantics
import properties.SemanticsBlocks
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ReadableState
import runtime.SkippableUpdater
import runtime.ValueHolder
import saveable.SaveableStates
import semantics.SemanticsModifiers
import text.StringFormatter
import tracking.VelocityTracking
import ui.Alignments
import ui.ModifierFactory
import unit.Constraints
import velocity.VelocityTracker

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// One Function2 body shared by several composable lambdas; callSiteId selects which one runs.
class ContentLambda(
    val capturedRef: Any?,
    val callSiteId: Int,
    val capturedState: Any?,
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    /**
     * The content becomes capturedRef and the row scope becomes capturedState, which is the layout
     * branch 11 reads.
     */
    constructor(content: ComposableBlock) : this(content, 11, RowScopeInstance.INSTANCE)

    /**
     * A wrong argument type for the selected branch fails with ClassCastException at the cast.
     */
    override fun invoke(unBoxedA: Any?, unBoxedB: Any?): Any? {
        when (callSiteId) {
            0 -> {
                val itemView = unBoxedA as DragEventScope
                val dropIndex = (unBoxedB as Offset).packedValue
                // The change goes to the velocity tracker before the delta is sent, so the tracker
                // already includes it when the delta is consumed.
                VelocityTracking.addPointerInputChange(capturedRef as VelocityTracker, itemView)
                val channel = (capturedState as DragNode).channel
                // If the node has no channel, the delta is dropped. The packed offset is forwarded
                // unchanged.
                if (channel != null) {
                    channel.trySend(DragDelta(dropIndex))
                }
                return Unit
            }

            1 -> {
                val pagerState = unBoxedA as Composer
                val flags = (unBoxedB as Number).toInt()
                // The content runs unless the low two flag bits equal 2 and the composer also
                // reports it can skip.
                if ((flags and 3) != 2 || !pagerState.skipping()) {
                    val boxFilterThemeRef = capturedRef as NodeState
                    val isDark = boxFilterThemeRef.activeState.getValue() as Boolean
                    pagerState.startReusableGroup(isDark)
                    // The changed() result is computed before the replace group starts, because
                    // the inactive path passes it to deactivateToEndGroup.
                    val darkModeCacheRef = pagerState.changed(isDark)
                    pagerState.startReplaceGroup(-869707859)
                    // The captured content is composed only while activeState reads true.
                    // Otherwise the group's existing contents are deactivated, not composed.
                    if (isDark) {
                        val onWhiteThemeContent = capturedState as Function2<Any?, Any?, Any?>
                        onWhiteThemeContent.invoke(pagerState, 0)
                    } else {
                        pagerState.deactivateToEndGroup(darkModeCacheRef)
                    }
                    // The ends close the replace group and then the reusable group, in the reverse
                    // of their start order. Any new group must keep the starts and ends paired.
                    pagerState.end(false)
                    pagerState.endReusableGroup()
                } else {
                    pagerState.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = unBoxedA as Composer
                val flags = (unBoxedB as Number).toInt()
                // Runs the captured three-argument content with the scope built by branch 3 as its
                // receiver.
                if ((flags and 3) != 2 || !composer.skipping()) {
                    (capturedRef as TriFunction).invoke(
                        capturedState as ConstraintsScope,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val scopes = unBoxedA as SubcomposeScope
                val flags5 = unBoxedB as Constraints
                val content = capturedState as TriFunction
                // Wraps the incoming constraint value and the subcompose scope so that the
                // composed content can read both.
                val scope = ConstraintsScope(flags5.value, scopes)
                val lambda = ContentLambda(content, 2, scope)
                // The measurables that come from subcomposition are measured by the captured
                // policy under the same constraint value.
                val ep = scopes.subcompose(Unit, ComposableBlock(lambda, true, -1945019079))
                return (capturedRef as MeasurePolicy).measure(scopes, ep, flags5.value)
            }

            4 -> {
                val pagerState4 = unBoxedA as Composer
                val flags4 = (unBoxedB as Number).toInt()
                if ((flags4 and 3) != 2 || !pagerState4.skipping()) {
                    val pager = capturedRef as ItemContentFactory
                    val shape = pager.itemProvider.invoke() as ItemProvider
                    val pagerState = capturedState as CachedItemContent
                    var pid = pagerState.index
                    // The cached index is trusted only if it is in range and its key still
                    // matches. Example: index 5 with 4 items, or a different key at 5, triggers a
                    // lookup by key, and a key found at 2 stores 2.
                    if (pid >= shape.itemCount() || !shape.getKey(pid).equals(pagerState.key)) {
                        pid = shape.getIndex(pagerState.key)
                        if (pid != -1) {
                            pagerState.index = pid
                        }
                    }
                    // A lookup result of -1 means the key is no longer in the provider. The item
                    // is then deactivated, and the stale index is left unchanged.
                    val isVisible = pid != -1
                    pagerState4.startReusableGroup(isVisible)
                    val pagerCacheRef = pagerState4.changed(isVisible)
                    pagerState4.startReplaceGroup(-869707859)
                    if (isVisible) {
                        pagerState4.startReplaceGroup(-2120167269)
                        // The item is composed with the factory's saveable state holder, keyed by
                        // the cached key.
                        LazyItems.skippableItem(shape, pager.saveableStateHolder, pid, pagerState.key, pagerState4, 0)
                        pagerState4.end(false)
                    } else {
                        pagerState4.deactivateToEndGroup(pagerCacheRef)
                    }
                    pagerState4.end(false)
                    pagerState4.endReusableGroup()
                    // The effect lambda is rebuilt only when the cached item instance differs from
                    // the last composition or nothing is remembered yet.
                    val invalidated = pagerState4.changedInstance(pagerState)
                    var cached = pagerState4.rememberedValue()
                    if (invalidated || cached === ComposerDefaults.Empty) {
                        cached = EffectLambda(17, pagerState)
                        pagerState4.updateRememberedValue(cached)
                    }
                    // The disposable effect is keyed by the item key, so it restarts when the key
                    // changes.
                    ComposeRuntime.disposableEffect(pagerState.key, cached as Function1<Any?, Any?>, pagerState4)
                } else {
                    pagerState4.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val timerState = unBoxedA as SubcomposeScope
                val key = unBoxedB as Constraints
                val secondMillis = (capturedRef as ItemContentFactory)
                val compositionTime = (capturedState as Function2<Any?, Any?, Any?>)
                // The measure scope ties the factory to this subcompose scope, and then the
                // captured measure lambda produces the result under a copy of the constraints.
                val isClockOn = LazyMeasureScope(secondMillis, timerState)
                return compositionTime(isClockOn, Constraints(key.value)) as MeasureResult
            }

            6 -> {
                val result = unBoxedA as Composer
                val isLocalPrelabsActiveFlag = (unBoxedB as Number).toInt()

                if ((isLocalPrelabsActiveFlag and 3) != 2 || !result.skipping()) {
                    // The remembered holder is stored in the captured state holder before the
                    // content runs, so the content reads the current holder.
                    val isLocalPrelabsActive = SaveableStates.rememberSaveableStateHolder(result)
                    val destinations = capturedRef as LazyStateHolder
                    destinations.holder.setValue(isLocalPrelabsActive)
                    (capturedState as TriFunction).invoke(
                        destinations,
                        result,
                        0
                    )
                } else {
                    result.skipToGroupEnd()
                }

                return Unit
            }


            7 -> {
                val floatValue = (unBoxedA as Number).toFloat()
                (unBoxedB as Number).toFloat()
                val accumulated = capturedRef as FloatBox
                // Only the part of the target not yet scrolled is requested. Example: accumulated
                // 10 and target 25 give a delta of 15, and if scrollBy consumes 12, accumulated
                // becomes 22 for the next call.
                val delta = floatValue - accumulated.value
                val consumed = (capturedState as ScrollScope).scrollBy(delta)
                accumulated.value += consumed
                return Unit
            }

            8 -> {
                val x = (unBoxedA as Number).toFloat()
                val y = (unBoxedB as Number).toFloat()
                (capturedRef as AnimationHost).state.let {
                    // The first value is written as the animated value and the second as its
                    // velocity. The value is also mirrored into the captured box.
                    it.valueState.setFloatValue(x)
                    it.velocityState.setFloatValue(y)
                }
                (capturedState as FloatBox).let {
                    val cx = x
                    it.value = cx
                }
                return Unit
            }

            9 -> {
                val c = unBoxedA as Composer
                val flags = (unBoxedB as Number).toInt()
                // The mask here is 11 rather than 3, so a third flag bit also forces the content
                // to run.
                if ((flags and 11) != 2 || !c.skipping()) {
                    val fill: FillElement = SizeKt.FillWholeMaxSize
                    val boxRef = capturedRef as InsetValues

                    // Fills the maximum size, pads by the captured insets, enforces
                    // ButtonSizes.MIN_HEIGHT as a minimum height and adds the semantics
                    // properties.
                    val boxModifier = SemanticsModifiers.semantics(
                        SizeKt.defaultMinSize(
                            ModifierFactory.composed(
                                fill,
                                Inspection.NO_INSPECTOR_INFO,
                                PaddingLambda(1, boxRef as Insets)
                            ), Float.NaN, ButtonSizes.MIN_HEIGHT
                        ), false, SemanticsBlocks.PROPERTIES
                    )
                    val arrangement = Arrangements.START
                    c.startReplaceableGroup(693286680)
                    // Lays out the children as a row arranged from the start and aligned to the
                    // top.
                    val measurePolicy = RowLayout.rowMeasurePolicy(arrangement, Alignments.TOP, c, 6)
                    c.startReplaceableGroup(-1323940314)
                    val keyHash = c.compoundKeyHash
                    val localMap = c.currentCompositionLocalMap()
                    val factory = NodeOps.CONSTRUCTOR
                    val materializer = Layouts.modifierMaterializerOf(boxModifier)
                    // Any applier that is not an Applier ends composition with an exception here,
                    // before a node is started.
                    if (c.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    c.startNode()
                    // While inserting, a new layout node is created. On recomposition, the
                    // existing node is reused and only its values are updated.
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeRuntime.setNodeValue(c, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                    ComposeRuntime.setNodeValue(c, localMap, NodeOps.SET_COMPOSITION_LOCALS)
                    val keyHashSetter = NodeOps.SET_COMPOSITE_KEY_HASH
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, c, keyHash, keyHashSetter)
                    }
                    ComposeHelpers.startLayoutContent(0, materializer, SkippableUpdater(c), c, 2058660585)
                    val content = (capturedState as TriFunction)
                    // The content is invoked with the row scope inside the node, and then
                    // endLayoutGroups closes the groups opened above.
                    content.invoke(RowScopeInstance.INSTANCE, c, 6)
                    ComposeHelpers.endLayoutGroups(c, false, true, false, false)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composerOrContent = unBoxedA as Composer
                val flags = (unBoxedB as Number).toInt()
                if ((flags and 11) != 2 || !composerOrContent.skipping()) {
                    val block = capturedRef as ButtonTheme
                    val disabled = (capturedState as Function2<Any?, Any?, Any?>) as ComposableBlock
                    // The button theme's text style is provided around a composable lambda that
                    // wraps the captured content.
                    MaterialTextKt.provideTextStyle(
                        block.textStyle,
                        ComposableBlocks.composableLambda(composerOrContent, 181426554, ButtonContentLambda(disabled, 0)),
                        composerOrContent,
                        48
                    )
                } else {
                    composerOrContent.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val tagsExt = unBoxedA as Composer
                val tagsExtWithDefault = (unBoxedB as Number).toInt()
                if ((tagsExtWithDefault and 11) != 2 || !tagsExt.skipping()) {
                    val rowScope = capturedState as RowScopeInstance
                    val targetScope = capturedRef as TriFunction
                    // The row scope from the secondary constructor is passed as the receiver of
                    // the captured content.
                    targetScope.invoke(rowScope, tagsExt, 0)
                } else {
                    tagsExt.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val result = unBoxedA as Composer
                val flags = (unBoxedB as Number).toInt()
                if ((flags and 11) != 2 || !result.skipping()) {
                    // The receiver is read from the holder on each run, so the content sees
                    // whatever scope the holder currently has.
                    val ref: ContentScope = (capturedState as ContentScopeHolder).scope
                    val lambda = (capturedRef as TriFunction)
                    lambda.invoke(ref, result, 0)
                } else {
                    result.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = unBoxedA as Composer
                val composerFlags = (unBoxedB as Number).toInt()
                if ((composerFlags and 11) != 2 || !composer.skipping()) {
                    val localServicesProviderFn = (capturedRef as TriFunction)
                    val contentLocalGetterFn = capturedState as List<Any?>
                    // The captured list is passed as the content's argument with flag 8.
                    localServicesProviderFn.invoke(contentLocalGetterFn, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composerObj =
                    unBoxedA as Composer
                val composerIntRef = (unBoxedB as Number).toInt()

                if ((composerIntRef and 11) != 2 || !composerObj.skipping()) {
                    val actionLabel = (capturedRef as DialogDestination).content
                    val content = capturedState as BackStackEntry
                    // Composes the dialog destination's content for the captured back stack entry.
                    actionLabel.invoke(content, composerObj, 8)
                } else {
                    composerObj.skipToGroupEnd()
                }

                return Unit
            }


            15 -> {
                val composerRef = unBoxedA as Composer
                val flags = (unBoxedB as Number).toInt()
                if ((flags and 11) != 2 || !composerRef.skipping()) {
                    val sheetState = capturedRef as BackStackEntry
                    // The entry's destination must be a ComposeNavigatorDestination, because
                    // otherwise the cast throws.
                    val destination = sheetState.destination as ComposeNavigatorDestination
                    val composer = capturedState as AnimatedScope
                    destination.content.invoke(composer, sheetState, composerRef, 72)
                } else {
                    composerRef.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composerWrapper = unBoxedA as Composer
                val paramCountRef = (unBoxedB as Number).toInt()

                if ((paramCountRef and 3) != 2 || !composerWrapper.skipping()) {
                    val template = capturedRef as String
                    val cars = capturedState as String

                    // Formats the captured template with the captured string and an empty
                    // extra-argument array.
                    StringFormatter.format(template, cars, composerWrapper, arrayOfNulls<Any>(0))
                } else {
                    composerWrapper.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                val result4 = unBoxedA as Composer
                val composerResult = (unBoxedB as Number).toInt()
                if ((composerResult and 3) != 2 || !result4.skipping()) {
                    val fontProvider =
                        PopupSemantics.PROPERTIES
                    val semanticsElement = AppendedSemanticsElement(fontProvider, false)
                    val popupLayout = capturedRef as PopupLayout
                    val layoutChanged = result4.changedInstance(popupLayout)
                    var positionCallback = result4.rememberedValue()
                    // The position callback is recreated only when the popup layout instance
                    // changes or nothing is remembered yet.
                    if (layoutChanged || positionCallback === ComposerDefaults.Empty) {
                        positionCallback = PopupLambda(popupLayout, 1)
                        result4.updateRememberedValue(positionCallback)
                    }
                    val composition = OnGloballyPositionedModifierKt.onGloballyPositioned(
                        semanticsElement,
                        positionCallback as Function1<Any?, Any?>
                    )
                    // The popup stays fully transparent until its layout reports that it can
                    // calculate a position, and then alpha becomes 1.
                    val localScale =
                        AlphaModifiers.alpha(composition, if (popupLayout.getCanCalculatePosition()) 1.0f else 0.0f)
                    // The popup's content lambda reads the captured holder as a state.
                    val popupContent = ComposableBlocks.rememberComposableLambda(
                        606497925,
                        PopupContentLambda((capturedState as ValueHolder) as ReadableState, 2),
                        result4
                    )
                    val measurePolicy = PopupMeasurePolicy.INSTANCE
                    val keyHash = result4.compoundKeyHash
                    val combineLoader = result4.currentCompositionLocalMap()
                    val materialized = ModifierFactory.materializeModifier(result4, localScale)
                    val factory = NodeOps.CONSTRUCTOR
                    if (result4.applier !is Applier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // The popup's node is created or reused like the row node in branch 9, with
                    // the popup measure policy and the materialized modifier.
                    result4.startNode()
                    if (result4.inserting) {
                        result4.createNode(factory)
                    } else {
                        result4.useNode()
                    }
                    ComposeRuntime.setNodeValue(result4, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                    ComposeRuntime.setNodeValue(result4, combineLoader, NodeOps.SET_COMPOSITION_LOCALS)
                    val keyHashSetter = NodeOps.SET_COMPOSITE_KEY_HASH
                    if (result4.inserting || result4.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, result4, keyHash, keyHashSetter)
                    }
                    ComposeRuntime.setNodeValue(result4, materialized, NodeOps.SET_MODIFIER)
                    // The content is composed inside the node, and end(true) then closes that node
                    // group.
                    popupContent.invoke(result4, 6)
                    result4.end(true)
                } else {
                    result4.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
