package app.ui.button

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uishims.compose

/** A text button of [text] (app.files.RecomposeLambda kind 2's call). */
fun TextActionButton(text: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int, flags: Int) =
    composer.compose { TextButton(onClick, modifier) { Text(text) } }
