/*
 * Gathers static helpers for bitmaps, typed attributes, key events, JSON, SQL trigger names, byte
 * chunks and number arrays, plus composable renderers that drive a UiComposer by hand. Every
 * render method follows the same sequence. It opens a restart group with a fixed key and merges
 * the caller's changed bits with composer change checks into a dirty mask. When every tracked
 * parameter reads as unchanged and the composer is skipping, it jumps to the group end; otherwise
 * it emits nodes and children. At the end it stores a restarter holding its arguments in the
 * returned scope. The screen methods obtain a view model from the current owner, collect its flows
 * as state and pass remembered callbacks down to the list and grid renderers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.support

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.KeyEvent
import app.ui.support.borderElement as BorderModifierNodeElement
import bridges.SectionHeaders
import categories.CategoryGridContent
import categories.CategoryPickerRestarter
import categories.OnboardingContent
import challenges.ChallengeListContent
import app.challenges.ChallengesState
import challenges.DefaultClickHandler
import challenges.InitialLoadEffect
import challenges.RefreshEffect
import collectionops.IterableOps
import collectionops.SetOps
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.google.android.gms.internal.play_billing.B_2
import compat.ColorResources
import composehelpers.ComposerHelpers
import controls.PlayButtonRestarter
import controls.StepIndicatorRestarter
import controls.TextBlockRestarter
import effects.ModifierEffects
import emptystate.EmptyStates
import factorylookup.Factories
import font.FontStyleSpec
import font.FontWeightSpec
import futurestate.StateAndFutures
import app.manager.Spacing
import gradients.Gradients
import graphics.ColorValue
import graphics.GraphicsDefaults
import graphics.SolidBrush
import history.HistoryListContent
import app.history.HistoryState
import historyrestarters.HistoryScreenRestarter
import insets.ScreenInsets
import insets.ScreenInsetsLocal
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import keys.KeyCodes
import lambdas.ComposableLambdas
import layouthelpers.LayoutHelpers
import layoutpolicy.Arrangements
import layoutpolicy.BoxPolicies
import layoutpolicy.ColumnPolicies
import layoutpolicy.LayoutExtras
import layoutpolicy.RowPolicies
import lifecycle.DefaultArgsOwner
import lifecycle.ModelScopes
import material.ColorPalette
import material.ColorPalettes
import material.IconButtons
import material.MaterialHelpers
import material.Scaffolds
import material.Texts
import material.TypeScale
import material.TypeScales
import messages.ScreenMessage
import app.playlist.details.LifecycleEventHandler as ModelAction
import modelextras.EmptyExtras
import modelproviders.ModelProviders
import modifier.Alignments
import modifier.ModifierMaterializer
import modifier.ModifierRoot
import modifier.UiModifier
import navactions.NavAction
import navigation.NavigationController
import onboardingflow.NavigationOptions
import onboardingflow.OnboardingScreenRestarter
import org.json.JSONException
import org.json.JSONObject
import ownerlookup.LocalOwners
import panes.PaneSelectHandler
import panes.PaneState
import panes.SkipClickHandler
import panes.TwoPanesRestarter
import playback.PlaybackState
import playericons.PlayIconContent
import resources.ComposeResources
import restarters.ListRestarter
import runtime.ComposerDefaults
import runtime.NodeApplier
import runtime.ReadableState
import runtime.RuntimeOps
import runtime.UiComposer
import screenrestarters.ChallengesScreenRestarter
import screens.ScreenEffects
import shapes.Shapes
import support.ThemeChecks
import textalign.TextAlignment
import textstyle.TextStyleSpec
import theme.AppColors
import app.theme2.AppTypography
import themeviews.ThemedViews
import titles.SectionTitleRestarter
import topbars.TopBars
import uinode.NodeUpdaters
import units.TextUnits
import weights.WeightModifiers

abstract class UiUtils {
    companion object {

        /**
         * Returns the byte size of a live bitmap from allocationByteCount. If reading that
         * property throws, it estimates width × height × bytes per pixel instead. A recycled
         * bitmap is rejected with IllegalStateException before any size is read.
         */
        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            val recycled = bitmap.isRecycled
            var bytesPerPixel = 1
            if (recycled) {
                val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
                    bitmap.height + "] + " + bitmap.config
                throw IllegalStateException(message)
            }
            // Any exception from allocationByteCount is caught here, and the last expression of
            // the catch block, the estimate, becomes the result.
            val allocationByteCount = try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate the size from the dimensions and the pixel format.
                val width = bitmap.width
                val pixelCount = bitmap.height * width
                val config = bitmap.config
                // Bytes per pixel: ALPHA_8 stays at 1, RGB_565 and ARGB_4444 use 2, RGBA_F16 uses
                // 8, and any other config, including null, uses 4. For example, a 100 × 50 RGB_565
                // bitmap gives 5000 × 2 = 10000 bytes.
                if (config != Bitmap.Config.ALPHA_8) {
                    val rgb565 = Bitmap.Config.RGB_565
                    bytesPerPixel = 2
                    if (config != rgb565 && config != Bitmap.Config.ARGB_4444) {
                        // The SDK check comes first because RGBA_F16 only exists from API 26, so
                        // older devices never touch that constant and fall to 4.
                        bytesPerPixel =
                            if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) 8 else 4
                    }
                }
                pixelCount * bytesPerPixel
            }
            return allocationByteCount
        }



        /**
         * Tries the attribute as a resource reference first, through ColorResources.colorStateList
         * with the context and id. It falls back to TypedArray.getColorStateList when the index
         * has no value, when getResourceId yields the default 0, or when that lookup returns null.
         */
        @JvmStatic
        fun resolveColorStateList(
            context: Context?,
            array: TypedArray,
            index: Int,
        ): ColorStateList? {
            if (array.hasValue(index)) {
                // 0 is the default passed to getResourceId, so an attribute that holds a literal
                // color rather than a reference skips the resource lookup.
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorResources.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        /**
         * Uses the same resource-first order as resolveColorStateList but resolves the id through
         * B_2.K with the context. A zero id or a null result falls back to TypedArray.getDrawable.
         */
        @JvmStatic
        fun resolveDrawable(context: Context?, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = B_2.K(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        /**
         * Only the key code goes into KeyCodes.keyOf. Action, modifiers and repeat count play no
         * part, so the down and up events of one key give the same value.
         */
        @JvmStatic
        fun getKeyEventId(event: KeyEvent): Long {
            return KeyCodes.keyOf(event.keyCode)
        }

        /**
         * Returns null for a missing key instead of letting getString fail on it. A present key
         * still goes through getString, and any JSONException it raises reaches the caller, as
         * declared.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getOptionalString(source: JSONObject, name: String): String? {
            if (source.has(name)) {
                return source.getString(name)
            }
            return null
        }

        /**
         * Joins the table name and trigger type into one backtick-quoted identifier. For example,
         * table items and type INSERT give room_table_modification_trigger_items_INSERT inside
         * backticks. Both inputs are inserted as given.
         */
        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        /**
         * Maps KeyEvent.action to a state code: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1,
         * and any other action, such as ACTION_MULTIPLE, gives 0.
         */
        @JvmStatic
        fun mapKeyActionToState(event: KeyEvent): Int {
            val action = event.action
            val state: Int
            if (action != 0) {
                state = if (action != 1) 0 else 1
            } else {
                state = 2
            }
            return state
        }

        /**
         * The bound is inclusive: a font scale of 1.3 returns true and 1.15 returns false. The
         * scale is read from the context's current configuration on each call.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Bitmap.Config.HARDWARE only exists from API 26, so the SDK check short-circuits first
         * and older devices always get false. A null config also gives false.
         */
        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }






        /**
         * Picks one value in two modes. Strict mode finds the first of first and second that the
         * set contains and reconciles it with default. Non-strict mode removes default from the
         * set and hands the rest to IterableOps.singleOrNullOf. Membership uses contains and
         * comparisons use ==, so null can appear in the set or as any argument.
         */
        @JvmStatic
        fun selectCommonItem(
            set: Set<Any?>,
            first: Any?,
            second: Any?,
            default: Any?,
            strict: Boolean,
        ): Any? {
            if (strict) {
                // first wins when both candidates are members; found is null when neither is.
                val found: Any? = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                var result = default
                // Worked cases with set {A}, first A and second B: default B gives null, default
                // null gives A, and default C returns C unchanged. If neither candidate is a
                // member and first is null, found == first also holds, so a default equal to
                // second still yields null.
                if (found == first && result == second) {
                    result = null
                } else if (result == null) {
                    result = found
                }
                return result
            }
            // Non-strict path: a null default leaves the whole set as the source.
            var source: Set<Any?> = set
            if (default != null) {
                // The set minus default is copied, and that copy replaces the source only when it
                // is non-null.
                val remaining = IterableOps.toSetCopy(SetOps.minusItem(set, default))
                if (remaining != null) {
                    source = remaining
                }
            }
            return IterableOps.singleOrNullOf(source)
        }






        /**
         * Draws text inside a chip. The box modifier starts from the caller's modifier with the
         * chip background color and a 96-unit rounded shape, then adds a 1-unit border in the chip
         * content color and a 4-unit shadow. In changed, text owns the three-bit slot starting at
         * bit 1 and modifier the slot starting at bit 4.
         */
        @JvmStatic
        fun renderTextBlock(text: String, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-995088857)
            // When the caller left text's slot empty ((changed and 6) == 0), the composer is
            // asked: 4 means different from the last composition, 2 means the same. A slot the
            // caller already filled is kept as is.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bit of each slot; it equals 18 (2 + 16) only when text
            // and modifier both read unchanged. For example, dirty 0x12 with a skipping composer
            // jumps to the group end, while 0x14 (text changed) masks to 0x10 and recomposes.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                val background = AppColors.chipBackground
                val cornerRadius = 96f
                // The 96-unit radius is used both here and for the border shape below, so the
                // background and the border share their corners.
                val backed = androidx.compose.foundation.a_2.b(modifier, background, Shapes.rounded(cornerRadius))
                val contentColor = AppColors.chipContent
                val shape = Shapes.rounded(cornerRadius)
                val brush = SolidBrush(contentColor)
                val bordered = backed.then(BorderModifierNodeElement(1f, brush, shape))
                val shadowSize = 4f
                // shadowColor is built from the same constant that is passed inline as the
                // preceding argument to ModifierEffects.shadowed.
                val shadowColor = GraphicsDefaults.colorOf(4289168862L)
                val shadowed = ModifierEffects.shadowed(
                    bordered, shadowSize, null, GraphicsDefaults.colorOf(4289168862L), shadowColor, 6,
                )
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                // Key hash, composition locals and the materialized modifier are read before
                // startReusableNode and written into the node just below.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, shadowed)
                val factory = NodeUpdaters.nodeConstructor
                // Emitting a node needs a NodeApplier; any other applier is reported through
                // RuntimeOps.invalidApplier before the node starts.
                if (composer.applier !is NodeApplier) {
                    RuntimeOps.invalidApplier()
                }
                // Node order: startReusableNode, then createNode with the factory on first
                // insertion or useNode to reuse the existing node, then the property updates, then
                // the children, and finally endGroup(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // RuntimeOps.update writes each value into the node through the matching
                // NodeUpdaters setter: measure policy, local map, then modifier.
                RuntimeOps.update(composer, boxPolicy, NodeUpdaters.measurePolicy)
                RuntimeOps.update(composer, localMap, NodeUpdaters.localMap)
                val setKeyHash = NodeUpdaters.keyHash
                // The key hash is written only for a new node or when the remembered hash differs,
                // so an unchanged position skips that update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeOps.update(composer, materialized, NodeUpdaters.modifier)
                // Text is drawn in the chip content color at 14 sp with emphasis weight. (dirty
                // and 0xe) forwards text's own slot, because text is also the first argument of
                // Texts.text.
                Texts.text(
                    text, androidx.compose.foundation.layout.a_2.j(root, 12f, shadowSize), contentColor,
                    TextUnits.sp(14), null, FontWeightSpec.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, (dirty and 0xe) or 0x30d80, 0, 131024,
                )
                // Closes the box node opened by startReusableNode; each start needs exactly one
                // endGroup(true), or later groups attach to the wrong node.
                composer.endGroup(true)
            }
            // A non-null scope receives a TextBlockRestarter built from the original text,
            // modifier and changed word, so a later restart replays this exact call.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TextBlockRestarter(text, modifier, changed, 0)
            }
        }

        /**
         * Renders the challenges body. A center-aligned box holds a column with a section header
         * and a lazy list, and an empty-state view is emitted inside the box after the column. Bit
         * 4 of defaults marks onChallengeClick as omitted; DefaultClickHandler(1) is then used in
         * its place.
         */
        @JvmStatic
        fun renderChallengesList(
            state: ChallengesState,
            modifier: UiModifier?,
            onChallengeClick: ((Any?) -> Unit)?,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(2098446381)
            var dirty = if ((changed and 6) == 0) {
                // Bit 8 of changed selects composer.changedInstance over composer.changed for
                // state. renderChallengesScreen passes 8, so its state object goes through
                // changedInstance.
                val stateChanged = if ((changed and 8) == 0) {
                    composer.changed(state)
                } else {
                    composer.changedInstance(state)
                }
                (if (stateChanged) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // An omitted handler fills its slot with 0x180. Bit 7 is then set, so the skip test
            // below reads the slot the same as an unchanged 128.
            val clickDefault = defaults and 4
            var clickHandler: Any?
            if (clickDefault != 0) {
                dirty = dirty or 0x180
                clickHandler = onChallengeClick
            } else if ((changed and 0x180) == 0) {
                clickHandler = onChallengeClick
                dirty = dirty or (if (composer.changedInstance(onChallengeClick)) 256 else 128)
            } else {
                clickHandler = onChallengeClick
            }
            // 0x93 keeps bit 0 and the low bit of the three slots; 146 = 2 + 16 + 128 means state,
            // modifier and handler all unchanged. A changed state (4) leaves 0x90, so the body
            // recomposes.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The default handler is created only on the composing branch; a skipped call
                // keeps the handler as passed.
                if (clickDefault != 0) {
                    clickHandler = DefaultClickHandler(1)
                }
                val items = state.items
                // extent is the Spacing extent from the insets' paddingState and is one of the
                // keys of the remembered list content below.
                val extent =
                    ((composer.consume(ScreenInsetsLocal.local) as ScreenInsets).paddingState.value as Spacing).extent
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeUpdaters.nodeConstructor
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.measurePolicy
                RuntimeOps.update(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeUpdaters.localMap
                RuntimeOps.update(composer, localMap, setLocalMap)
                val setKeyHash = NodeUpdaters.keyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.modifier
                RuntimeOps.update(composer, materialized, setModifier)
                val columnModifier = androidx.compose.foundation.layout.b_2.a.b()
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalTop, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                if (!validApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.update(composer, columnPolicy, setMeasurePolicy)
                RuntimeOps.update(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposerHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                RuntimeOps.update(composer, columnMaterialized, setModifier)
                // Header text and icon are looked up through the composer by numeric resource id.
                SectionHeaders.headerWithIcon(
                    ComposeResources.stringFor(2131887085, composer),
                    B_2.X(2131231141, composer, 0),
                    null,
                    composer,
                    0,
                )
                val listModifier = LayoutHelpers.paddingOf(androidx.compose.foundation.layout.c_2.c, 16f, 0.0f, 0.0f, 6)
                val spacing = Arrangements.spacedBy(8f)
                // The list content is rebuilt when the handler slot reads 256 (changed) or when
                // topItems, items, showAll, otherItems or extent change. Otherwise the remembered
                // ChallengeListContent instance is reused.
                composer.startReplaceGroup(825602155)
                val topItems = state.topItems
                val itemsInvalid = ((dirty and 0x380) == 256) or composer.changedInstance(topItems) or
                    composer.changedInstance(items)
                val showAll = state.showAll
                val showAllInvalid = itemsInvalid or composer.changedBoolean(showAll)
                val otherItems = state.otherItems
                val invalid = showAllInvalid or composer.changedInstance(otherItems) or composer.changedFloat(extent)
                var content = composer.rememberedValue()
                // ComposerDefaults.empty marks a slot with nothing remembered yet, so the first
                // composition always builds the content.
                if (invalid || content === ComposerDefaults.empty) {
                    content = ChallengeListContent(topItems, items, otherItems, clickHandler, showAll, extent)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composer.endGroup(false)
                LayoutHelpers.lazyColumn(
                    listModifier, null, null, false, spacing, null, null, false, listContent, composer, 24576, 238,
                )
                // Closes the column node, so the empty-state group that follows is a second child
                // of the box, not part of the column.
                composer.endGroup(true)
                composer.startReplaceGroup(1833446639)
                // The empty state appears only when all three lists are non-null and empty. A null
                // list, or any list with an item, suppresses it.
                if (topItems != null && topItems.isEmpty() && items != null && items.isEmpty() &&
                    otherItems != null && otherItems.isEmpty()
                ) {
                    EmptyStates.show(0, 1, composer, null)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter receives clickHandler after the default substitution, along with
                // the original changed and defaults words.
                scope.block = ListRestarter(state, modifier, clickHandler, changed, defaults, 5)
            }
        }

        /**
         * Builds the top-level challenges screen. It resolves the view model, collects its message
         * and state flows, wires navigation, messages, load effects and a model action, paints a
         * vertical gradient and delegates the content to renderChallengesList. Unless the caller
         * fills the viewModel slot, it is set to 0x10 without a comparison, so skipping turns on
         * navController alone.
         */
        @JvmStatic
        fun renderChallengesScreen(
            navController: NavigationController,
            viewModel: ChallengesViewModel?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1817987427)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val resolvedModel: ChallengesViewModel?
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resolvedModel = viewModel
            } else {
                // Defaults are resolved between startDefaults and endDefaults. Bit 0 of changed
                // with valid defaults reuses the passed viewModel and skips the default group.
                composer.startDefaults()
                val maskedDirty: Int
                val model: ChallengesViewModel?
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // maskedDirty clears the viewModel slot (0x70), so only navController's bits
                    // are forwarded later.
                    maskedDirty = dirty and 0x70.inv()
                    model = viewModel
                } else {
                    // Otherwise the model comes from the current owner. A missing owner throws
                    // IllegalStateException, the factory comes from Factories.factoryFor, and
                    // extras come from a DefaultArgsOwner or else EmptyExtras.instance. The passed
                    // viewModel is not consulted on this path.
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalOwners.current(composer)
                        ?: throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                        )
                    val factory = Factories.factoryFor(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is DefaultArgsOwner) owner.defaultExtras() else EmptyExtras.instance
                    val created = ModelProviders.obtain(ChallengesViewModel::class.java, owner, factory, extras, composer)
                    composer.endGroup(false)
                    composer.endGroup(false)
                    model = created as ChallengesViewModel
                    maskedDirty = dirty and 0x70.inv()
                }
                composer.endDefaults()
                // model!! requires a non-null model here; on the reuse branch that means the
                // caller's viewModel.
                val messageState = RuntimeOps.collectState(model!!.messageFlow, composer, 0)
                val screenState = RuntimeOps.collectState(model.stateFlow, composer, 0)
                val insets = composer.consume(ScreenInsetsLocal.local) as ScreenInsets
                composer.startReplaceGroup(950549291)
                // The insets' contentState is remembered without keys, so later compositions keep
                // the first state object.
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (remembered === empty) {
                    remembered = insets.contentState
                    composer.updateRememberedValue(remembered)
                }
                val contentState = remembered as ReadableState
                composer.endGroup(false)
                // (maskedDirty shl 3) and 0x70 moves navController's slot from bits 1-3 to bits
                // 4-6, its argument position in handleNavigation; for example, 4 becomes 32.
                ScreenEffects.handleNavigation(
                    ModelScopes.scopeOf(model), navController, null, null, composer, (maskedDirty shl 3) and 0x70, 12,
                )
                ScreenEffects.showMessage(messageState.value as ScreenMessage, composer, 0)
                // Both launched effects use Unit as their key, so the key itself never changes
                // between compositions.
                val effectKey = Unit
                composer.startReplaceGroup(950555708)
                var initial = composer.rememberedValue()
                if (initial === empty) {
                    // The initial-load block is remembered without keys and built once from
                    // contentState.
                    initial = InitialLoadEffect(contentState, null)
                    composer.updateRememberedValue(initial)
                }
                val initialEffect = initial as Function2<*, *, *>
                composer.endGroup(false)
                RuntimeOps.launchEffect(composer, effectKey, initialEffect)
                composer.startReplaceGroup(950558611)
                // RefreshEffect, the ModelAction and the click handler are each rebuilt when the
                // model instance changes, so none of them keeps an older model.
                val refreshInvalid = composer.changedInstance(model)
                var refresh = composer.rememberedValue()
                if (refreshInvalid || refresh === empty) {
                    refresh = RefreshEffect(model, null)
                    composer.updateRememberedValue(refresh)
                }
                val refreshEffect = refresh as Function2<*, *, *>
                composer.endGroup(false)
                RuntimeOps.launchEffect(composer, effectKey, refreshEffect)
                composer.startReplaceGroup(950560920)
                val actionInvalid = composer.changedInstance(model)
                var action = composer.rememberedValue()
                if (actionInvalid || action === empty) {
                    action = ModelAction(10, model)
                    composer.updateRememberedValue(action)
                }
                val modelAction = action as Function2<*, *, *>
                composer.endGroup(false)
                ComposeResources.sideEffect(modelAction, composer, 0)
                val state = screenState.value as ChallengesState
                val fill = androidx.compose.foundation.layout.c_2.c
                composer.startReplaceGroup(552655911)
                val paletteLocal = ColorPalettes.local
                val palette = composer.consume(paletteLocal) as ColorPalette
                composer.startReplaceGroup(-84397813)
                // Gradient stops follow the palette: the top uses the light or dark constant, and
                // the bottom uses a light constant or a fixed dark color value, each passed
                // through ComposerHelpers.boxColor.
                val topColor = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette.isLight()) AppColors.gradientTopLight else AppColors.gradientTopDark,
                )
                val bottomPalette = composer.consume(paletteLocal) as ColorPalette
                composer.startReplaceGroup(-1136265557)
                val gradient = Gradients.vertical(
                    listOf(
                        topColor,
                        ComposerHelpers.boxColor(
                            composer, false,
                            if (bottomPalette.isLight()) AppColors.gradientBottomLight else GraphicsDefaults.colorOf(4281018418L),
                        ),
                    ),
                )
                composer.endGroup(false)
                // The modifier built from c_2.c and the gradient is wrapped by
                // LayoutExtras.withSystemBarsPadding and becomes the list's modifier.
                val screenModifier = LayoutExtras.withSystemBarsPadding(
                    androidx.compose.foundation.a_2.a(fill, gradient, null, 6),
                )
                composer.startReplaceGroup(950571196)
                val handlerInvalid = composer.changedInstance(model)
                var handler = composer.rememberedValue()
                // Both branches set resolvedModel to model, so the restarter always receives the
                // model this pass used.
                if (!handlerInvalid && handler !== empty) {
                    resolvedModel = model
                } else {
                    resolvedModel = model
                    // Remembering the bound reference keeps the same instance across passes, so
                    // the changedInstance check on the handler inside renderChallengesList reads
                    // it as unchanged.
                    handler = model::handleItemClick
                    composer.updateRememberedValue(handler)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                renderChallengesList(state, screenModifier, handler as (Any?) -> Unit, composer, 8, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ChallengesScreenRestarter(navController, resolvedModel, changed, 20)
            }
        }

        /**
         * Draws one title line in the headline style and the palette's content color. Bit 2 of
         * defaults marks modifier as omitted: ModifierRoot.instance replaces it, and its slot is
         * set to 0x30, which masks to 0x10 and passes the skip test.
         */
        @JvmStatic
        fun renderSectionTitle(
            title: String,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-301443749)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changed(title)) 4 else 2)
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var resolvedModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                resolvedModifier = modifier
            } else if ((changed and 0x30) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                resolvedModifier = modifier
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierRoot.instance
                }
                val style = (composer.consume(TypeScales.local) as TypeScale).headline
                val color = (composer.consume(ColorPalettes.local) as ColorPalette).contentColor()
                // Only title's slot (dirty and 0xe) is forwarded, since title is also the first
                // argument of Texts.text.
                Texts.text(
                    title, LayoutHelpers.paddingOf(resolvedModifier, 0.0f, 0.0f, 16f, 3), color, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty and 0xe, 0, 65528,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter gets the resolved modifier but the original defaults word, so a
                // replay with bit 2 set substitutes ModifierRoot.instance again.
                scope.block = SectionTitleRestarter(title, resolvedModifier, changed, defaults, 5)
            }
        }

        /**
         * Places two PaneState panes in a row, each with rowWeight 1.0 and a 5-unit gap value.
         * Both entries of states must be PaneState, or the casts below throw ClassCastException.
         */
        @JvmStatic
        fun renderTwoPanes(
            states: Pair<*, *>,
            modifier: UiModifier?,
            onFirstChange: ((Any?, Any?) -> Unit)?,
            onSecondChange: ((Any?, Any?) -> Unit)?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1476814393)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(states)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFirstChange)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSecondChange)) 2048 else 1024)
            }
            // Four slots are checked: states in bits 1-3, modifier in 4-6, onFirstChange in 7-9
            // and onSecondChange in 10-12. 0x493 keeps bit 0 and each slot's low bit; 1170 = 2 +
            // 16 + 128 + 1024 means all four are unchanged.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, Alignments.centerVertically, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeUpdaters.nodeConstructor
                if (composer.applier !is NodeApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.update(composer, rowPolicy, NodeUpdaters.measurePolicy)
                RuntimeOps.update(composer, localMap, NodeUpdaters.localMap)
                val setKeyHash = NodeUpdaters.keyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeOps.update(composer, materialized, NodeUpdaters.modifier)
                val first = states.first as PaneState
                val weighted = WeightModifiers.rowWeight(androidx.compose.foundation.layout.c_2.m(root), 1.0f)
                val endGap = 5f
                val startGap = endGap
                val firstModifier = androidx.compose.foundation.layout.a_2.m(weighted, 0.0f, 0.0f, endGap, 0.0f, 11)
                composer.startReplaceGroup(-465904948)
                val statesDirty = dirty and 0xe
                // The first pane's handler is rebuilt when onFirstChange's slot reads 256 or the
                // states slot reads 4, so the remembered PaneSelectHandler never keeps an old
                // callback or pair.
                val firstInvalid = ((dirty and 0x380) == 256) or (statesDirty == 4)
                var firstHandler = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (firstInvalid || firstHandler === empty) {
                    // PaneSelectHandler gets index 0 here and 1 for the second pane, with the same
                    // states pair.
                    firstHandler = PaneSelectHandler(onFirstChange, states, 0)
                    composer.updateRememberedValue(firstHandler)
                }
                val onFirstSelected = firstHandler as Function1<*, *>
                composer.endGroup(false)
                ThemedViews.dayPane(first, firstModifier, onFirstSelected, composer, 0)
                val second = states.second as PaneState
                val secondModifier = androidx.compose.foundation.layout.a_2.m(
                    WeightModifiers.rowWeight(androidx.compose.foundation.layout.c_2.m(root), 1.0f),
                    startGap, 0.0f, 0.0f, 0.0f, 14,
                )
                composer.startReplaceGroup(-465897013)
                // 0x1c00 masks onSecondChange's slot, where 2048 means changed.
                val secondInvalid = ((dirty and 0x1c00) == 2048) or (statesDirty == 4)
                var secondHandler = composer.rememberedValue()
                if (secondInvalid || secondHandler === empty) {
                    secondHandler = PaneSelectHandler(onSecondChange, states, 1)
                    composer.updateRememberedValue(secondHandler)
                }
                val onSecondSelected = secondHandler as Function1<*, *>
                composer.endGroup(false)
                ThemedViews.dayPane(second, secondModifier, onSecondSelected, composer, 0)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TwoPanesRestarter(states, modifier, onFirstChange, onSecondChange, changed, 0)
            }
        }

        /**
         * Builds the history screen. It resolves HistoryViewModel the same way as
         * renderChallengesScreen and wires messages, navigation and a model action. It then lays
         * out a column with a top bar titled from the state, above a weighted, padded column that
         * holds a rounded card with the history list. As there, the viewModel slot is set to 0x10
         * unless the caller fills it.
         */
        @JvmStatic
        fun renderHistoryScreen(
            navController: NavigationController,
            viewModel: HistoryViewModel?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1381371723)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            var resolvedModel: HistoryViewModel?
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resolvedModel = viewModel
            } else {
                composer.startDefaults()
                val maskedDirty: Int
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    maskedDirty = dirty and 0x70.inv()
                    resolvedModel = viewModel
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalOwners.current(composer)
                        ?: throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                        )
                    val factory = Factories.factoryFor(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is DefaultArgsOwner) owner.defaultExtras() else EmptyExtras.instance
                    val created = ModelProviders.obtain(HistoryViewModel::class.java, owner, factory, extras, composer)
                    composer.endGroup(false)
                    composer.endGroup(false)
                    resolvedModel = created as HistoryViewModel
                    maskedDirty = dirty and 0x70.inv()
                }
                composer.endDefaults()
                // On the reuse branch this requires the caller's viewModel to be non-null.
                val model = resolvedModel!!
                val messageState = RuntimeOps.collectState(model.messageFlow, composer, 0)
                val historyState: ReadableState = RuntimeOps.collectState(model.stateFlow, composer, 0)
                // topInset is read on each composition and passed into HistoryListContent together
                // with the collected state.
                val topInset = ScreenEffects.topInset(composer)
                ScreenEffects.showMessage(messageState.value as ScreenMessage, composer, 0)
                ScreenEffects.handleNavigation(
                    ModelScopes.scopeOf(model), navController, null, null, composer, (maskedDirty shl 3) and 0x70, 12,
                )
                composer.startReplaceGroup(-945378716)
                // The model action is remembered per model instance, like the model-bound
                // callbacks on the challenges screen.
                val actionInvalid = composer.changedInstance(model)
                var action = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (actionInvalid || action === empty) {
                    action = ModelAction(14, model)
                    composer.updateRememberedValue(action)
                }
                val modelAction = action as Function2<*, *, *>
                composer.endGroup(false)
                ComposeResources.sideEffect(modelAction, composer, 0)
                val root = ModifierRoot.instance
                val screenModifier = LayoutExtras.withSystemBarsPadding(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        (composer.consume(ColorPalettes.local) as ColorPalette).backgroundColor(),
                        GraphicsDefaults.rectangle,
                    ),
                )
                val top = Arrangements.verticalTop
                val start = Alignments.start
                val columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                val factory = NodeUpdaters.nodeConstructor
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.measurePolicy
                RuntimeOps.update(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeUpdaters.localMap
                RuntimeOps.update(composer, localMap, setLocalMap)
                val setKeyHash = NodeUpdaters.keyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.modifier
                RuntimeOps.update(composer, materialized, setModifier)
                // The title is read from the current HistoryState value, so each new state from
                // the flow can change the top bar text.
                val title = (historyState.value as HistoryState).title
                composer.startReplaceGroup(-1830818719)
                val navInvalid = composer.changedInstance(navController)
                // The back action is remembered per navController instance and passed to the top
                // bar as onBack.
                var back = composer.rememberedValue()
                if (navInvalid || back === empty) {
                    back = NavAction(navController, 15)
                    composer.updateRememberedValue(back)
                }
                val onBack = back as Function0<*>
                composer.endGroup(false)
                TopBars.topBar(
                    null, null, 0L, title, null, 0L, null, null, 0L, false, false, null, onBack, composer, 0, 0, 4087,
                )
                val cornerSize = 20f
                // cornerSize (20) is passed both to LayoutHelpers.paddingAll and as the card's
                // corner radius below.
                val contentModifier = WeightModifiers.columnWeight(LayoutHelpers.paddingAll(root, 16f, cornerSize, 12f), 1.0f)
                val contentPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocalMap = composer.currentLocalMap()
                val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                if (!validApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.update(composer, contentPolicy, setMeasurePolicy)
                RuntimeOps.update(composer, contentLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    ComposerHelpers.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                RuntimeOps.update(composer, contentMaterialized, setModifier)
                MaterialHelpers.card(
                    androidx.compose.foundation.layout.c_2.m(root), Shapes.rounded(cornerSize), 0L, 0L, null, 0.0f,
                    ComposableLambdas.create(1036985379, HistoryListContent(historyState, topInset), composer),
                    composer, 1572870, 60,
                )
                // The two endGroup(true) calls close the inner content column and then the outer
                // screen column, pairing with the two startReusableNode calls.
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HistoryScreenRestarter(navController, resolvedModel, changed, 1)
            }
        }

        /**
         * Builds the onboarding screen. It resolves OnboardingViewModel like the other screens,
         * collects only its state flow, wires navigation with NavigationOptions(8) and hosts
         * OnboardingContent inside Scaffolds.scaffold.
         */
        @JvmStatic
        fun renderOnboardingScreen(
            navController: NavigationController,
            viewModel: OnboardingViewModel?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1263618919)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            var resolvedModel: OnboardingViewModel?
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resolvedModel = viewModel
            } else {
                composer.startDefaults()
                val maskedDirty: Int
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    maskedDirty = dirty and 0x70.inv()
                    resolvedModel = viewModel
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = LocalOwners.current(composer)
                        ?: throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                        )
                    val factory = Factories.factoryFor(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is DefaultArgsOwner) owner.defaultExtras() else EmptyExtras.instance
                    val created = ModelProviders.obtain(OnboardingViewModel::class.java, owner, factory, extras, composer)
                    composer.endGroup(false)
                    composer.endGroup(false)
                    resolvedModel = created as OnboardingViewModel
                    maskedDirty = dirty and 0x70.inv()
                }
                composer.endDefaults()
                val model = resolvedModel!!
                val uiState = RuntimeOps.collectState(model.stateFlow, composer, 0)
                // navController's slot moves to bits 4-6, and 0xc00 fills the fourth slot, which
                // belongs to the NavigationOptions argument.
                ScreenEffects.handleNavigation(
                    ModelScopes.scopeOf(model), navController, null, NavigationOptions(8), composer,
                    ((maskedDirty shl 3) and 0x70) or 0xc00, 4,
                )
                Scaffolds.scaffold(
                    null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.create(140648297, OnboardingContent(model, 0, uiState), composer),
                    composer, 0, 12582912, 131071,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OnboardingScreenRestarter(navController, resolvedModel, changed, 4)
            }
        }

        /**
         * Builds the category picker: a column with a header row holding a clickable skip label,
         * an explanatory text and a lazy column of categories. Four slots are checked as in
         * renderTwoPanes, with categories compared through changedInstance.
         */
        @JvmStatic
        fun renderCategoryPicker(
            categories: List<*>,
            modifier: UiModifier?,
            onSkipClicked: () -> Unit,
            onItemClicked: (Any?) -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(949067160)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(categories)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSkipClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClicked)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                // The Boolean from StateAndFutures.booleanState is a key of the grid content, so a
                // change of that state rebuilds it.
                val booleanValue = StateAndFutures.booleanState(composer).value as Boolean
                // The caller's modifier starts the chain; the background brush, system-bar padding
                // and c_2.c follow it.
                val screenModifier = LayoutExtras.withSystemBarsPadding(
                    androidx.compose.foundation.a_2.a(modifier, ThemedViews.backgroundBrush(composer), null, 6),
                ).then(androidx.compose.foundation.layout.c_2.c)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalTop, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                val factory = NodeUpdaters.nodeConstructor
                val validApplier = composer.applier is NodeApplier
                if (!validApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.measurePolicy
                RuntimeOps.update(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeUpdaters.localMap
                RuntimeOps.update(composer, localMap, setLocalMap)
                val setKeyHash = NodeUpdaters.keyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.modifier
                RuntimeOps.update(composer, materialized, setModifier)
                val headerPadding = LayoutHelpers.paddingOf(root, 0.0f, 24f, 0.0f, 5)
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val rowModifier = androidx.compose.foundation.layout.c_2.m(headerPadding.then(fillWidth))
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalSpread, Alignments.centerVertically, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                if (!validApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.update(composer, rowPolicy, setMeasurePolicy)
                RuntimeOps.update(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposerHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeOps.update(composer, rowMaterialized, setModifier)
                val skipLabel = ComposeResources.stringFor(2131886993, composer)
                val margin = 16f
                val skipArea = androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.a_2.m(root, 0.0f, 2f, margin, 0.0f, 9),
                    null,
                    3,
                )
                composer.startReplaceGroup(1801938408)
                // The skip handler is rebuilt only when onSkipClicked's slot reads 256; nothing
                // else feeds it.
                val skipInvalid = (dirty and 0x380) == 256
                var skip = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (skipInvalid || skip === empty) {
                    skip = SkipClickHandler(onSkipClicked, 3)
                    composer.updateRememberedValue(skip)
                }
                val onSkip = skip as Function0<*>
                composer.endGroup(false)
                // The remembered onSkip action is handed to a_2.d together with skipArea.
                val skipModifier = androidx.compose.foundation.a_2.d(null, skipArea, false, onSkip, 7)
                val typeScales = TypeScales.local
                val labelStyle = (composer.consume(typeScales) as TypeScale).label
                val palettes = ColorPalettes.local
                // The skip label uses the label style with the content color, and the body text
                // below uses the body style with the secondary color, each through
                // TextStyleSpec.copyStyle.
                val skipStyle = TextStyleSpec.copyStyle(
                    labelStyle, (composer.consume(palettes) as ColorPalette).contentColor(), 0L, null, null, 0L, 0,
                    0L, null, null, 16777214,
                )
                Texts.text(
                    skipLabel, skipModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(5), 0L, 0, false, 0,
                    0, null, skipStyle, composer, 0, 0, 65020,
                )
                // Closes the header row, so the next text and the grid are children of the outer
                // column.
                composer.endGroup(true)
                Texts.text(
                    ComposeResources.stringFor(2131886725, composer),
                    androidx.compose.foundation.layout.c_2.m(LayoutHelpers.paddingOf(root, margin, 26f, 0.0f, 4).then(fillWidth)),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.copyStyle(
                        (composer.consume(typeScales) as TypeScale).body,
                        (composer.consume(palettes) as ColorPalette).secondaryColor(),
                        0L, null, null, 0L, 0, 0L, null, null, 16777214,
                    ),
                    composer, 0, 0, 65532,
                )
                val gridModifier = androidx.compose.foundation.layout.c_2.m(
                    LayoutHelpers.paddingOf(root, margin, 30f, 0.0f, 4).then(fillWidth),
                )
                composer.startReplaceGroup(527041040)
                // Grid content is rebuilt when the categories instance, the Boolean state or
                // onItemClicked's slot (0x1c00 equal to 2048) changes.
                val gridInvalid = composer.changedInstance(categories) or composer.changedBoolean(booleanValue) or
                    ((dirty and 0x1c00) == 2048)
                var grid = composer.rememberedValue()
                if (gridInvalid || grid === empty) {
                    grid = CategoryGridContent(categories, booleanValue, onItemClicked)
                    composer.updateRememberedValue(grid)
                }
                val gridContent = grid as Function1<*, *>
                composer.endGroup(false)
                LayoutHelpers.lazyColumn(gridModifier, null, null, false, null, null, null, false, gridContent, composer, 0, 254)
                // Closes the outer column opened at the start of the composing branch.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CategoryPickerRestarter(categories, modifier, onSkipClicked, onItemClicked, changed, 0)
            }
        }

        /**
         * Shows an icon button whose icon tracks playback. A current item in Play or Buffering
         * shows a loading or a playing icon. Otherwise a current completed item, a current
         * unfinished item and any non-current item each get their own icon. Bit 0x10 of defaults
         * sets isCompleted to true, and bit 0x20 sets isLoading to false.
         */
        @JvmStatic
        fun renderPlayButton(
            playerState: PlaybackState,
            isCurrent: Boolean,
            onClick: () -> Unit,
            modifier: UiModifier?,
            isCompleted: Boolean,
            isLoading: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(873565294)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(playerState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isCurrent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // The modifier slot (bits 10-12) is always 0xc00 and never compared; isCompleted owns
            // bits 13-15 and isLoading bits 16-18.
            var flags = dirty or 0xc00
            val completedDefault = defaults and 0x10
            // An omitted isCompleted fills its slot with 0x6000. 0x6c00 keeps the modifier's
            // 0xc00, so rebuilding from dirty gives the same bits as or-ing into flags.
            if (completedDefault != 0) {
                flags = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedBoolean(isCompleted)) 16384 else 8192)
            }
            val loadingDefault = defaults and 0x20
            if (loadingDefault != 0) {
                flags = flags or 0x30000
            } else if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.changedBoolean(isLoading)) 131072 else 65536)
            }
            var completed = isCompleted
            var loading = isLoading
            val resolvedModifier: UiModifier?
            if ((0x12493 and flags) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val root = ModifierRoot.instance
                completed = if (completedDefault != 0) true else completed
                if (loadingDefault != 0) {
                    loading = false
                }
                // Worked cases: Play or Buffering, current and loading picks 2131231397, and the
                // same without loading picks 2131231398. Any non-current item picks 2131231233
                // whatever the state. A current, completed item in another state picks 2131231395.
                val iconRes =
                    if (playerState != PlaybackState.Play && playerState != PlaybackState.Buffering || !isCurrent) {
                        if (completed && isCurrent) 2131231395 else if (!isCurrent) 2131231233 else 2131231404
                    } else if (loading) {
                        2131231397
                    } else {
                        2131231398
                    }
                val icon = ComposableLambdas.create(1331272202, PlayIconContent(iconRes, 10), composer)
                // Shifting by 6 moves onClick's slot (bits 7-9) to bits 1-3 and the modifier slot
                // (bits 10-12) to bits 4-6, matching their positions as iconButton's first two
                // arguments; 0x6000 fills the slot of the icon argument.
                val shifted = flags shr 6
                // The button receives ModifierRoot.instance, and the restarter is given that same
                // value.
                resolvedModifier = root
                IconButtons.iconButton(
                    onClick, resolvedModifier, false, null, icon, composer,
                    (shifted and 0xe) or 0x6000 or (shifted and 0x70), 12,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // completed and loading are stored after default substitution, together with the
                // original defaults word, so a replay applies the same defaults again.
                scope.block = PlayButtonRestarter(
                    playerState, isCurrent, onClick, resolvedModifier, completed, loading, changed, defaults,
                )
            }
        }

        /**
         * Draws a vertical scale of ten labels, from 10 at the top down to 1, separated by
         * equal-weight spacers. The label equal to currentStep uses its active color and an
         * emphasised 16 sp style; all others use their idle color. Levels 10 to 7 take explicit
         * light or dark colors from the palette, and levels 6 to 1 each call
         * AppColors.idleLevelColor and activeLevelColor. The parameter order is currentStep,
         * changed, composer, modifier.
         */
        @JvmStatic
        fun renderStepIndicator(
            currentStep: Int,
            changed: Int,
            composer: UiComposer,
            modifier: UiModifier?,
        ) {
            composer.startRestartGroup(970569186)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInt(currentStep)) 4 else 2) or changed
            } else {
                changed
            }
            // Two slots are tracked, currentStep through changedInt and modifier through changed;
            // 0x13 equal to 18 means both are unchanged.
            val fullDirty = if ((changed and 0x30) == 0) {
                dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                dirty
            }
            if ((fullDirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                composer.startReplaceGroup(-535849212)
                val palette = MaterialHelpers.currentColors(composer)
                val indicatorStyle = AppColors.indicatorStyle
                // Each explicit level reads the current palette again and passes its light or dark
                // choice through ComposerHelpers.boxColor.
                val idle10 = ComposerHelpers.boxColor(
                    composer, false,
                    if (ThemeChecks.checkLight(palette, "<this>", composer, -555014960)) AppColors.level10IdleLight else AppColors.level10IdleDark,
                )
                val palette10 = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(231828016)
                val active10 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette10.isLight()) AppColors.level10ActiveLight else AppColors.level10ActiveDark,
                )
                val level10 = Pair(idle10, active10)
                val palette9 = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(-739554714)
                val idle9 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette9.isLight()) AppColors.level9IdleLight else AppColors.level9IdleDark,
                )
                val palette9Active = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(1376628056)
                val active9 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette9Active.isLight()) AppColors.level9ActiveLight else AppColors.level9ActiveDark,
                )
                val level9 = Pair(idle9, active9)
                val palette8 = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(-1277505648)
                val idle8 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette8.isLight()) AppColors.level8IdleLight else AppColors.level8IdleDark,
                )
                val palette8Active = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(1215577648)
                val active8 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette8Active.isLight()) AppColors.level8ActiveLight else AppColors.level8ActiveDark,
                )
                val level8 = Pair(idle8, active8)
                val palette7 = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(-189913520)
                val idle7 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette7.isLight()) AppColors.level7IdleLight else AppColors.level7IdleDark,
                )
                val palette7Active = MaterialHelpers.currentColors(composer)
                composer.startReplaceGroup(-1441153680)
                val active7 = ComposerHelpers.boxColor(
                    composer, false,
                    if (palette7Active.isLight()) AppColors.level7ActiveLight else AppColors.level7ActiveDark,
                )
                val level7 = Pair(idle7, active7)
                // Levels 6 to 1 all call the same two functions with the current palette, each
                // result wrapped in ColorValue.
                val idle6 = ColorValue(AppColors.idleLevelColor(MaterialHelpers.currentColors(composer), composer))
                val active6 = ColorValue(AppColors.activeLevelColor(MaterialHelpers.currentColors(composer), composer))
                val level6 = Pair(idle6, active6)
                val idle5 = ColorValue(AppColors.idleLevelColor(MaterialHelpers.currentColors(composer), composer))
                val active5 = ColorValue(AppColors.activeLevelColor(MaterialHelpers.currentColors(composer), composer))
                val level5 = Pair(idle5, active5)
                val idle4 = ColorValue(AppColors.idleLevelColor(MaterialHelpers.currentColors(composer), composer))
                val active4 = ColorValue(AppColors.activeLevelColor(MaterialHelpers.currentColors(composer), composer))
                val level4 = Pair(idle4, active4)
                val idle3 = ColorValue(AppColors.idleLevelColor(MaterialHelpers.currentColors(composer), composer))
                val active3 = ColorValue(AppColors.activeLevelColor(MaterialHelpers.currentColors(composer), composer))
                val level3 = Pair(idle3, active3)
                val idle2 = ColorValue(AppColors.idleLevelColor(MaterialHelpers.currentColors(composer), composer))
                val active2 = ColorValue(AppColors.activeLevelColor(MaterialHelpers.currentColors(composer), composer))
                val level2 = Pair(idle2, active2)
                val idle1 = ColorValue(AppColors.idleLevelColor(MaterialHelpers.currentColors(composer), composer))
                val active1 = ColorValue(AppColors.activeLevelColor(MaterialHelpers.currentColors(composer), composer))
                // Each entry holds the idle and the selected color of one step, from the top step down.
                val levels = listOf(
                    level10, level9, level8, level7, level6, level5, level4, level3, level2, Pair(idle1, active1),
                )
                composer.endGroup(false)
                val centered = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalTop, centered, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeUpdaters.nodeConstructor
                if (composer.applier !is NodeApplier) {
                    RuntimeOps.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.update(composer, columnPolicy, NodeUpdaters.measurePolicy)
                RuntimeOps.update(composer, localMap, NodeUpdaters.localMap)
                val setKeyHash = NodeUpdaters.keyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeOps.update(composer, materialized, NodeUpdaters.modifier)
                // One spacer comes before the first label and one after each label, all with
                // weight 1.0.
                LayoutExtras.spacer(composer, WeightModifiers.columnWeight(root, 1.0f))
                composer.startReplaceGroup(-2122249860)
                levels.forEachIndexed { index, level ->
                    val selected = index == levels.size - currentStep
                    val label = (levels.size - index).toString()
                    val color = (if (selected) level.second else level.first).value
                    val alignment = TextAlignment(3)
                    val style: TextStyleSpec
                    if (selected) {
                        composer.startReplaceGroup(-318116014)
                        val typeScale = composer.consume(TypeScales.local) as TypeScale
                        val family = AppTypography.appFontFamily
                        val fontFamily = AppTypography.appFontFamily
                        val weight = FontWeightSpec.emphasis
                        val fontSize = TextUnits.sp(16)
                        val lineHeight = TextUnits.sp(25)
                        // The selected label uses the app font family, emphasis weight, 16 sp size
                        // and 25 sp line height.
                        style = TextStyleSpec(0L, fontSize, weight, FontStyleSpec(0), fontFamily, 0L, 0, lineHeight, 16646097)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-318114707)
                        // Unselected labels take AppTypography.stepLabelStyle built from the type
                        // scale.
                        style = AppTypography.stepLabelStyle(composer.consume(TypeScales.local) as TypeScale)
                        composer.endGroup(false)
                    }
                    Texts.text(
                        label, null, color, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65018,
                    )
                    LayoutExtras.spacer(composer, WeightModifiers.columnWeight(root, 1.0f))
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = StepIndicatorRestarter(currentStep, changed, modifier)
            }
        }

        /**
         * Converts each dimension resource back to dp, since getDimension returns pixels scaled by
         * density. For example, 16 dp and 8 dp at density 2.0 give 32/2 + 16/2 = 24. An empty list
         * gives 0.
         */
        @JvmStatic
        fun sumDpDimensions(
            dimensions: List<Int>,
            resources: Resources,
        ): Float {
            var total = 0f
            for (dimension in dimensions) {
                total += resources.getDimension(dimension) / resources.displayMetrics.density
            }
            return total
        }


        /**
         * Each byte becomes two lowercase hex digits, and the builder is sized to twice the array
         * length. Formatter treats a negative Byte as unsigned for %x, so bytes 0x0A and -1 give
         * 0aff. An empty array gives an empty string.
         */
        @JvmStatic
        fun toHexString(byteArray: ByteArray): String {
            val builder = StringBuilder(byteArray.size * 2)
            for (i in byteArray.indices) {
                builder.append(String.format("%02x", byteArray[i]))
            }
            return builder.toString()
        }


        /**
         * Joins queued chunks into one array of totalSize bytes, removing each chunk it uses from
         * the caller's deque. An empty deque gives a new empty array. A first chunk that is
         * already totalSize long is returned as the same array, without copying.
         */
        @JvmStatic
        fun joinChunks(chunks: ArrayDeque<ByteArray>, totalSize: Int): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            val first = chunks.remove()
            if (first.size == totalSize) {
                return first
            }
            var remaining = totalSize - first.size
            // Arrays.copyOf allocates totalSize and copies the first chunk. A longer first chunk
            // is cut to totalSize, remaining turns negative and the loop does not run.
            val result = Arrays.copyOf(first, totalSize)
            // Each pass copies at most remaining bytes to position totalSize - remaining. For
            // example, chunks of 3 and 4 bytes with totalSize 5 copy 3 bytes, then 2 from the
            // second chunk; the rest of that chunk is dropped. If the deque runs out first,
            // remove() throws NoSuchElementException.
            while (remaining > 0) {
                val next = chunks.remove()
                val count = Math.min(remaining, next.size)
                System.arraycopy(next, 0, result, totalSize - remaining, count)
                remaining -= count
            }
            return result
        }

        /**
         * An IntArray is widened element by element into a new LongArray, a LongArray is returned
         * as the same instance, and null or any other Serializable gives null. toLong keeps the
         * sign, so intArrayOf(1, -2) gives 1 and -2.
         */
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            val ints = (value as? IntArray) ?: return value as? LongArray
            val longArray = LongArray(ints.size)
            for (i in 0 until ints.size) {
                longArray[i] = (ints[i]).toLong()
            }
            return longArray
        }

    }

}
