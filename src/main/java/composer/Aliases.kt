/*
 * Gives the runtime's Composer a second name and routes a restarted composable's changed flags
 * through one named call.
 */
package composer

// Invented names of app/jalrevik/NavScreenContent.kt for the Compose runtime (see V/Aliases.kt).
typealias UiComposer = androidx.compose.runtime.Composer

/** The changed flags a restarted composable is called with (V.e_2.b0, updateChangedFlags). */
object ChangedFlags {
    fun update(flags: Int): Int = V.e_2.b0(flags)
}
