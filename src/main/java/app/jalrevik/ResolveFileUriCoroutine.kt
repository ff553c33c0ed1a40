package app.jalrevik

import android.net.Uri
import app.ui.color.ExternalUrl as OpenLink
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Resolves the link for the file and asks the UI to open it; failures and missing links are ignored. */
internal suspend fun JalreVikViewModel.resolveFileUri(file: DareFile) {
    // Any exception from the repository is swallowed, and a null URI emits no event.
    runCatching { deepLinksRepository.createDeepLink(file) }
        .getOrNull()
        ?.let { uri: Uri -> eventHandler.emit(OpenLink(uri.toString())) }
}
