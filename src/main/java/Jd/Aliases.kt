package Jd

// Invented names of the decompiled code for kotlinx.coroutines.flow types (see V/Aliases.kt).
typealias Y_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
