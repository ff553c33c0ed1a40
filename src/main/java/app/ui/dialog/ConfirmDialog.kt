package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util2.ComposeHelpers
import uishims.compose

/** The confirm dialog of [ComposeHelpers.ConfirmDialog] (app.files.RecomposeLambda kind 3's call). */
fun ConfirmDialog(modifier: Modifier, onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int, flags: Int) =
    composer.compose { ComposeHelpers.ConfirmDialog(onDismiss, onConfirm) }
