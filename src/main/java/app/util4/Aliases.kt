package app.util4

// Invented names of the decompiled code (see V/Aliases.kt): stringResource's holder.
typealias v0_2 = fa.v0_2

/** stringResource(id), as the decompiled Kotlin pieces call it with an explicit Composer. */
fun getStringResource(id: Int, composer: androidx.compose.runtime.Composer): String = fa.v0_2.V(id, composer)
