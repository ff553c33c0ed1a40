package app.profile

import androidx.lifecycle.viewModelScope
import app.analytics.DownloadsRepositoryImpl
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.launch

suspend fun ProfileViewModel.loadListCoroutine() {
    // Failures are dropped silently; pendingJobs keeps its previous contents.
    val res = runCatching { (downloadsRepository as DownloadsRepositoryImpl).loadDownloads() }
    res.onSuccess { downloads ->
        pendingJobs.clear()
        pendingJobs.addAll(downloads)
        viewModelScope.launch { productListLoader() }
    }
}
