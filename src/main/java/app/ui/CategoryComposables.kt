/*
 * Composes the category list: IconLabel draws a rounded box holding a painter image, a remote icon
 * and a label, and showCategoryItem passes a content lambda built from the item to AnimatedButton,
 * which fades and slides it in after a delay based on its index. Each function folds the caller's
 * changed bits and its own comparisons into a dirty mask, skips its body when every argument
 * reports unchanged and the composer allows skipping, and finally stores its arguments in a lambda
 * on the restart scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import animation.Transitions
import buttons.ButtonContentLambda
import callbacks.ClickLambda
import com.torvitor.android.data.source.newtwork.response.Category
import com.google.android.gms.internal.play_billing.B_2
import composable.ComposableLambda
import composable.ComposableLambdas
import composeui.Alignments
import composeui.Modifier
import composeui.ModifierCompanion
import composeui.ModifierMaterializer
import app.mediaplayer.ContentLambda
import graphics.Colors
import helpers.NodeUpdates
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lambdas.OffsetLambda
import lambdas.RestartLambda
import layout.BoxPolicies
import material.ColorScheme
import material.ColorSchemeLocals
import material.Texts
import material.Typography
import material.TypographyLocals
import measure.ContentScales
import node.NodeSetters
import onboarding.OnboardingComposables
import padding.Paddings
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerCompanion
import shapes.Shapes
import specs.AnimationSpecs
import textstyle.TextAlign
import theme.Brushes
import widgets.Widgets

/**
 * Used for both the fade and the slide tweens, each converted to 400 whole milliseconds.
 */
val animationDuration = 400.toDuration(DurationUnit.MILLISECONDS)

/**
 * Each argument owns a three-bit slot in changed and dirty (text bits 1-3, iconUrl bits 4-6); 2 in
 * a slot means unchanged and 4 changed, and the composer compares a value only when the caller's
 * slot bits are zero.
 */
fun IconLabel(text: String, iconUrl: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-741149992)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changed(iconUrl)) 32 else 16) else dirty
    // 0x13 keeps bit 0 and the low bit of both slots; with changed = 0 and both values equal,
    // dirty2 = 2 | 16 = 18, so the body is skipped when the composer is skipping.
    if ((dirty2 and 0x13) == 18 && composer.getSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val companion = ModifierCompanion.instance
        val fillElement = androidx.compose.foundation.layout.c_2.c
        val brush = Brushes.categoryBrush(composer)
        val cornerRadius = 20f
        val background = androidx.compose.foundation.a_2.a(fillElement, brush, Shapes.roundedCorner(cornerRadius), 4)
        // Box layout node holding the background, icon and label
        val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.contentAlignment, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, background)
        val factory = NodeSetters.nodeFactory
        if (composer.applier !is Applier) {
            ComposeRuntime.invalidApplier()
        }
        // The box node is created on the first pass and reused afterwards; policy, locals, key
        // hash and modifier are pushed onto it, and end(true) closes it after the three
        // composables below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        ComposeRuntime.updateNode(composer, localMap, NodeSetters.setCompositionLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeRuntime.updateNode(composer, materialized, NodeSetters.setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val painter = B_2.X(2131231167, composer, 0)
        val imageFill = androidx.compose.foundation.layout.c_2.b
        val alignment = Alignments.imageAlignment
        OnboardingComposables.image(painter, androidx.compose.foundation.a_2.b(boxScope.a(imageFill, alignment), Colors.backgroundColor, Shapes.roundedCorner(cornerRadius)), null, ContentScales.imageScale, 0.0F, null,
            composer, 24624, 104)
        // dirty2 shr 3 moves iconUrl's slot into bits 1-3, the slot of asyncImage's first
        // argument; likewise dirty2 and 0xe below hands text's slot to Texts.text.
        Widgets.asyncImage(iconUrl,
            boxScope.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 0.0F,
                28f, 0.0F, 11), 80f), alignment), null, null, null, null, 0.0F, null, 0, composer, (dirty2 shr 3) and 0xe or 0x30, 1016)
        val textStyle = (composer.consume(TypographyLocals.localTypography) as Typography).labelStyle
        Texts.text(text,
            boxScope.a(androidx.compose.foundation.layout.a_2.m(companion, 24f, 0.0F, 135f, 0.0F, 10)
                .then(androidx.compose.foundation.layout.c_2.a), Alignments.labelAlignment), (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).contentColor(), 0L, null,
            null, null, 0L, null, TextAlign(5), 0L, 2, false, 2, 0, null, textStyle, composer, dirty2 and 0xe, 3120, 54776)
        composer.end(true)
    }
    // Null when no restart scope exists; the stored lambda gets the original changed value, not
    // dirty2.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(text, iconUrl, changed, 5)
    }
}

