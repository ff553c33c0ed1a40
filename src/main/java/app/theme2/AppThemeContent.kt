package app.theme2

import androidx.compose.runtime.Composable

/** [content] in the app's theme, dark when [isDark]. */
@Composable
fun AppTheme(isDark: Boolean, content: @Composable () -> Unit) = AppTheme.ThemedContent(isDark, content)
