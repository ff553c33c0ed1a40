/*
 * Composable bodies behind ProductViews, exposed to Java as the class ProductItems. The first is a
 * clickable challenge tile that lays out its content with a remembered constraint set and a row
 * lambda from app.challenges. The second is a progress bar drawn on a Canvas by
 * StrokeProgressLambda. Both apply the caller's modifier first and then widen it to full width.
 */
@file:JvmName("ProductItems")

package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.challenges.ProgressRowLambda
import app.challenges.SwitchLambda
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import app.challenges.StrokeProgressLambda

// The bodies of ProductViews' members (ProductViews hands on to these with the caller's Composer).

/** A challenge's tile: its icon, name and tasks done of [total] (ProgressRowLambda); a click opens it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun productItem(productName: String, iconUrl: String, done: Int, total: Int, onClick: () -> Unit, modifier: Modifier) {
    // The whole surface is the click target, so a tap anywhere on the tile, padding included,
    // calls onClick.
    Surface(modifier.fillMaxWidth().clickable(onClick = onClick), elevation = 2.dp) {
        // The icon and name, the tasks done and the bar, placed by the first commit's constraint set
        // (SwitchLambda kind 0) as its ProgressButtonLambda lays them out.
        val constraints = remember { ConstraintSet(SwitchLambda(0) as ConstraintSetScope.() -> Unit) }
        // The constraint set is remembered once, so it is not rebuilt on recomposition. The 16 dp
        // padding sits inside the surface, so it stays within the click area and elevation.
        ConstraintLayout(constraints, Modifier.fillMaxWidth().padding(16.dp)) {
            // The row lambda receives the current composer and change flags of 0, so it emits its
            // content inside this ConstraintLayout.
            ProgressRowLambda(done, total, iconUrl, productName).invoke(currentComposer, 0)
        }
    }
}

/** A progress bar: the track, and over it the part done ([fraction]) in the theme's primary colours. */
@Composable
fun productProgress(fraction: Float, modifier: Modifier) {
    val colors = MaterialTheme.colors
    // The done part runs from primary to primaryVariant across the bar's width.
    val brush = Brush.horizontalGradient(listOf(colors.primary, colors.primaryVariant))
    // The track is onSurface at 12% alpha. Its packed Color value is a ULong and is reinterpreted
    // as Long for the lambda.
    val track = colors.onSurface.copy(alpha = 0.12f).value.toLong()
    // The bar is 8 dp tall with 8 dp of space above it.
    Canvas(modifier.fillMaxWidth().padding(top = 8.dp).height(8.dp)) {
        // The stroke lambda draws into this DrawScope. fraction is passed on as given, with no
        // clamping here.
        StrokeProgressLambda(track, fraction, brush)(this)
    }
}
