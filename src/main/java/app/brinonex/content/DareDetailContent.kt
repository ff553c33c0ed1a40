package app.brinonex.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.brinonex.detail.DareDetailState
import app.routes.FileDetails
import uishims.compose

/** A dare's details with its play button (app.files.RecomposeLambda's last kind's call): the detail screens' [FileDetails]. */
fun DareDetailContent(state: DareDetailState, modifier: Modifier, onPlayPause: () -> Unit, composer: Composer, changed: Int, flags: Int) =
    composer.compose { FileDetails(state, onPlayPause) }
