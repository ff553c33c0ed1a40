/*
 * Draws the settings top bar for kind 0 and the mini player for any other kind, passing both flags
 * through and giving the same three callbacks a different role in each.
 */
package app.settings

import androidx.compose.runtime.Composable
import app.main.MiniPlayerState

internal class SettingsHostContent(
    private val kind: Int,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val payload: Any?,
    private val onAction: (Any?) -> Unit,
    private val onClick: () -> Unit,
    private val onOption: (Any?) -> Unit,
) {

    @Composable
    fun invoke() {
        when (kind) {
            // payload must be a () -> Unit here, used for the text button; any other type throws a
            // ClassCastException while composing.
            0 -> FieldFunctions.SettingsTopBar(
                flag1,
                flag2,
                onIconClick = onClick,
                onTextButtonClick = payload as () -> Unit,
                onSettingClick = onAction,
                onOptionClick = onOption,
            )
            else -> MiniPlayerComposables.MiniPlayer(
                flag1,
                flag2,
                miniPlayerState = payload as MiniPlayerState,
                onPlayerAction = onAction,
                onUpgradeClicked = onClick,
                onNavigateClick = onOption,
            )
        }
    }
}
