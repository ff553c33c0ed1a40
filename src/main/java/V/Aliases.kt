package V

// Invented names of the decompiled code for Compose runtime types (see /work/tools/UI_SHIMS.md).
typealias r_2 = androidx.compose.runtime.Composer
typealias f_2 = androidx.compose.runtime.Applier<*>
typealias X_2 = androidx.compose.runtime.MutableState<Any?>
typealias Q0_2 = androidx.compose.runtime.State<Any?>
