/*
 * Adds extension members over Navigation's argument and options builders and ConstraintLayout's
 * ConstrainScope, so callers reach their properties through setter functions and renamed getters.
 * Each forwards straight to the library member, except the two link functions, which turn a Float
 * into dp and test a mask: margin 16 with mask 2 links at 0.dp, with mask 0 or 1 at 16.dp, since
 * only bit 2 is checked.
 */
package app.nav

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

// Navigation's and ConstraintLayout's members under the names NavArgumentBuilder calls them.

/** The argument's type. */
fun androidx.navigation.NavArgumentBuilder.argType(type: NavType<*>) {
    this.type = type
}

/** Pops up to [route] first, with the pop-up options [block] sets. */
fun NavOptionsBuilder.popUpTo(route: String, block: (Any?) -> Any?) = popUpTo(route) { block(this) }

/** A single copy of the destination on top of the back stack. */
var NavOptionsBuilder.singleTop: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/**
 * Renamed read-only views of the scope's anchors, in the form the link functions below take as
 * their first argument.
 */
val ConstrainScope.topAnchor: HorizontalAnchorable get() = top
val ConstrainScope.bottomAnchor: HorizontalAnchorable get() = bottom
val ConstrainScope.startAnchor: VerticalAnchorable get() = start
val ConstrainScope.endAnchor: VerticalAnchorable get() = end

fun ConstrainScope.setWidth(size: Dimension) {
    width = size
}

fun ConstrainScope.setHeight(size: Dimension) {
    height = size
}

/** Links [anchor] to [to], [margin] dp apart; mask bit 2 leaves the margin at its default (0). */
fun linkHorizontal(anchor: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
    anchor.linkTo(to, if (mask and 2 != 0) 0.dp else margin.dp)

/** Links [anchor] to [to], [margin] dp apart; mask bit 2 leaves the margin at its default (0). */
fun linkVertical(anchor: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
    anchor.linkTo(to, if (mask and 2 != 0) 0.dp else margin.dp)
