/*
 * Draws the player's top card: an app bar with a remaining-time title, a navigation item and
 * actions, then a rounded card holding the progress content. drawTopBar works as a restartable
 * composable. It records in dirty which arguments changed, skips everything when the flags allow
 * it, and resolves default button colors. It then builds the child content lambdas and registers
 * TopBarRestartLambda, so the composer can rerun the call with the same arguments. onPlayerAction
 * reaches three children: the navigation item, PlayerLambda2 for the actions, and a remembered
 * EventLambda for the bar click.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.mediaplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Colors
import S.F_2.a as LocalColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.EventLambda
import kotlin.jvm.functions.Function0

object PlayerTopBar {

    /**
     * Both values are used as dp: rowHeight gives 73 for the progress card, and iconSize gives 55
     * for the app bar height.
     */
    val rowHeight = 74 - 1f

    val iconSize: Float = 56 - 1f



    /**
     * duration is used as ButtonColors. It is kept as passed only when the body or the defaults
     * are skipped; otherwise theme-derived colors replace it.
     */
    fun drawTopBar(
        title: String,
        currentPosition: Long,
        modifier: Modifier,
        current: Long,
        playerState: PlayerState,
        duration: ButtonColors,
        onPlayerAction: (Any?) -> Unit,
        composer: Composer,
        i: Int

    ){
        composer.startRestartGroup(-1426555728)

        // Compose change flags, three bits per parameter
        var dirty = i
        // A parameter is compared only when the caller left its bits at zero. Then changed yields
        // 4 or 2 for title, 32 or 16 for currentPosition, and so on, moving three bits left for
        // each later parameter.
        if ((i and 6) == 0) {
            dirty = (if (composer.changed(title)) 4 else 2) or i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(currentPosition)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(current)) 2048 else 1024)
        }
        if ((i and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(playerState)) 16384 else 8192)
        }
        // The colors parameter is never compared; its slot is set to 0x10000 without a changed
        // call.
        if ((0x30000 and i) == 0) {
            dirty = dirty or 0x10000
        }
        if ((0x180000 and i) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPlayerAction)) 1048576 else 524288)
        }

        val colors: ButtonColors
        // If the masked flags match the skip pattern and the composer is skipping, no child is
        // emitted, and the passed colors are still kept for the restart scope.
        if ((0x92493 and dirty) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
            colors = duration
        } else {
            composer.startDefaults()
            val dirtyAfterDefaults: Int
            // With bit 0 of i set and defaults still valid, the passed colors are reused. In both
            // paths, the colors slot is cleared from the flags used afterwards.
            if ((i and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                colors = duration
                dirtyAfterDefaults = dirty and 0x70000.inv()
            } else {
                // The default colors use the theme background for the button background and
                // onBackground for its content.
                colors = ButtonDefaults.buttonColors(
                    (composer.consume(LocalColors) as Colors).background,
                    (composer.consume(LocalColors) as Colors).onBackground,
                    0L,
                    0L,
                    composer,
                    0,
                    12
                )
                dirtyAfterDefaults = dirty and 0x70000.inv()
            }
            composer.endDefaults()

            var boxModifier = modifier.background(
                (composer.consume(LocalColors) as Colors).background,
                RoundedCornerShape(20.dp)
            )

            Column(
                modifier = boxModifier,
                verticalArrangement = Arrangement.SpaceBetween, composer = composer
            ) {
                val barModifier = Modifier.height(iconSize.dp)
                val barPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                // Each child lambda is remembered under its own key. The title is
                // RemainingTimeLabel(currentPosition, current, title), and the navigation item and
                // actions both receive colors and onPlayerAction.
                val titleContent = rememberComposableLambda(
                    1217994117,
                    true,
                    RemainingTimeLabel(currentPosition, current, title),
                    composer
                )
                val navigationContent = rememberComposableLambda(
                    1506840226,
                    true,
                    drawTopBarItem(playerState, colors, onPlayerAction, 0),
                    composer
                )
                val actionsContent = rememberComposableLambda(
                    171466497,
                    true,
                    PlayerLambda2(onPlayerAction, 0, colors),
                    composer
                )
                composer.startReplaceGroup(1188874281)
                // onPlayerAction's slot equals 1048576 only when changedInstance reported a new
                // instance above, or when the caller passed that value itself. Only then is the
                // EventLambda(10, onPlayerAction) click wrapper rebuilt.
                val invalid = (0x380000 and dirtyAfterDefaults) == 1048576
                var nextSlot = composer.rememberedValue()
                if (invalid || nextSlot == Composer.Companion.Empty) {
                    nextSlot = EventLambda(10, onPlayerAction)
                    composer.updateRememberedValue(nextSlot)
                }
                val onClick = nextSlot as Function0<Unit>
                composer.endReplaceGroup()

                AppBars.appBar(
                    titleContent,
                    barModifier,
                    false,
                    navigationContent,
                    actionsContent,
                    colors,
                    barPadding,
                    null,
                    null,
                    onClick,
                    composer,
                    1600566,
                    388
                )

                // A full-width, 73dp-high card with 20dp corners holds
                // ProgressIndicatorContent(current, currentPosition).
                Card(
                    modifier = Modifier.fillMaxWidth().height(rowHeight.dp),
                    shape = RoundedCornerShape(20.dp),
                    content = rememberComposableLambda(
                        1147544759,
                        true,
                        ProgressIndicatorContent(current, currentPosition),
                        composer
                    ),
                    composer = composer,
                    i = 1572870,
                    i2 = 60
                )
            }
        }

        // endRestartGroup may return null, so the restart lambda is registered only when a scope
        // exists. It captures the resolved colors and the original flags i, so a rerun repeats the
        // same call.
        composer.endRestartGroup()?.updateScope(
            TopBarRestartLambda(title, currentPosition, modifier, current, playerState, colors, onPlayerAction, i)
        )

    }

}
