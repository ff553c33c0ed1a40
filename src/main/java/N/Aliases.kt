/*
 * Short aliases for Compose's KeyboardOptions and KeyboardActions text field types.
 */
package N

// Invented names of the decompiled code for Compose foundation text types (mapped as V/Aliases.kt describes).
typealias d0_2 = androidx.compose.foundation.text.KeyboardOptions
typealias c0_2 = androidx.compose.foundation.text.KeyboardActions
