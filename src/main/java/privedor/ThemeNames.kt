/*
 * Extension accessors giving short names to Material 3 colour roles and text styles; each returns
 * the matching member of the scheme or typography it is called on.
 */
package privedor

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Material 3's colour and text styles under the decompiled pages' shrunk names, by declaration
// order (ColorScheme: primary a ... secondary f, onSecondary g, secondaryContainer h, tertiary j;
// Typography: displayLarge a ... bodyLarge j), as S/Aliases.kt maps Material 2's.
fun ColorScheme.f(): Color = secondary
fun ColorScheme.g(): Color = onSecondary
fun ColorScheme.h(): Color = secondaryContainer
fun ColorScheme.j(): Color = tertiary
/**
 * Typography's are properties, read without parentheses.
 */
val Typography.a: TextStyle get() = displayLarge
val Typography.j: TextStyle get() = bodyLarge
