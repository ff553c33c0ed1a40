/*
 * Supplies the pieces of the playlist list UI as plain values. These are restart blocks that
 * rebuild a list or a card with the same arguments, composable slots for a row's body, name and
 * icons, a click action, a delete confirmation, and a draw block. The draw block paints a gradient
 * with SrcAtop, so it colours only the pixels the content has already drawn. Slots come back typed
 * Any, for callers to store and invoke later as composables. The delete confirmation closes its
 * dialog before it calls onDelete, so the dialog is closed even if that callback throws.
 */
package L6

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import V.e_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.util5.AuthUtils
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Playlist

// The R8-merged lambdas of the playlist rows, the offline and premium-empty screens of
// app/util5/AuthUtils.kt under the decompiled code's invented names: their restart blocks, slots and
// callbacks.

/** The playlists' column's animation length, in milliseconds. */
object r_2 {
    /**
     * Because of JvmField, Java reads this as the static field r_2.a, without a getter.
     */
    @JvmField
    val a: Int = 300
}

/** Restarts AuthUtils.showPlaylistList with the same arguments (the first commit's app.profile.PlaylistListContent). */
fun i(
    data: List<Playlist>,
    isLoading: Boolean,
    modifier: Modifier,
    onClick: (Playlist) -> Unit,
    onRename: (Playlist) -> Unit,
    onDelete: (Playlist) -> Unit,
    onUnlock: () -> Unit,
    changed: Int,
    defaults: Int,
): (Composer, Int) -> Unit = app.profile.PlaylistListContent(data, isLoading, modifier, onClick, onRename, onDelete, onUnlock, changed, defaults)

/** Restarts AuthUtils.showPlaylistItem with the same arguments (the first commit's app.profile.PlaylistCardContent). */
fun m_2(
    data: Playlist,
    isColored: Boolean,
    globalAlpha: Float,
    modifier: Modifier,
    onClick: (Playlist) -> Unit,
    onRename: (Playlist) -> Unit,
    onDelete: (Playlist) -> Unit,
    changed: Int,
): (Composer, Int) -> Unit = app.profile.PlaylistCardContent(data, isColored, globalAlpha, modifier, onClick, onRename, onDelete, changed)

/** A playlist callback as PlaylistDialogAction takes it (kotlin.jvm.functions.Function1, the same type at run time). */
@Suppress("UNCHECKED_CAST")
private fun jvm(callback: (Playlist) -> Unit) = callback as kotlin.jvm.functions.Function1<Playlist, Unit>

/** Restarts AuthUtils.showEmptyPlaylists (kind 0) with the same modifier. */
@Suppress("UNCHECKED_CAST")
fun n_2(changed: Int, kind: Int, modifier: Modifier): (Composer, Int) -> Unit = app.profile.ComposeRecomposer(changed, kind, modifier) as (Composer, Int) -> Unit

/**
 * A playlist row's content: the first commit's card (app.profile.ProfilePlaylistContent): its name,
 * a menu (rename, delete; delete opens the confirmation, [isExpanded]), the file count and a play
 * button that opens the playlist.
 */
@Suppress("UNCHECKED_CAST")
fun p_2(
    data: Playlist,
    isMenuExpanded: MutableState<Any?>,
    onRename: (Playlist) -> Unit,
    isExpanded: MutableState<Any?>,
    onClick: (Playlist) -> Unit,
): Any {
    // The states are cast to Boolean states inside the lambda, and generic casts are unchecked, so
    // a state that holds another type fails only when its value is read as a Boolean.
    val content: @Composable () -> Unit = {
        app.profile.ProfilePlaylistContent(data, isMenuExpanded as MutableState<Boolean>, onRename, isExpanded as MutableState<Boolean>, onClick)
    }
    // Each call builds a new slot that captures its arguments, so a caller that wants the same
    // instance across recompositions has to remember it.
    return content
}

/** The composable singletons of the playlist rows: a row's leading icon (c) and the delete dialog's icon (d). */
object c_2 {
    /**
     * Built once when c_2 is first used and shared by every row, so these slots carry no per-row
     * data; JvmField makes them static fields for Java.
     */
    @JvmField
    val c: Any = composable { Icon(Icons.Default.List, contentDescription = null) }

    @JvmField
    val d: Any = composable { Icon(Icons.Default.Delete, contentDescription = null) }
}

/**
 * Only widens a composable lambda to Any, the type the slot fields and functions expose; the
 * lambda itself is returned unchanged.
 */
private fun composable(content: @Composable () -> Unit): Any = content

/** A row's click: opens the playlist (the first commit's app.profile.PlaylistClickAction). */
fun k_2(onClick: (Playlist) -> Unit, data: Playlist, kind: Int): () -> Unit = app.profile.PlaylistClickAction(onClick, data, kind)

/** The delete dialog's confirmation: deletes the playlist and closes the dialog. */
fun l(onDelete: (Playlist) -> Unit, data: Playlist, isExpanded: MutableState<Any?>, kind: Int): () -> Unit = {
    isExpanded.value = false
    onDelete(data)
}

/** The delete dialog's text: the playlist's name. */
fun g_2(name: String, kind: Int): Any = composable { Text(name) }

/** Draws the content, then [gradient] over what it drew (the icon takes the gradient). */
fun j_2(gradient: Brush, kind: Int): (ContentDrawScope) -> Unit = { scope ->
    scope.drawContent()
    scope.drawRect(gradient, blendMode = BlendMode.SrcAtop)
}