fun showCategoryItem(item: Category, index: Int, visible: Boolean, onItemClicked: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1821809663)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(visible)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClicked)) 2048 else 1024)
    }
    // Slots are item 1-3, index 4-6, visible 7-9 and onItemClicked 10-12; 1170 = 2 + 16 + 128 +
    // 1024 means all four unchanged with bit 0 clear.
    if ((dirty and 0x493) == 1170 && composer.getSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.foundation.layout.c_2.b(Paddings.padding(ModifierCompanion.instance, 0.0F, 0.0F, 8f, 3)
            .then(androidx.compose.foundation.layout.c_2.a), 80f)
        composer.startReplaceableGroup(818814653)
        // Recreate the click callback only when onItemClicked changed
        val clickChanged = (dirty and 0x1c00) == 2048
        // 0x1c00 isolates onItemClicked's slot, where 2048 means changed; ComposerCompanion.empty
        // means nothing is remembered yet, so the first pass also builds the ClickLambda.
        var remembered = composer.rememberedValue()
        if (clickChanged || remembered == ComposerCompanion.empty) {
            remembered = ClickLambda(onItemClicked, 4)
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as () -> Unit
        composer.end(false)
        // dirty shr 6 and 0xe moves visible from bits 7-9 into AnimatedButton's first slot, dirty
        // and 0x70 keeps index where it is, and 0x6000 fills buttonContent's slot, so
        // AnimatedButton's changedInstance check for it, which runs only on a zero slot, is
        // skipped.
        AnimatedButton(visible, index, modifier, onClick, ComposableLambdas.composableLambda(1393704707, ContentLambda(1, item), composer), composer,
            (dirty shr 6) and 0xe or 0x6000 or (dirty and 0x70))
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = CategoryLambda(item, index, visible, onItemClicked, changed)
    }
}

fun AnimatedButton(visible: Boolean, index: Int, modifier: Modifier?, onClick: () -> Unit, buttonContent: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1647924539)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(buttonContent)) 16384 else 8192)
    }
    // 0x2493 covers bit 0 and the unchanged bit of all five slots, buttonContent's being bits
    // 13-15.
    if ((dirty and 0x2493) == 9362 && composer.getSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Items enter one after another, 100 ms apart
        val delay = index * 100
        // Fade and slide share duration and delay so they move together: index 3 waits 300 ms and
        // ends at 700 ms. visible's slot reaches the transition call through dirty and 0xe.
        val duration = animationDuration
        androidx.compose.animation.a_2.b(visible, null,
            Transitions.fadeIn(AnimationSpecs.tween(duration.inWholeMilliseconds.toInt(), delay, null, 4), 2)
                .plus(Transitions.slideIn(AnimationSpecs.tween(duration.inWholeMilliseconds.toInt(), delay, null, 4), OffsetLambda(27))), null, null,
            ComposableLambdas.composableLambda(-3573523, ButtonContentLambda(onClick, modifier, buttonContent), composer), composer, dirty and 0xe or 0x30000, 26)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // This is kind 0 of UiLambda, which calls AnimatedButton again with these same arguments.
        scope.updateBlock = UiLambda(visible, index, modifier, onClick, buttonContent, changed)
    }
}
