package f

import androidx.activity.result.ActivityResultLauncher

// Invented names of the decompiled code for androidx.activity's result API (mapped as V/Aliases.kt describes).
typealias h_2<I> = ActivityResultLauncher<I>

/** launch(input) */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
