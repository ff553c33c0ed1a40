/*
 * Links a ConstraintLayout anchor to another anchor with a margin given as a plain Float of dp,
 * which is converted with .dp before the library's own linkTo.
 */
@file:JvmName("ConstraintShims")

package uishims

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// Plain-typed forms of ConstraintLayout's linkTo (its Dp margin mangles the JVM name).

fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float) =
    anchorable.linkTo(anchor, margin.dp)

/**
 * The same link for horizontal anchors, with the same Float-to-dp margin.
 */
fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float) =
    anchorable.linkTo(anchor, margin.dp)
