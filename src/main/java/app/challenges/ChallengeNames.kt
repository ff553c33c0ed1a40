/*
 * Gives one- and two-letter member names an implementation by forwarding each one to the
 * ConstraintLayout, Navigation or lazy-list member it stands for. None of them adds behaviour. The
 * constraint ones create references, read anchors and set widths. The navigation ones set the
 * single-top flag and pop-up-to options. d hands items to a lazy list helper.
 */
package app.challenges

import androidx.compose.foundation.lazy.LazyListScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// The shrunk member names SwitchLambda calls without importing them (its imports name only the
// types): the library's members, as i1/ maps the constraint ones.

/** ConstraintSetScope.createRefFor(id) */
internal fun ConstraintSetScope.h(id: Any): ConstrainedLayoutReference = createRefFor(id)

/** ConstraintSetScope.constrain(ref) { block(this) } */
internal fun ConstraintSetScope.g(ref: ConstrainedLayoutReference, block: (Any?) -> Unit) {
    // The block receives the ConstrainScope typed as Any?, so a caller must cast it back before
    // setting anchors or sizes.
    constrain(ref) { block(this) }
}

/** ConstrainScope.parent */
internal val ConstrainScope.c: ConstrainedLayoutReference get() = parent

/** ConstrainScope.top */
internal val ConstrainScope.e: HorizontalAnchorable get() = top

/** ConstrainScope.width = dimension */
internal fun ConstrainScope.c(dimension: Dimension) {
    // Setting width here replaces any width set earlier for the same reference within this
    // constrain block.
    width = dimension
}

/** ConstrainedLayoutReference.top */
internal val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.HorizontalAnchor get() = top

/** NavOptionsBuilder.launchSingleTop */
internal var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        // When true, navigating to a destination that is already on top of the back stack reuses
        // it instead of pushing a second copy.
        launchSingleTop = value
    }

/** NavOptionsBuilder.popUpTo(route) { block(this) } */
internal fun NavOptionsBuilder.a(route: String, block: (Any?) -> Any?) {
    // popUpTo pops the back stack down to route before navigating; the block receives the
    // PopUpToBuilder as Any?, on which the a flag below can be set.
    popUpTo(route) { block(this) }
}

/** PopUpToBuilder.inclusive */
internal var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        // With inclusive true, the entry for the route itself is popped too, not only the entries
        // above it.
        inclusive = value
    }

/** items(count, key, contentType, itemContent) */
internal fun LazyListScope.d(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) {
    // This scope goes on as the first argument; count, key, contentType and itemContent pass
    // through unchanged, itemContent still untyped.
    H.LazyItems.items(this, count, key, contentType, itemContent)
}

/** What a challenge tile's click sends: the challenge's product. */
typealias DailyChallengeId = com.torvitor.android.data.source.newtwork.response.Product
