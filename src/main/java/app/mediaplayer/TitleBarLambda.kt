/*
 * Reruns a title bar with the arguments captured at construction: TitleBar.draw for type 0,
 * RequestHelper.drawTitleBar otherwise. The two public constructors differ only in where title
 * sits in the parameter list, and that order alone selects the type.
 */
package app.mediaplayer

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import V.e_2.b0 as updateChangedFlags
import androidx.compose.ui.Modifier

class TitleBarLambda private constructor(
    private val type: Int,
    private val tint: Long,
    private val modifier: Modifier,
    private val textColor: Long,
    private val state: PlayerState,
    private val content: ButtonColors,
    private val background: Long,
    private val title: String,
    private val onClick: Function0<Unit>,
    private val onClickSecond: Function0<Unit>,
    private val flags: Int

) : Function2<Composer, Int, Unit> {

    /**
     * title in seventh position selects type 0, drawn by TitleBar.draw.
     */
    constructor(
        tint: Long,
        modifier: Modifier,
        textColor: Long,
        state: PlayerState,
        content: ButtonColors,
        background: Long,
        title: String,
        onClick: Function0<Unit>,
        onClickSecond: Function0<Unit>,
        flags: Int
    ) : this(
        type = 0,
        tint = tint,
        modifier = modifier,
        textColor = textColor,
        state = state,
        content = content,
        background = background,
        title = title,
        onClick = onClick,
        onClickSecond = onClickSecond,
        flags = flags,
    )

    /**
     * title in second position selects type 1, drawn by RequestHelper.drawTitleBar.
     */
    constructor(
        tint: Long,
        title: String,
        modifier: Modifier,
        textColor: Long,
        state: PlayerState,
        content: ButtonColors,
        background: Long,
        onClick: Function0<Unit>,
        onClickSecond: Function0<Unit>,
        flags: Int
    ) : this(
        type = 1,
        tint = tint,
        modifier = modifier,
        textColor = textColor,
        state = state,
        content = content,
        background = background,
        title = title,
        onClick = onClick,
        onClickSecond = onClickSecond,
        flags = flags,
    )

    // A restart lambda: the composer comes as its argument.
    override fun invoke(composer: Composer, p1: Int) {
        // p1 is ignored. The saved flags, with bit 0 set, go through updateChangedFlags, and both
        // targets take their arguments in the same order.
        when (type) {
            0 -> TitleBar.draw(
                updateChangedFlags(flags or 1), tint, textColor, background,
                state, content, composer, modifier, title,
                onClick, onClickSecond
            )
            else -> RequestHelper.drawTitleBar(
                updateChangedFlags(flags or 1), tint, textColor, background,
                state, content, composer, modifier, title,
                onClick, onClickSecond
            )
        }

    }
}
