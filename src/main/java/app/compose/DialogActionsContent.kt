/*
 * Lays out a dialog body: the title and description composables stacked in a padded Column, then a
 * Row of buttons. The class implements Function2<Composer, Int, Unit> so it can be passed where a
 * composable lambda is expected, and invoke hands the private content lambda to
 * uishims.invokeComposable. Both buttons take weight 1f, so they split the row width equally. Each
 * DialogButton receives a resource id, a modifier, a colour set and a click callback taken from
 * the constructor.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dialog.DialogButton
import dialog.insetPadding
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Lays out a dialog's title, description and a row of one or two buttons

class DialogActionsContent(
    val titleContent: ComposableLambda,
    val descriptionContent: ComposableLambda,
    val iconResId: Int?,
    val isPrimary: Boolean,
    val primaryButtonColors: ButtonColors,
    val secondaryButtonColors: ButtonColors,
    val onSecondaryClick: Function0<Unit>,
    val labelResId: Int,
    val onPrimaryClick: Function0<Unit>
) : Function2<Composer, Int, Unit> {

    /**
     * The composer and changed flags received here are passed straight through; content reads the
     * constructor values each time it runs.
     */
    override fun invoke(composer: Composer, changed: Int) = uishims.invokeComposable(content, composer, changed)
    private val content: @Composable () -> Unit = {
        val composer = currentComposer
        val layoutModifier = Modifier.wrapContentHeight().insetPadding(24.dp, 40.dp, 16.dp)
        Column(layoutModifier) {

            // Render title and description
            titleContent.invoke(composer, 0)
            descriptionContent.invoke(composer, 0)

            // The first button is only shown when it has a label; isPrimary swaps the two color sets
            Row(Modifier.insetPadding(top = 56.dp)) {
                // When iconResId is null, only the second button is drawn, and its weight of 1f
                // lets it fill the whole row.
                if (iconResId != null) {
                    DialogButton(
                        iconResId,
                        Modifier.weight(1f),
                        if (isPrimary) primaryButtonColors else secondaryButtonColors,
                        onSecondaryClick
                    )
                    // The 14dp gap is added only when two buttons exist, so a single button has no
                    // leading space.
                    Spacer(Modifier.width(14.dp))
                }
                // This button is always drawn. For example, with isPrimary true the first button
                // gets primaryButtonColors and this one gets secondaryButtonColors.
                DialogButton(
                    labelResId,
                    Modifier.weight(1f),
                    if (isPrimary) secondaryButtonColors else primaryButtonColors,
                    onPrimaryClick
                )
            }
        }
    }
}
