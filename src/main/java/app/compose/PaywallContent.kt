/*
 * Provides small composable paywall pieces, each an instance bound to a fixed index that picks one
 * branch of the when in the no-argument invoke. The companion exposes seventeen ready instances,
 * indices 0 to 16, under named fields, and callers hold them as Function2 values that take a
 * composer and change flags. That two-argument invoke hands the composable invoke to
 * uishims.invokeComposable, so only the index decides what is drawn. Theme colors are read from
 * ColorTheme.current while composing, so the pieces follow whatever theme encloses them.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.material.ButtonTheme

/**
 * Because the class holds no state beyond its index, one instance can be reused across
 * compositions. Index 16 and any index outside 0 to 15 fall through to the else branch.
 */
class PaywallContent(
    private val index: Int,
) : Function2<Any?, Any?, Any?> {
    /** The piece as the cached composable lambdas (BannerHolder and the others) run it: a function of the composer. */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer must be a Composer and changed must be a Number, or the casts throw.
        // Returning Unit satisfies the Any? result type that Function2 requires.
        uishims.invokeComposable({ this() }, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
        return Unit
    }

    /** The pieces by the names the cached lambdas hold them under. */
    companion object {
        @JvmField val dismissAction = PaywallContent(0)
        @JvmField val cancelButton = PaywallContent(1)
        @JvmField val actionText = PaywallContent(2)
        @JvmField val Badge = PaywallContent(3)
        @JvmField val checkmark = PaywallContent(4)
        @JvmField val CloseButton = PaywallContent(5)
        @JvmField val LinkButton = PaywallContent(6)
        @JvmField val ProgressBar = PaywallContent(7)
        @JvmField val Banner = PaywallContent(8)
        @JvmField val Highlight = PaywallContent(9)
        @JvmField val title = PaywallContent(10)
        @JvmField val subtitle = PaywallContent(11)
        @JvmField val text = PaywallContent(12)
        @JvmField val divider = PaywallContent(13)
        @JvmField val Footer = PaywallContent(14)
        @JvmField val iconButton = PaywallContent(15)
        @JvmField val PrimaryAction = PaywallContent(16)
    }

    @Composable
    operator fun invoke() {
        when (index) {
            // Index 0 emits nothing, so dismissAction takes no layout space.
            0 -> {
            }
            // The 20 dp end padding leaves a gap on the end side of the icon.
            1 -> {
                Icon(
                    painter = painterResource(2131231118),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 20.dp),
                    tint = ColorTheme.current.primary(),
                )
            }
            2 -> {
                Text(
                    text = "Action text",
                    textAlign = TextAlign.Center,
                )
            }
            3 -> {
                Icon(
                    painter = painterResource(2131231406),
                    contentDescription = null,
                    tint = ColorTheme.current.primary(),
                )
            }
            // Uses the same painter as index 1 but has no padding.
            4 -> {
                Icon(
                    painter = painterResource(2131231118),
                    contentDescription = null,
                    tint = ColorTheme.current.primary(),
                )
            }
            // Modifier order matters here. The background is applied first, so the surface-colored
            // circle spans the full size including the 4 dp padding, and the glyph is inset 4 dp
            // inside it.
            5 -> {
                Icon(
                    painter = painterResource(2131231153),
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = ColorTheme.current.surface(),
                            shape = CircleShape,
                        )
                        .padding(4.dp),
                    tint = ColorTheme.current.primary(),
                )
            }
            6 -> {
                Text(
                    text = "Update profile",
                )
            }
            // Only the height is set. Its color is onSurface, unlike the primary tint the icons
            // use.
            7 -> {
                CircularProgressIndicator(
                    modifier = Modifier.height(44.dp),
                    color = ColorTheme.current.onSurface(),
                )
            }
            // The infinite offsets are resolved against the size of the drawn area, so the
            // gradient spans the whole box at any size: tertiary at one corner, primary in the
            // middle, secondary at the opposite corner.
            8 -> {
                // Diagonal gradient running from the bottom-left to the top-right corner.
                val brush = Brush.linearGradient(
                    colors = listOf(
                        ColorTheme.current.tertiary(),
                        ColorTheme.current.primary(),
                        ColorTheme.current.secondary(),
                    ),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                )
                Box(modifier = Modifier.fillMaxSize().background(brush)) {
                    // The image is pinned to the top end while the text column sits at the bottom
                    // start, so both share the same Box without affecting each other's position.
                    AppImage(painterResource(2131231445), Modifier.align(Alignment.TopEnd), null)
                    // Stacks four texts 10 dp apart, inset 20 dp from the box edge. The second and
                    // fourth are drawn as pills on PromoBadgeColor.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(2131886080),
                            color = promoTextColor(MaterialTheme.colorScheme),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The background comes before the padding, so the pill includes the 8 dp
                        // horizontal inset. The 96 dp corner radius is clamped to half the height,
                        // which gives fully rounded ends.
                        Text(
                            text = stringResource(2131886268),
                            modifier = Modifier
                                .background(PromoBadgeColor, RoundedCornerShape(96.dp))
                                .padding(horizontal = 8.dp),
                            color = promoTextColor(MaterialTheme.colorScheme),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = stringResource(2131887089),
                            color = promoTextColor(MaterialTheme.colorScheme),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = stringResource(2131887062),
                            modifier = Modifier
                                .background(PromoBadgeColor, RoundedCornerShape(96.dp))
                                .padding(horizontal = 8.dp),
                            color = promoTextColor(MaterialTheme.colorScheme),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
            }
            9 -> {
                // Both column lists are built from the same ColorTheme value that is read here.
                TwoColumnCheckedList(
                    listLeft = checkedListLeftColumn(ColorTheme.current),
                    listRight = checkedListRightColumn(ColorTheme.current),
                )
            }
            // Indices 10, 11 and 12 draw exactly what index 1 draws.
            10 -> {
                Icon(
                    painter = painterResource(2131231118),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 20.dp),
                    tint = ColorTheme.current.primary(),
                )
            }
            11 -> {
                Icon(
                    painter = painterResource(2131231118),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 20.dp),
                    tint = ColorTheme.current.primary(),
                )
            }
            12 -> {
                Icon(
                    painter = painterResource(2131231118),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 20.dp),
                    tint = ColorTheme.current.primary(),
                )
            }
            // A zero-height spacer takes no vertical space but still exists as a layout node.
            13 -> {
                Spacer(modifier = Modifier.height(0.dp))
            }
            // Tinted with secondary, where ButtonContent's index 1 label uses primary.
            14 -> {
                Text(
                    text = stringResource(2131887093),
                    color = ColorTheme.current.secondary(),
                    style = ButtonTheme.labelLarge,
                )
            }
            // Uses a different painter from the other icons and has no padding.
            15 -> {
                Icon(
                    painter = painterResource(2131231119),
                    contentDescription = null,
                    tint = ColorTheme.current.primary(),
                )
            }
            else -> {
                // fillMaxWidth is applied before the start padding, so the centered text is
                // centered within the full width minus 8 dp on the start side.
                Text(
                    text = stringResource(2131887070),
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
