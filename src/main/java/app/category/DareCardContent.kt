/*
 * Draws a dare card in Compose by emitting layout nodes straight onto the Composer, with one of
 * two layouts picked by a kind that the chosen constructor fixes. Every node follows the same
 * sequence: open it with startReusableNode, create it on first insertion or reuse it afterwards,
 * write its measure policy, composition locals, composite key hash and modifier, emit its
 * children, then close it. Kind 0 lays a gradient card holding an icon, the title and the subtitle
 * over a remote image. Any other kind draws a full-size image with a fading bottom overlay holding
 * the subtitle, a centred image, the title at the top and an optional corner indicator. Nodes and
 * groups must close in the reverse order they opened, or the composer's group structure no longer
 * balances.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.category

import A0.LayoutModifiers
import E0.ContentScaleHolder
import G.Arrangement
import G.BoxLayout
import G.ColumnKt
import G.RowKt
import G0.ComposeUiNodeFactory
import K8.ModifierExtensions
import N.ClientExtensions
import S.ButtonTheme
import S.ButtonThemeKey
import S.ColorScheme
import S.ColorSchemeLocal
import S.IconFunctionsKt
import S.MaterialTextKt
import V.Applier
import V.ComposeHelpers
import V.Composer
import V.end
import style.TextAlignValue
import ac.CalendarSaver
import android.net.Uri
import androidx.compose.ui.Modifier as FillElement
import A0.verticalAlign as VerticalAlignElement
import c3.DailyQuoteRepository
import com.google.android.gms.internal.play_billing.B_2
import fa.ConfirmDialogKt
import h0.Alignments
import h0.ComposedModifierKt
import h0.EmptyModifier
import kotlin.jvm.functions.Function2
import m4.Decorations
import o0.ColorValue
import app.theme2.AppColors
import app.theme2.AppTypography
import p4.ImageKt
import y0.RemoteImageKt

/**
 * Used as a composable lambda that takes the Composer and the changed bitmask. Every input is a
 * val set at construction, so each call with the same instance draws from the same values.
 */
