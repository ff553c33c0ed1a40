/*
 * Draws the restartable composables that ComposableLambdaWrapper picks by kind: a reorderable list
 * item, a confirm dialog, a value row with step buttons, and a titled screen with a back button.
 * Each of these opens a restart group under a fixed key and draws its body. It then hands a
 * wrapper built from its own arguments to the scope the runtime returns, so a recomposition calls
 * it again with the same values. RatingDialogContent is an ordinary composable that
 * ComposeHelpers.RatingDialog draws inside its own group.
 */
package ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics.EventLog
import analytics.EventLogState
import app.routes.ConfirmDialogPiece
import com.google.android.gms.internal.play_billing.UiHelpers
import com.torvitor.android.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import uishims.asRestartLambda
import uishims.compose
import uishims.kotlinFunction

// The composables whose restart lambdas ComposableLambdaWrapper merges, with the names it calls them
// by. Each takes its Composer explicitly, draws in a restart group, and leaves the wrapper to
// recompose it.

/** A lazy list's item scope. */
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** A composable lambda of the runtime. */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

typealias NavController = androidx.navigation.NavController

/**
 * The cast does not check the generic type at runtime, so a value of the wrong function shape
 * fails only when it is invoked, not here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T

object ComposerUtils {
    fun updateChangedFlags(flags: Int): Int = V.e_2.b0(flags)
}

/**
 * Item [index] of the list that [state] reorders (UiHelpers.draggableItem, the playlist's files
 * through app.playlist.details.FileListItem); the wrapper's kind 4 recomposes it.
 */
fun DraggableItem(scope: ItemScope, state: EventLogState, index: Int, modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
    // The key identifies this group at its call site. Changing it makes the composer treat the
    // group as a new one and drop the state remembered under it.
    val restart = composer.startRestartGroup(-1366414163)
    // The runtime's lambda is of every arity; a Kotlin cast to one function type would refuse it, an erased one does not.
    restart.compose { UiHelpers.draggableItem(scope, state, index, modifier, erased<@Composable ColumnScope.(Boolean) -> Any?>(content)) }
    // The restart keeps the empty Modifier in place of a null one, so a recomposition passes a
    // non-null modifier even if the first call did not.
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(scope, state, index, modifier ?: Modifier, content, changed).asRestartLambda())
}

/** A question of [title] with Cancel and OK, as the tree's confirm dialog (ConfirmDialogPiece) asks it; the wrapper's kind 1. */
fun ConfirmDialog(title: String, modifier: Modifier, onDismiss: Function0<Unit>, onConfirm: Function0<Unit>, composer: Composer, changed: Int, defaults: Int) {
    val restart = composer.startRestartGroup(1119786283)
    // The button labels are always the cancel and OK string resources, and the second argument is
    // always null.
    restart.compose { ConfirmDialogPiece(title, null, R.string.action_cancel, R.string.ok, kotlinFunction(onDismiss), kotlinFunction(onConfirm)) }
    // Both flag words go to the wrapper unchanged, so a restart hands them back exactly as they
    // were received.
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(title, modifier, onDismiss, onConfirm, changed, defaults).asRestartLambda())
}

object MessageComposables {
    /**
     * The wrapper's kind 2, declared nowhere in the first commit: a guess from its arguments, a
     * row of [value] (a tap hands it to [onSelect]) between a button of [onPrevious] and one of
     * [onNext].
     */
    fun MessageRow(value: Int, modifier: Modifier, onSelect: Function1<Any?, Unit>, onPrevious: Function0<Unit>, onNext: Function0<Unit>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-209244139)
        restart.compose {
            // The value sits between the two buttons, centred vertically, and the row takes the
            // caller's modifier whole.
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // Each button only calls its callback; the shown value changes only when the
                // caller recomposes with a new one.
                TextButton(onClick = kotlinFunction(onPrevious)) { Text("-") }
                // A tap hands onSelect the same value that is shown, boxed to Any?, not a stepped
                // one.
                Text(value.toString(), Modifier.clickable { onSelect.invoke(value) })
                TextButton(onClick = kotlinFunction(onNext)) { Text("+") }
            }
        }
        restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(value, modifier, onSelect, onPrevious, onNext, changed).asRestartLambda())
    }
}

/**
 * The wrapper's kind 3, declared nowhere in the first commit: a guess from its arguments, a
 * screen of [log]'s title with a back button ([onBack]); a tap on the title hands it to [onEvent].
 * [navController] is the screen's, as the graph's screens take it.
 */
fun EventScreen(log: EventLog, navController: NavController, onBack: Function0<Unit>, onEvent: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int) {
    val restart = composer.startRestartGroup(1655385027)
    restart.compose {
        // The back button sits above the title, and both start-aligned by the Column's default.
        Column {
            IconButton(onClick = kotlinFunction(onBack)) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            // The whole EventLog goes to onEvent, not only its title.
            Text(log.title, Modifier.clickable { onEvent.invoke(log) })
        }
    }
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(log, navController, onBack, onEvent, changed, defaults).asRestartLambda())
}

/**
 * The rate nag (the wrapper's kind 0), as the home screen asks it: the store's rating offered,
 * Yes ([onRate]) or No ([onDecline]); closing it otherwise is [onDismiss].
 */
@Composable
internal fun RatingDialogContent(onDismiss: () -> Unit, onRate: () -> Unit, modifier: Modifier, onDecline: () -> Unit) {
    // onDismiss runs on an outside tap or a back press. Yes and No only call onRate and onDecline,
    // so hiding the dialog afterwards is up to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        text = { Text(stringResource(R.string.home_rate_prompt)) },
        confirmButton = { Button(onClick = onRate) { Text(stringResource(R.string.action_yes)) } },
        dismissButton = { TextButton(onClick = onDecline) { Text(stringResource(R.string.action_no)) } },
    )
}
