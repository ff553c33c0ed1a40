/*
 * Lays out the mini player's bar. It provides a Column helper and a tappable row with a navigation
 * slot, a weighted title and actions, all coloured from ButtonColors. It also wraps the play
 * button so that its accessibility label matches the player state.
 */
@file:JvmName("PlayerBarShims")

package uishims

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

// Plain-typed composables for the mini player's bar (app.mediaplayer.PlayerTopBar), called through
// uishims.PlayerCalls with the bar's Composer.

/** Column(modifier, verticalArrangement) whose content composes through the caller's own Composer. */
@Composable
fun column(modifier: Modifier, verticalArrangement: Arrangement.Vertical, content: ColumnScope.() -> Unit) {
    // content is typed as a plain ColumnScope function, not as a composable lambda, and Column's
    // content invokes it with the column's scope.
    Column(modifier = modifier, verticalArrangement = verticalArrangement) { content() }
}

/**
 * A tappable bar (the mini player's, so tagged for the job tests): the navigation slot, the title filling the rest of the row and the actions, on
 * the colours' background with their content colour.
 */
@Composable
fun appBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
) {
    // clickable comes before background and padding, so the tap and its ripple cover the whole
    // bar, padding included. The enabled colours are used because true is always passed here.
    Row(
        modifier.fillMaxWidth().testTag("mini_player").clickable(onClick = onClick).background(colors.backgroundColor(true).value).padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Providing the content colour makes icons and text in all three slots default to it.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor(true).value) {
            navigationIcon()
            // weight(1f) gives the title the width that the navigation and action slots leave.
            Box(Modifier.weight(1f).padding(start = 12.dp)) { title() }
            actions()
        }
    }
}

/** The bar's play button says what a tap does (Pause while playing, else Play); while buffering it is a spinner and says nothing. */
@Composable
fun describedPlayButton(playerState: app.mediaplayer.PlayerState, button: @Composable () -> Unit) {
    val label = androidx.compose.ui.res.stringResource(
        if (playerState == app.mediaplayer.PlayerState.Play) com.torvitor.android.R.string.mini_player_pause else com.torvitor.android.R.string.mini_player_play,
    )
    // Outside buffering, mergeDescendants makes the button and its children one accessibility
    // node, announced by label; while buffering, no semantics are added.
    Box(
        if (playerState == app.mediaplayer.PlayerState.Buffering) Modifier
        else Modifier.semantics(mergeDescendants = true) { contentDescription = label },
    ) { button() }
}
