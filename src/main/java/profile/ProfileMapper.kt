/*
 * Derives subscription and sign-in flags and a display name from a user, and composes two small
 * swatch marks from packed colour longs, one with rounded corners and one round. Each mark opens
 * its own restart group with its own key and, when ending the group yields a scope, registers an
 * OffsetLambda whose kind, 0 or 1, picks which mark is redrawn.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.OffsetLambda
import app.data.User
import subscription.hasActiveSubscription
import uishims.asRestartLambda
import uishims.compose

object ProfileMapper {
    /** No user (signed out, or not loaded) has no subscription. */
    fun hasSubscription(user: User?): Boolean = user != null && user.hasActiveSubscription()

    /**
     * Unlike hasSubscription, this takes a non-null user, so callers check sign-in first.
     */
    fun isSubscribed(user: User): Boolean = user.hasActiveSubscription()

    /** A profile holds a user only while someone is signed in. */
    fun isLoggedIn(user: User?): Boolean = user != null

    /** The name reported for the user's profile. */
    fun toProfile(user: User): String = user.displayName()

    /**
     * A mark of two packed colours, [fill] inside a rim of [rim] (declared nowhere; written from its
     * restart lambda, app.compose.OffsetLambda kind 0, which only tells that it takes two longs: read
     * as colours here, a guess). Composed in [composer]; OffsetLambda recomposes it.
     */
    @JvmStatic
    fun primaryContent(fill: Long, rim: Long, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1208146557)
        group.compose {
            // Color(ULong) uses the bits as given, so fill and rim must already be packed Compose
            // colours; the border draws after the background, over its edge.
            androidx.compose.foundation.layout.Box(Modifier.size(12.dp).background(Color(fill.toULong()), RoundedCornerShape(3.dp)).border(1.dp, Color(rim.toULong()), RoundedCornerShape(3.dp)))
        }
        group.endRestartGroup()?.updateScope(OffsetLambda(changed, 0, fill, rim).asRestartLambda())
    }

    /** The same mark, round (OffsetLambda's other kind; the same guess). */
    @JvmStatic
    fun secondaryContent(fill: Long, rim: Long, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(1470310140)
        group.compose {
            androidx.compose.foundation.layout.Box(Modifier.size(12.dp).background(Color(fill.toULong()), CircleShape).border(1.dp, Color(rim.toULong()), CircleShape))
        }
        // Kind 1 makes the restart redraw the round mark.
        group.endRestartGroup()?.updateScope(OffsetLambda(changed, 1, fill, rim).asRestartLambda())
    }
}
