package H

import androidx.compose.foundation.lazy.LazyListScope

// Invented names of the decompiled code for Compose foundation's lazy list types (mapped as
// V/Aliases.kt describes).
typealias i = LazyListScope
