package fa

import androidx.compose.runtime.Composable

// Compose UI's resources under the decompiled code's invented package (Kotlin callers; Java callers use v0_2).

/** stringResource(id) */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
