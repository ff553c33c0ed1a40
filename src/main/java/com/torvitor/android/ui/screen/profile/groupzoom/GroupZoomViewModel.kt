/*
 * Reads the "link" argument from saved state, decodes it with Uri.decode and exposes it once,
 * unchanging, in a GroupZoomState.
 */
package com.torvitor.android.ui.screen.profile.groupzoom

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import zoom.GroupZoomState

class GroupZoomViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val state = MutableStateFlow(GroupZoomState(Uri.decode(savedStateHandle.get<String>("link")))).asStateFlow()
}
