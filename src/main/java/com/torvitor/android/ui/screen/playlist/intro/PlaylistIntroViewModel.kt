package com.torvitor.android.ui.screen.playlist.intro

import androidx.lifecycle.ViewModel
import app.analytics.StorageRepository

/**
 * Holds only a storage repository and no state of its own.
 */
class PlaylistIntroViewModel(
    private val storageRepository: StorageRepository,
) : ViewModel() {

}
