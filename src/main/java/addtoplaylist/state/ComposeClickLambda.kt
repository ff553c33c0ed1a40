/*
 * Holds the values one clickable composable needs to be called again on recomposition: the changed
 * mask, a modifier and a click callback. When invoked, it calls the composable picked by variant.
 * It passes the captured changed mask with its lowest bit set, plus the composer it was given.
 * Variants 0 to 6 each map to one fixed composable, and any higher or negative value falls through
 * to ShareSheet. The Int argument of invoke is not read, so the flags depend only on the captured
 * changed value.
 */
package addtoplaylist.state

import actions.ActionComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.util.ConstraintScopeExt
import authui.AuthUtils
import components.ScreenComposables
import constraints.ConstraintScopeSizeExt
import fields.FieldFunctions
import mapping.ProfileMapper

/**
 * Recomposition body shared by several clickable composables; [variant] picks
 * the one that is called again with the captured modifier and callback.
 */
class ComposeClickLambda(
    val changed: Int,
    val variant: Int,
    val modifier: Modifier,
    val onClick: () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Every branch builds its flags from the captured changed value
     * alone.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (variant) {
            // "changed or 1" only sets bit 0. For example, a captured 6 becomes 7, and 7 stays 7.
            0 -> ScreenComposables.RowComponents(updateChangedFlags(changed or 1), composer, modifier, onClick)
            1 -> ScreenComposables.LegalLabel(updateChangedFlags(changed or 1), composer, modifier, onClick)
            2 -> AuthUtils.ConfimationViewBottom(updateChangedFlags(changed or 1), composer, modifier, onClick)
            3 -> ProfileMapper.DialogButton(updateChangedFlags(changed or 1), composer, modifier, onClick)
            4 -> ActionComposables.AnimatedActionButton(updateChangedFlags(changed or 1), composer, modifier, onClick)
            5 -> ConstraintScopeSizeExt.ConstraintButton(updateChangedFlags(changed or 1), composer, modifier, onClick)
            6 -> FieldFunctions.DefaultImageHeader(updateChangedFlags(changed or 1), composer, modifier, onClick)
            else -> ConstraintScopeExt.ShareSheet(updateChangedFlags(changed or 1), composer, modifier, onClick)
        }
    }

    /**
     * This shorter constructor fixes variant at 3, so its instances always re-invoke
     * ProfileMapper.DialogButton.
     */
    constructor(changed: Int, modifier: Modifier, onClick: () -> Unit) : this(changed, 3, modifier, onClick)
}
