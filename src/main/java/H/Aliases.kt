/*
 * Aliases the lazy-list item scope and the list scope, so files here can name them briefly.
 */
package H

import androidx.compose.foundation.lazy.LazyListScope

// Invented names of the decompiled code for Compose foundation's lazy list types (mapped as
// V/Aliases.kt describes): the scope of a lazy list's item, and the list's own scope.
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias i = LazyListScope
