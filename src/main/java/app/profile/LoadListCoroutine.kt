/*
 * Replaces pendingJobs with the fetched downloads, then launches ProductListLoader in
 * viewModelScope. A failed fetch leaves pendingJobs untouched and reports nothing.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.launch

suspend fun ProfileViewModel.loadListCoroutine() {
    val res = runCatching { downloadsRepository.getDownloads() }
    res.onSuccess { downloads ->
        pendingJobs.clear()
        pendingJobs.addAll(downloads)
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ProductListLoader(this@loadListCoroutine, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
