package dc

// Invented name of the decompiled code for kotlin.coroutines' Continuation (see V/Aliases.kt).
typealias a_2 = kotlin.coroutines.Continuation<Any?>
