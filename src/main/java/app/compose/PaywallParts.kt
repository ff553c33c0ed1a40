/*
 * Supplies colours, an image helper and a two-column checked feature list for the paywall. Colours
 * come from the Material theme through ColorTheme.current and accessor functions on Colors. The
 * promo text colour is taken from a Material 3 scheme. TwoColumnCheckedList renders the lists
 * built by checkedListLeftColumn and checkedListRightColumn, each line a tinted check icon
 * followed by its string resource.
 */
package app.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R

/** The app theme's colours as the paywall pieces and buttons read them. */
object ColorTheme {
    /**
     * ReadOnlyComposable lets the getter read the theme without a group of its own; it still has
     * to be read during composition.
     */
    val current: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors
}

/**
 * Plain forwarders that make the Colors properties callable as functions.
 */
fun Colors.primary(): Color = primary

fun Colors.secondary(): Color = secondary

/** The theme has no third accent; the secondary variant stands in for it. */
fun Colors.tertiary(): Color = secondaryVariant

fun Colors.surface(): Color = surface

fun Colors.onSurface(): Color = onSurface

/** The text drawn over the promo banner's gradient. */
fun promoTextColor(colorScheme: ColorScheme): Color = colorScheme.onPrimary

/** The translucent pill behind the promo banner's highlighted words. */
val PromoBadgeColor = Color(0x33FFFFFF)

/**
 * contentDescription comes last here but goes second to Image; null marks the image as decorative.
 */
@Composable
fun AppImage(painter: Painter, modifier: Modifier, contentDescription: String?) {
    Image(painter, contentDescription, modifier)
}

/** One line of the paywall's list of what a subscription gives: its text and the tint of its check mark. */
class CheckedItem(@StringRes val text: Int, val tint: Color)

/**
 * Both lines tint their check with the theme's primary colour; a new list is built on every call.
 */
fun checkedListLeftColumn(colors: Colors): List<CheckedItem> = listOf(
    CheckedItem(R.string.paywall_feature_sessions, colors.primary),
    CheckedItem(R.string.paywall_feature_courses, colors.primary),
)

fun checkedListRightColumn(colors: Colors): List<CheckedItem> = listOf(
    CheckedItem(R.string.paywall_feature_downloads, colors.primary),
    CheckedItem(R.string.paywall_feature_webinars, colors.primary),
)

/** Two columns of checked lines side by side. */
@Composable
fun TwoColumnCheckedList(listLeft: List<CheckedItem>, listRight: List<CheckedItem>) {
    /**
     * The row has 16dp padding around it and 16dp between the two columns.
     */
    Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        for (list in listOf(listLeft, listRight)) {
            // Each column takes weight 1f, so the two split the width equally whatever their text
            // lengths; an empty list still leaves an empty column holding its half.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in list) {
                    Row {
                        // The check icon has no content description, so only the line's text is
                        // announced.
                        Icon(painterResource(R.drawable.ic_check), null, Modifier.padding(end = 8.dp), tint = item.tint)
                        Text(stringResource(item.text))
                    }
                }
            }
        }
    }
}
