package h0

import androidx.compose.ui.Modifier

// Invented names of the decompiled code for Compose UI types (mapped as V/Aliases.kt describes).
typealias p_2 = Modifier

/** Modifier.then under its shrunk name (`modifier.G(other)`); a file gets it with `import h0.G`. */
fun Modifier.G(other: Modifier): Modifier = then(other)

/** Modifier (app.category.ScreenContentLambda's `h0.Modifier2`). */
typealias Modifier2 = Modifier
