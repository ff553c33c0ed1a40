/*
 * Composes one stats row in one of two forms, chosen by kind. Kind 0 draws only the item's image.
 * Any other kind emits a layout node by hand and fills it with the item's count as text, followed
 * by an icon. Both paths skip all work when the changed flags report no change and the composer
 * allows skipping. The hand-emitted path must keep its calls in a fixed order: start the reusable
 * node, create or reuse it, set its properties, add the children, then end it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.profile

import app.compose.NodeHelpers
import app.image.ImageComposables
import app.layout.Arrangement
import app.layout.ColumnKt
import app.layout.ColumnLayout
import app.node.ComposeNodeFactory
import app.node.ComposeNodeSetter
import app.node.ComposeUiNode
import app.runtime.Applier
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.CompositionLocal
import app.runtime.CompositionLocalMap
import app.scale.ContentScales
import app.stats.StatItem
import app.ui.Alignment
import app.ui.ComposedModifiers
import app.ui.Modifier2
import app.ui.ModifierCompanion
import app.ui.VerticalAlignment
import app.ui.layout.ButtonTheme
import app.ui.layout.ButtonThemeKey
import app.ui.layout.ColorScheme
import app.ui.layout.ColorSchemeLocal
import app.ui.layout.IconFunctionsKt
import app.ui.layout.MaterialTextKt
import kotlin.jvm.functions.Function2
import app.runtime.*
import app.stats.*
import app.ui.layout.textColor
import app.ui.layout.iconTint
import style.TextAlignSpec

/**
 * item supplies the image and the count. kind 0 selects the image form, and any other value
 * selects the row form.
 */
class PlaylistRowContent(
    val item: StatItem,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The low two bits equal to 2 mean nothing changed. For example, changed 6 gives 6
                // and 3 = 2, so the image is skipped if canSkip agrees, while 7 gives 3 and the
                // image is drawn again.
                if ((changed and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The image is centred and scaled with ContentScales.fit.
                    ImageComposables.image(
                        item.image,
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 20f, 0f, 0f, 0f, 14),
                            24f
                        ),
                        null,
                        null,
                        Alignment.center,
                        ContentScales.fit,
                        0f,
                        null,
                        0,
                        composer,
                        1769904,
                        920
                    )
                }
            }

            else -> {
                // This is the same skip test as kind 0, applied to the whole row.
                if ((changed and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment: VerticalAlignment = Alignment.centerVertically
                    val modifier = ModifierCompanion.instance
                    // The measure policy uses start arrangement and vertical centring, so the text
                    // and the icon line up on their centres.
                    val measurePolicy: ColumnLayout =
                        ColumnKt.measurePolicy(Arrangement.start, verticalAlignment, composer, 48)
                    // The key hash and the local map are read before the node starts, so they
                    // describe this position and can be written onto the node below.
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentLocalMap()
                    // materialize resolves any composed modifier elements against this composer
                    // before the modifier is set on the node.
                    val materialized: Modifier2 = ComposedModifiers.materialize(composer, modifier)
                    val factory: ComposeNodeFactory = ComposeUiNode.nodeFactory

                    // The row's layout node is emitted by hand, so the applier has to be the UI one
                    if (composer.applier !is Applier) {
                        // The throw ends this path in case invalidApplier returns.
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first insertion a new node is built from the factory. On recomposition
                    // the node already at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each property is written through its setter on the current node, in this
                    // order: measure policy, local map, key hash, modifier.
                    ComposeHelpers.applyNodeProperty(composer, measurePolicy, ComposeUiNode.setMeasurePolicy)
                    ComposeHelpers.applyNodeProperty(composer, localMap, ComposeUiNode.setLocalMap)
                    val setKeyHash: ComposeNodeSetter = ComposeUiNode.setCompositeKeyHash
                    // The key hash is written only for a new node or when it differs from the
                    // remembered value, so an unchanged position does no extra update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.applyNodeProperty(composer, materialized, ComposeUiNode.setModifier)

                    // The count is shown as its decimal string, so 12 is shown as "12".
                    val text = item.count.toString()
                    val colorLocal: CompositionLocal = ColorSchemeLocal.local
                    // The text colour and style come from the ColorScheme and ButtonTheme
                    // composition locals, so the row follows the current theme.
                    MaterialTextKt.text(
                        text,
                        modifier,
                        (composer.consume(colorLocal) as ColorScheme).textColor(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignSpec(3),
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        (composer.consume(ButtonThemeKey.local) as ButtonTheme).textStyle,
                        composer,
                        48,
                        3072,
                        56824
                    )

                    // The icon has no content description and is tinted with the scheme's
                    // iconTint. It is emitted after the text, so it comes after the count within
                    // the row.
                    IconFunctionsKt.icon(
                        com.google.android.gms.internal.play_billing.B_2.X(2131231118, composer, 0),
                        null,
                        androidx.compose.foundation.layout.a_2.m(modifier, 0f, 0f, 20f, 0f, 11),
                        (composer.consume(colorLocal) as ColorScheme).iconTint(),
                        composer,
                        432,
                        0
                    )
                    // Closes the node opened by startReusableNode. Without it the composer's
                    // groups would be left unbalanced.
                    composer.end(true)
                }
            }
        }
    }
}
