package Gd

// Invented names of the decompiled code for kotlinx.coroutines types.
typealias I_2 = kotlinx.coroutines.CoroutineScope
