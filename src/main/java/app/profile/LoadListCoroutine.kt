package app.profile

import androidx.lifecycle.viewModelScope
import app.history.HistoryCategory
import com.torvitor.android.R
import kotlinx.coroutines.flow.update
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.launch

suspend fun ProfileViewModel.loadListCoroutine() {
    // Failures are dropped silently; pendingJobs keeps its previous contents.
    val res = runCatching { downloadsRepository.getDownloads() }
    res.onSuccess { downloads ->
        pendingJobs.clear()
        pendingJobs.addAll(downloads)
        uiState.update { it.copy(categories = listOf(HistoryCategory(-4, R.string.profile_downloads, R.drawable.ic_download, downloads.size))) }
    }
}