class DareCardContent : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 constructor. Both constructors take the same parameter types in a different order, so
     * the order alone picks the layout: (uri, title, subtitle, showDetail) gives the
     * card-over-image layout.
     */
    public constructor(imageUri: String?, title: String, subtitle: String, showDetail: Boolean) {
        this.kind = 0
        this.showDetail = showDetail
        this.imageUri = imageUri
        this.title = title
        this.subtitle = subtitle
    }

    /**
     * Kind 1 constructor, taking (uri, title, showDetail, subtitle); invoke sends every kind
     * except 0 to the overlay layout.
     */
    public constructor(imageUri: String?, title: String, showDetail: Boolean, subtitle: String) {
        this.kind = 1
        this.imageUri = imageUri
        this.title = title
        this.showDetail = showDetail
        this.subtitle = subtitle
    }

    /**
     * Only 0 and 1 are ever assigned; invoke treats 0 as the card layout and any other value as
     * the overlay layout.
     */
    val kind: Int
    /**
     * Nullable; both layouts replace null with an empty string before Uri.parse, so a missing
     * image never throws here.
     */
    val imageUri: String?
    val title: String
    /**
     * Drawn inside the card's second row in kind 0 and inside the bottom overlay box in kind 1.
     */
    val subtitle: String
    /**
     * The two layouts read this flag in opposite senses: kind 0 draws its indicator when it is
     * false, and kind 1 draws its indicator when it is true.
     */
    val showDetail: Boolean

    /**
     * The changed argument is checked only for skipping. When the layout is not skipped, the whole
     * node tree for the current kind is emitted again from the stored fields.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val showDetail = this.showDetail
        val imageUri = this.imageUri
        when (this.kind) {
            0 -> {
                // The layout is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping; skipToGroupEnd then keeps the nodes emitted last
                // time. For example, changed = 6 gives 6 and 3 = 2 and may skip, while changed = 1
                // gives 1 and never skips.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The empty modifier is the base of every child chain in this layout, so each
                    // child's modifiers start from nothing rather than inheriting another node's
                    // chain.
                    val modifier = EmptyModifier.instance
                    // Outer box: image with the card laid over it
                    val rowMeasure = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash is read before the node opens. It is written to the node
                    // further down only when the node is being inserted or when the remembered
                    // value differs, so a reused node with an unchanged key skips that write.
                    val rowCompositeKey = composer.compoundKeyHash
                    // The current composition-local map is captured here and set on the node
                    // through setCompositionLocalMap, so children read the same locals the caller
                    // had.
                    val rowCompositionLocals = composer.currentCompositionLocalMap
                    // The modifier is materialized against this composer before it is assigned,
                    // because composed modifiers in the chain must be resolved before the node can
                    // hold them.
                    val rowFillMax = ComposedModifierKt.materialize(composer, modifier)
                    val rowFactory = ComposeUiNodeFactory.nodeFactory
                    // The applier type is checked once and the result is reused before every
                    // nested node in this branch; if the applier is not an Applier, invalidApplier
                    // is called each time.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    // This opens the outer box. Every node opened after it must be closed before
                    // the final endGroups call closes this one.
                    composer.startReusableNode()
                    // On first composition the node is built with the shared factory; on later
                    // passes useNode moves onto the existing node, so its properties are updated
                    // in place instead of being rebuilt.
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier setters are fetched once
                    // and reused for every nested node, in the same order each time.
                    val setMeasurePolicy = ComposeUiNodeFactory.setMeasurePolicy
                    ComposeHelpers.updateNode(composer, rowMeasure, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNodeFactory.setCompositionLocalMap
                    ComposeHelpers.updateNode(composer, rowCompositionLocals, setCompositionLocals)
                    val rowSetCompositeKey = ComposeUiNodeFactory.setCompositeKeyHash
                    // The key hash is written when the node is inserted or when the value held in
                    // the slot no longer matches the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != rowCompositeKey) {
                        ClientExtensions.applyCompositeKeyHash(rowCompositeKey, composer, rowCompositeKey, rowSetCompositeKey)
                    }
                    val setModifier = ComposeUiNodeFactory.setModifier
                    ComposeHelpers.updateNode(composer, rowFillMax, setModifier)
                    // Uri.parse is given an empty string when imageUri is null, so a null image
                    // reaches the image loader as a parse result rather than being skipped here.
                    RemoteImageKt.RemoteImage(
                        Uri.parse(imageUri ?: ""),
                        androidx.compose.foundation.layout.a_2.c(modifier, 1.0f),
                        null,
                        null,
                        Alignments.centerAlign,
                        ContentScaleHolder.crop,
                        0.0f,
                        null,
                        0,
                        composer,
                        1769904,
                        920
                    )
                    val fillSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The gradient list has 11 entries in top-to-bottom order: three of
                    // gradientFirst, two of gradientSecond, two of gradientThird and the last four
                    // of background. Repeating a colour holds it across consecutive entries, so
                    // the card blends into the background colour over its lower part.
                    val firstColor = AppColors.gradientFirst
                    val firstStop = ColorValue(firstColor)
                    val secondStop = ColorValue(firstColor)
                    val thirdStop = ColorValue(firstColor)
                    val secondColor = AppColors.gradientSecond
                    val fourthStop = ColorValue(secondColor)
                    val fifthStop = ColorValue(secondColor)
                    val thirdColor = AppColors.gradientThird
                    val sixthStop = ColorValue(thirdColor)
                    val seventhStop = ColorValue(thirdColor)
                    val backgroundColor = AppColors.background
                    // The gradient is applied on top of fillSize; this result is the base of the
                    // card column's modifier, so the column carries the gradient behind its rows.
                    val coloredBackground = androidx.compose.foundation.a_2.a(
                        fillSize,
                        DailyQuoteRepository.verticalGradient(
                            CalendarSaver.toList(
                                arrayOf(
                                    firstStop,
                                    secondStop,
                                    thirdStop,
                                    fourthStop,
                                    fifthStop,
                                    sixthStop,
                                    seventhStop,
                                    ColorValue(backgroundColor),
                                    ColorValue(backgroundColor),
                                    ColorValue(backgroundColor),
                                    ColorValue(backgroundColor)
                                )
                            )
                        ),
                        null,
                        6
                    )
                    // The 12f value is used twice: as the second value passed with the card
                    // modifier and as the value passed when building the icon modifier. Changing
                    // it affects both.
                    val spacing = 12f
                    val cardModifier = androidx.compose.foundation.layout.a_2.j(coloredBackground, 13f, spacing)
                    // Card column: header row and subtitle row
                    val columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 6)
                    val columnCompositeKey = composer.compoundKeyHash
                    val columnCompositionLocals = composer.currentCompositionLocalMap
                    val columnFillMax = ComposedModifierKt.materialize(composer, cardModifier)
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The column, both rows and the outer box are all built with the same node
                        // factory; only the measure policy written next makes this node behave as
                        // a column.
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, columnMeasure, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, columnCompositionLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnCompositeKey) {
                        // This reuses the key-hash setter fetched for the outer box. All nodes
                        // share one set of setters.
                        ClientExtensions.applyCompositeKeyHash(columnCompositeKey, composer, columnCompositeKey, rowSetCompositeKey)
                    }
                    ComposeHelpers.updateNode(composer, columnFillMax, setModifier)
                    val centerVertically = Alignments.centerVertically
                    val arrangement = Arrangement.start
                    // Header row: icon and title
                    val headerMeasure = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 48)
                    val headerCompositeKey = composer.compoundKeyHash
                    val headerCompositionLocals = composer.currentCompositionLocalMap
                    val headerFillMax = ComposedModifierKt.materialize(composer, modifier)
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, headerMeasure, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, headerCompositionLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != headerCompositeKey) {
                        ClientExtensions.applyCompositeKeyHash(headerCompositeKey, composer, headerCompositeKey, rowSetCompositeKey)
                    }
                    ComposeHelpers.updateNode(composer, headerFillMax, setModifier)
                    val iconResId = B_2.X(2131231152, composer, 0)
                    // The icon modifier starts from the empty modifier, passes 0.5f to withAlpha,
                    // and then applies the 12f spacing value.
                    val iconSizeModifier = androidx.compose.foundation.layout.c_2.g(
                        ConfirmDialogKt.withAlpha(modifier, 0.5f),
                        spacing
                    )
                    // The colour scheme is consumed separately for the icon, the title and the
                    // subtitle. Each call reads the local's value at that point, and all three
                    // pass it through AppColors.contentColor, so they share one content colour.
                    val localColorScheme = ColorSchemeLocal.localColorScheme
                    IconFunctionsKt.Icon(
                        iconResId,
                        null,
                        iconSizeModifier,
                        AppColors.contentColor(composer.consume(localColorScheme) as ColorScheme, composer),
                        composer,
                        432,
                        0
                    )
                    // Of the four values given here, only the first is non-zero (5f). The title
                    // therefore gets a 5f offset on one side, away from the icon.
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, 5f, 0.0f, 0.0f, 0.0f, 14)
                    val titleColor = AppColors.contentColor(composer.consume(localColorScheme) as ColorScheme, composer)
                    val localTheme = ButtonThemeKey.localTheme
                    // The title style comes from AppTypography.emphasized applied to the
                    // ButtonTheme read from localTheme; the subtitle instead uses that theme's
                    // bodyStyle directly.
                    val titleStyle = AppTypography.emphasized(composer.consume(localTheme) as ButtonTheme)
                    MaterialTextKt.Text(
                        title,
                        titleModifier,
                        titleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        titleStyle,
                        composer,
                        48,
                        3072,
                        57336
                    )
                    // This closes the header row, so the row opened next is its sibling inside the
                    // column rather than its child.
                    composer.end(true)
                    // Top alignment is shared by the subtitle row's measure policy and the
                    // subtitle's own alignment modifier.
                    val topAlignment = Alignments.top
                    // Subtitle row with the optional indicator
                    val titleColumnMeasure = RowKt.rowMeasurePolicy(arrangement, topAlignment, composer, 0)
                    val titleColumnCompositeKey = composer.compoundKeyHash
                    val titleColumnCompositionLocals = composer.currentCompositionLocalMap
                    val titleColumnFillMax = ComposedModifierKt.materialize(composer, modifier)
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, titleColumnMeasure, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, titleColumnCompositionLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != titleColumnCompositeKey) {
                        ClientExtensions.applyCompositeKeyHash(titleColumnCompositeKey, composer, titleColumnCompositeKey, rowSetCompositeKey)
                    }
                    ComposeHelpers.updateNode(composer, titleColumnFillMax, setModifier)
                    // A weight of 1.0f gives the subtitle the row width left over after unweighted
                    // children, which leaves the indicator, when drawn, at its own size at the
                    // row's end.
                    val subtitleFillMax = LayoutModifiers.weight(VerticalAlignElement(topAlignment), 1.0f)
                    val subtitleColor = AppColors.contentColor(composer.consume(localColorScheme) as ColorScheme, composer)
                    val subtitleTextAlign = TextAlignValue(5)
                    val subtitleTextStyle = (composer.consume(localTheme) as ButtonTheme).bodyStyle
                    MaterialTextKt.Text(
                        subtitle,
                        subtitleFillMax,
                        subtitleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        subtitleTextAlign,
                        0L,
                        2,
                        true,
                        2,
                        0,
                        null,
                        subtitleTextStyle,
                        composer,
                        0,
                        3504,
                        50680
                    )
                    // A replace group with a fixed key wraps the conditional indicator. The
                    // composer then sees the same group whether or not the indicator is emitted,
                    // and the flag can toggle without shifting the slots of later content.
                    composer.startReplaceGroup(-94378721)
                    // In this layout the indicator is drawn only when showDetail is false.
                    if (!showDetail) {
                        // The indicator is aligned to the bottom of the subtitle row and given 6f
                        // and 20f in the first two positions of the following call. It is then
                        // sized with 16f and wrapped in a shadow of 8f.
                        val bottomAlignment = Alignments.bottom
                        Decorations.Indicator(
                            0,
                            0,
                            composer,
                            Decorations.shadow(
                                androidx.compose.foundation.layout.c_2.g(
                                    androidx.compose.foundation.layout.a_2.m(
                                        VerticalAlignElement(bottomAlignment),
                                        6f,
                                        20f,
                                        0.0f,
                                        0.0f,
                                        12
                                    ),
                                    16f
                                ),
                                8f,
                                null,
                                0L,
                                0L,
                                30
                            )
                        )
                    }
                    // Four open groups remain at this point, closed innermost first: the replace
                    // group (false), then the subtitle row, the card column and the outer box
                    // (true). The number and order of flags must match the groups opened above.
                    ClientExtensions.endGroups(composer, false, true, true, true)
                }
            }

            else -> {
                // This uses the same skip rule as kind 0: it skips only when changed and 3 equals
                // 2 and the composer is skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The empty modifier is the base for every alignment chain placed inside the
                    // outer box's scope.
                    val fillMax = EmptyModifier.instance
                    // The same modifier is used for the outer box and for the remote image, so the
                    // image is laid out with the box's own modifier.
                    val boxLayoutModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    // Top-start alignment is used for both box measure policies and for placing
                    // the title.
                    val scaffoldAlignment = Alignments.topStart
                    // Outer box: full-size image with the overlays on top
                    val boxLayoutMeasure = BoxLayout.boxMeasurePolicy(scaffoldAlignment, false)
                    val boxLayoutCompositeKey = composer.compoundKeyHash
                    val boxLayoutCompositionLocals = composer.currentCompositionLocalMap
                    val boxLayoutFillMax = ComposedModifierKt.materialize(composer, boxLayoutModifier)
                    val boxLayoutFactory = ComposeUiNodeFactory.nodeFactory
                    // The applier check is done once and reused for both nodes opened in this
                    // branch.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxLayoutFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeFactory.setMeasurePolicy
                    ComposeHelpers.updateNode(composer, boxLayoutMeasure, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNodeFactory.setCompositionLocalMap
                    ComposeHelpers.updateNode(composer, boxLayoutCompositionLocals, setCompositionLocals)
                    val boxLayoutSetCompositeKey = ComposeUiNodeFactory.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxLayoutCompositeKey) {
                        ClientExtensions.applyCompositeKeyHash(boxLayoutCompositeKey, composer, boxLayoutCompositeKey, boxLayoutSetCompositeKey)
                    }
                    val setModifier = ComposeUiNodeFactory.setModifier
                    ComposeHelpers.updateNode(composer, boxLayoutFillMax, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // As in kind 0, a null imageUri becomes an empty string before parsing, so
                    // Uri.parse always receives a non-null value.
                    val uri = Uri.parse(imageUri ?: "")
                    val center = Alignments.center
                    RemoteImageKt.RemoteImage(
                        uri,
                        boxLayoutModifier,
                        null,
                        null,
                        center,
                        ContentScaleHolder.crop,
                        0.0f,
                        null,
                        0,
                        composer,
                        1769904,
                        920
                    )
                    val bottomCenter = Alignments.bottomCenter
                    // The overlay chain begins with the bottom-centre alignment inside the outer
                    // box, then adds 200f.
                    val overlayModifier = androidx.compose.foundation.layout.c_2.b(
                        boxScope.a(fillMax, bottomCenter).then(androidx.compose.foundation.layout.c_2.a),
                        200f
                    )
                    val backgroundColor = AppColors.background
                    // The seven overlay stops run, from top to bottom, at background alpha 0, 0.1,
                    // 0.6 and 0.6, followed by three fully opaque background entries. The image
                    // therefore shows through at the top of the overlay and is covered at the
                    // bottom.
                    val clearStop = ColorValue(ColorValue.copyAlpha(0.0f, backgroundColor))
                    val faintStop = ColorValue(ColorValue.copyAlpha(0.1f, backgroundColor))
                    val halfStop = ColorValue(ColorValue.copyAlpha(0.6f, backgroundColor))
                    // This holds the same 0.6 alpha colour as halfStop, but is wrapped in
                    // ColorValue only where the list is built.
                    val halfStopRepeat = ColorValue.copyAlpha(0.6f, backgroundColor)
                    val bgModifier = androidx.compose.foundation.a_2.a(
                        overlayModifier,
                        DailyQuoteRepository.verticalGradient(
                            CalendarSaver.toList(
                                arrayOf(
                                    clearStop,
                                    faintStop,
                                    halfStop,
                                    ColorValue(halfStopRepeat),
                                    ColorValue(backgroundColor),
                                    ColorValue(backgroundColor),
                                    ColorValue(backgroundColor)
                                )
                            )
                        ),
                        null,
                        6
                    )
                    // The 20f value is used twice: as the overlay's padding and as the indicator's
                    // padding from the top-end corner.
                    val padding = 20f
                    val paddedOverlay = androidx.compose.foundation.layout.a_2.i(bgModifier, padding)
                    // Bottom overlay box holding the subtitle
                    val scaffoldMeasure = BoxLayout.boxMeasurePolicy(scaffoldAlignment, false)
                    val scaffoldCompositeKey = composer.compoundKeyHash
                    val scaffoldCompositionLocals = composer.currentCompositionLocalMap
                    val scaffoldFillMax = ComposedModifierKt.materialize(composer, paddedOverlay)
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxLayoutFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, scaffoldMeasure, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, scaffoldCompositionLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != scaffoldCompositeKey) {
                        ClientExtensions.applyCompositeKeyHash(scaffoldCompositeKey, composer, scaffoldCompositeKey, boxLayoutSetCompositeKey)
                    }
                    ComposeHelpers.updateNode(composer, scaffoldFillMax, setModifier)
                    // The subtitle is aligned bottom-centre within the box scope. Of the four
                    // values given, only the third (44f) is non-zero.
                    val subtitleFillMax = androidx.compose.foundation.layout.a_2.m(
                        boxScope.a(fillMax, bottomCenter),
                        0.0f,
                        0.0f,
                        44f,
                        0.0f,
                        11
                    )
                    val subtitleColor = AppColors.contentColor(
                        composer.consume(ColorSchemeLocal.localColorScheme) as ColorScheme,
                        composer
                    )
                    // In this layout the subtitle uses the theme's headlineStyle, where kind 0
                    // uses bodyStyle.
                    val subtitleFontFamy = (composer.consume(ButtonThemeKey.localTheme) as ButtonTheme).headlineStyle
                    MaterialTextKt.Text(
                        subtitle,
                        subtitleFillMax,
                        subtitleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        true,
                        3,
                        0,
                        null,
                        subtitleFontFamy,
                        composer,
                        0,
                        3504,
                        51192
                    )
                    // This closes the overlay box. The image, title and indicator that follow are
                    // children of the outer box, drawn in that order, so later children are drawn
                    // over earlier ones.
                    composer.end(true)
                    // The image is placed at the centre of the outer box through the box scope's
                    // alignment.
                    ImageKt.Image(
                        B_2.X(2131231438, composer, 0),
                        boxScope.a(fillMax, center),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                    // The title chain is aligned top-start, adds 24f in the second position of
                    // offsetPadding, and then 22f as the first of four values.
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(
                        ModifierExtensions.offsetPadding(boxScope.a(fillMax, scaffoldAlignment), 0.0f, 24f, 0.0f, 5),
                        22f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    B_2.c(title, titleModifier, composer, 0)
                    // A fixed-key replace group wraps the conditional indicator, so toggling
                    // showDetail does not change the group layout of the composition.
                    composer.startReplaceGroup(1657076519)
                    // In this layout the indicator is drawn only when showDetail is true, aligned
                    // to the top-end corner and padded by 20f.
                    if (showDetail) {
                        Decorations.Indicator(
                            0,
                            0,
                            composer,
                            androidx.compose.foundation.layout.a_2.i(boxScope.a(fillMax, Alignments.topEnd), padding)
                        )
                    }
                    // end(false) closes the replace group, and the next end(true) closes the outer
                    // box; the order must mirror how they were opened.
                    composer.end(false)
                    composer.end(true)
                }
            }
        }
    }
}
