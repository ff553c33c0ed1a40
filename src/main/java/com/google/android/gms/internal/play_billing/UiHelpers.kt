/*
 * Composables for a reorderable list. draggableItem places one lazy-list item according to a
 * DragDropState: the item being dragged and the item just dropped are lifted above their
 * neighbours with a graphics layer driven by that state, and every other item animates to its new
 * position. painterResource passes a resource id straight to Compose's own painterResource.
 */
package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.zIndex
import app.effects.DragDropGraphicsLayer
import app.effects.DragDropState

/** The decompiled code's name for the composables of a list whose items are dragged (`UiHelpers`). */
object UiHelpers {
    /**
     * Item [index] of a list that [dragDropState] reorders: drawn above the others and where the
     * drag holds it while it is dragged, sliding back into its place once dropped, and elsewhere
     * moving to its new place when the list changes. [content] is told whether it is dragged.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun draggableItem(
        scope: LazyItemScope,
        dragDropState: DragDropState,
        index: Int,
        modifier: Modifier?,
        content: @Composable ColumnScope.(Boolean) -> Any?,
    ) {
        // The dragged item is found by comparing this item's index with the state's drag index,
        // which is read on every composition.
        val dragging = index == dragDropState.draggingItemIndex.value
        val placement = when {
            // zIndex 1 keeps this item drawn over the items it passes. The two lifted branches
            // differ only in the layer's second argument: 0 here for the dragged item, and 1 below
            // for the item just dropped.
            dragging -> Modifier.zIndex(1f).graphicsLayer(DragDropGraphicsLayer(dragDropState, 0))
            index == dragDropState.previousItemIndex.value ->
                Modifier.zIndex(1f).graphicsLayer(DragDropGraphicsLayer(dragDropState, 1))
            else -> with(scope) { Modifier.animateItem() }
        }
        // A null modifier falls back to the empty Modifier. The test tag carries the index, so
        // item 3 is tagged playlist_file_3.
        Column((modifier ?: Modifier).then(placement).testTag("playlist_file_$index")) {
            content(dragging)
        }
    }

    /** painterResource(id), as the playlist's icon and picture (app.playlist.details.ContentLambda) take it. */
    @JvmStatic
    @Composable
    fun painterResource(id: Int): androidx.compose.ui.graphics.painter.Painter = androidx.compose.ui.res.painterResource(id)
}
