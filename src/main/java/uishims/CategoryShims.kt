/*
 * Supplies small composables that Java callers reach as static methods of CategoryShims: a
 * clickable box around raw content, a group header, tappable text, index and move controls,
 * Material ripple, snackbar and text, a section title, and a playlist picker. A null modifier
 * always becomes the empty Modifier. The step controls never change an index themselves; they hand
 * the target index to a callback and show whatever index the caller passes next. ripple reads a
 * NaN radius as Dp.Unspecified, so the ripple sizes itself to its bounds.
 */
@file:JvmName("CategoryShims")

package uishims

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A category card's button (buttons.ButtonContentLambda): its content, clickable. */
@Composable
fun animatedButtonContent(onClick: () -> Unit, modifier: Modifier?, content: (Composer, Int) -> Unit) {
    Box((modifier ?: Modifier).clickable(onClick = onClick)) {
        // content is a raw function of a composer and flags, so it is called with this call's
        // composer and 0, which marks no argument as unchanged.
        content(currentComposer, 0)
    }
}

// The composables that app/ui/UiLambda.kt and app/ui/CategoryLambda.kt restart under invented names
// (onboarding.OnboardingComposables.HeaderGroupView, calendar.CalendarViews.textItem,
// selectors.IndexSelectors.indexSelector, B_2.o): no file of the tree declares or draws them, so
// each is the plainest form of what its name and parameters say.

/** A group's header: its photo, then its name (on one line unless expanded). */
@Composable
fun headerGroupView(modifier: Modifier?, name: String?, photo: android.net.Uri?, expand: Boolean) {
    androidx.compose.foundation.layout.Row(modifier ?: Modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        if (photo != null) {
            coil.compose.AsyncImage(photo, null, Modifier.size(40.dp).clip(androidx.compose.foundation.shape.CircleShape))
        }
        androidx.compose.material.Text(name.orEmpty(), Modifier.padding(start = 8.dp), maxLines = if (expand) Int.MAX_VALUE else 1)
    }
}

/** A text that runs [onClick] on a tap while enabled. */
@Composable
fun textItem(text: String, modifier: Modifier?, enabled: Boolean, onClick: (() -> Unit)?) {
    // The tap is off whenever onClick is null, even while enabled is true.
    androidx.compose.material.Text(text, (modifier ?: Modifier).clickable(enabled = enabled && onClick != null) { onClick?.invoke() })
}

/** The index shown between a step back and a step forward; a step hands the new index to [onIndexChange]. */
@Composable
fun indexSelector(index: Int, enabled: Boolean, onIndexChange: (Any?) -> Unit, modifier: Modifier?) {
    androidx.compose.foundation.layout.Row(modifier ?: Modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // Back is disabled at index 0, so it never offers -1. The shown number is index + 1, so
        // index 0 reads 1.
        androidx.compose.material.TextButton({ onIndexChange(index - 1) }, enabled = enabled && index > 0) { androidx.compose.material.Text("<") }
        androidx.compose.material.Text((index + 1).toString())
        // Forward has no upper bound, so the callback must refuse or clamp an index past the end.
        androidx.compose.material.TextButton({ onIndexChange(index + 1) }, enabled = enabled) { androidx.compose.material.Text(">") }
    }
}

/** An item's move up and down (while [enableUpDown]) and its menu, which [onMenu] opens. */
@Composable
fun moveItemControls(enableUpDown: Boolean, index: Int, onEvent: (Any?) -> Unit, onMenu: () -> Unit) {
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // Index 0 cannot move up. Moving down is limited only by enableUpDown, so stopping at the
        // last item is the callback's job.
        androidx.compose.material.TextButton({ onEvent(index - 1) }, enabled = enableUpDown && index > 0) { androidx.compose.material.Text("↑") }
        androidx.compose.material.TextButton({ onEvent(index + 1) }, enabled = enableUpDown) { androidx.compose.material.Text("↓") }
        androidx.compose.material.TextButton(onMenu) { androidx.compose.material.Text("⋮") }
    }
}

// The Material pieces of app/ui/ComposableLambdaWrapper.kt whose real names a value-class parameter mangles.

@Composable
fun ripple(bounded: Boolean, radius: Float, color: Long): androidx.compose.foundation.Indication =
    androidx.compose.material.ripple(bounded, if (radius.isNaN()) androidx.compose.ui.unit.Dp.Unspecified else radius.dp, colorOf(color))

/**
 * A null modifier falls back to the empty Modifier, as it also does in messageText and
 * sectionTitle.
 */
@Composable
fun snackbar(data: androidx.compose.material.SnackbarData, modifier: Modifier?) = androidx.compose.material.Snackbar(data, modifier ?: Modifier)

@Composable
fun messageText(text: String, modifier: Modifier?) = androidx.compose.material.Text(text, modifier ?: Modifier)

/** A section's title in a list (the challenges' done section, ComposableLambdaWrapper kind 3). */
@Composable
fun sectionTitle(text: String, modifier: Modifier?) = components.SectionHeader(text, modifier ?: Modifier)

/**
 * The playlists to pick from (playlists.PlaylistsScreen.PlaylistsContent, which no file of the tree
 * declares): each playlist's name, a tap picking it, under a button that creates one ([onStart]).
 */
@Composable
fun playlistsContent(items: List<*>, modifier: Modifier?, onStart: () -> Unit, onSelect: (Any?) -> Unit) {
    androidx.compose.foundation.layout.Column(modifier ?: Modifier) {
        androidx.compose.material.TextButton(onStart) {
            androidx.compose.material.Text(androidx.compose.ui.res.stringResource(com.torvitor.android.R.string.playlist_add_action))
        }
        items.forEach { item ->
            val name = (item as? com.torvitor.android.data.source.newtwork.response.Playlist)?.name ?: item.toString()
            // clickable comes before padding, so the padded area is part of the tap target, and
            // onSelect receives the whole item.
            androidx.compose.material.Text(name, Modifier.clickable { onSelect(item) }.padding(8.dp))
        }
    }
}
