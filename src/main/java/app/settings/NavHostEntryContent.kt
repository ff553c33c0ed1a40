@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider

// The third kind of the R8-merged SettingsListContent: navigation-compose's own NavHost content of a
// back stack entry (ComposeNavigator.Destination.content and LocalOwnersProvider are the library's
// internals); navigation-compose is on the build and draws its entries itself. Out of the build.

// payload is the SaveableStateHolder, handler the state of visible back stack entries.
internal class NavHostEntryContent(
    private val payload: Any?,
    private val handler: Any?,
) {
    /** The key is a back stack entry. */
    @Composable
    fun invoke(scope: Any?, key: Any?) {
        when {
            else -> {
                val entry = key as NavBackStackEntry
                val visibleEntries = (handler as State<List<NavBackStackEntry>>).value
                // The last matching visible entry is used, and nothing renders once the entry has
                // left the visible list.
                val currentEntry = visibleEntries.lastOrNull { entry == it }
                // Providing the entry's owners with the state holder scopes saved state and
                // lifecycle to that entry before its destination content runs.
                currentEntry?.LocalOwnersProvider(payload as SaveableStateHolder) {
                    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
                        (currentEntry.destination as ComposeNavigator.Destination).content
                    content(scope as AnimatedContentScope, currentEntry)
                }
            }
        }
    }
}
