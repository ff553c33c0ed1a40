package app.ui.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** stringResource(id) under the name the decompiled code imports it by. */
@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
