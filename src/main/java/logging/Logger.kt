/*
 * Two property names for Timber.Forest; a call through either goes to whatever trees are planted
 * at that moment.
 */
package logging

import timber.log.Timber

/** The app's logger: Timber's planted trees. */
object Logger {
    val instance: Timber.Forest
        get() = Timber.Forest

    /** The same trees, under the name MediaService gives them. */
    val tree: Timber.Forest
        get() = Timber.Forest
}
