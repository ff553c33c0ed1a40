package H

// Invented name of the decompiled code for the scope of a lazy list's item.
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
