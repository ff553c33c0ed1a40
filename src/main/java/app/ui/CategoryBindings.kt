package app.ui

import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.text.TextStyle
import material.ColorScheme
import uishims.packedOf

// What the category composables (CategoryComposables.kt and its restart lambdas) call on real types
// under other names: the composer's members as the decompiled code names them, the restart block,
// and the theme's colour and style (declared in their own package, so their lines stay as they are).

fun Composer.getSkipping(): Boolean = skipping

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Ends a group: a node group (endNode) or a replaceable one. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

/** The restart block of a scope (`scope.updateBlock = restart`). */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(value) = updateScope(value)

/** The colour of text on a category card: the theme's text colour on its surface. */
fun ColorScheme.contentColor(): Long = packedOf(colors.onSurface)

/** A category card's label. */
val Typography.labelStyle: TextStyle get() = subtitle1
