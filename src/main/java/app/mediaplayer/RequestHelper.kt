package app.mediaplayer

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The player's helpers under the name the second kind of TitleBarLambda calls them. */
object RequestHelper {
    /** The player's title bar (TitleBar.draw) under its second name. */
    fun drawTitleBar(
        changed: Int,
        tint: Long,
        textColor: Long,
        background: Long,
        state: PlayerState,
        colors: ButtonColors,
        composer: Composer,
        modifier: Modifier,
        title: String,
        onClick: () -> Unit,
        onClickSecond: () -> Unit,
    ) = TitleBar.draw(changed, tint, textColor, background, state, colors, composer, modifier, title, onClick, onClickSecond)
}
