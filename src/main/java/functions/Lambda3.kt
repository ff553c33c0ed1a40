package functions

/** A lambda of three parameters (a composable's receiver, composer and changed flags), under the decompiled code's invented name. */
typealias Lambda3 = (Any?, Any?, Any?) -> Any?
