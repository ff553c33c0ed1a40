package Ld

// Invented names of the decompiled code for kotlinx.coroutines types.
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
