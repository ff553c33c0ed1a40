/*
 * Gives Kotlin names to the Compose Composer and to a State of any value, and exposes the
 * composer's empty-slot marker to Java.
 */
package runtime

// Invented names of app/ui/support/UiUtils.kt for Compose runtime types (see V/Aliases.kt).
typealias UiComposer = androidx.compose.runtime.Composer

/** A state read by a screen. */
typealias ReadableState = androidx.compose.runtime.State<Any?>

/** Composer.Empty, the value rememberedValue() gives for an empty slot. */
object ComposerDefaults {
    // JvmField makes empty a static field, so Java code can compare a rememberedValue() result
    // with ComposerDefaults.empty directly.
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
