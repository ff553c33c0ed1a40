/*
 * Gives the playlist intro screen a storage repository and nothing else.
 */
package com.torvitor.android.ui.screen.playlist.intro

import androidx.lifecycle.ViewModel
import app.analytics.DataStorageRepo as StorageRepository

class PlaylistIntroViewModel(
    val storageRepository: StorageRepository,
) : ViewModel() {

}
