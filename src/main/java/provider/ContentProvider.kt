/*
 * A single-method interface that composes content into a composer with changed flags; being a fun
 * interface, a lambda can implement it.
 */
package provider

import androidx.compose.runtime.Composer

/**
 * What app.compose.WrappedContentLambda runs before its content (declared nowhere; written from that
 * caller, with the one member it calls): [provide] composes this part into [composer] with the
 * [changed] flags. No piece of the tree makes one, so none is written.
 */
fun interface ContentProvider {
    fun provide(changed: Int, composer: Composer)
}
