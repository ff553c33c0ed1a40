/*
 * Passes the file at index to playFile and, only when the active network has Wi-Fi transport, also
 * the files after and before it, wrapping at both ends of the list.
 */
package app.vallarel

import android.net.NetworkCapabilities
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel

/** Runs [playFile] for the current file and, on Wi-Fi, for its next and previous neighbors. */
suspend fun prefetchAdjacentFiles(
    files: List<DareFile>,
    index: Int,
    vm: VallaRelViewModel,
) {
    files[index].let { vm.playFile(it) }

    val connectivityManager = vm.connectivityController.connectivityManager
    val isConnectedViaWifi =
        connectivityManager?.let {
            val activeNetwork = it.activeNetwork
            val networkCapabilities = it.getNetworkCapabilities(activeNetwork)
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } ?: false

    if (!isConnectedViaWifi) return

    // With 5 files, index 4 gives next 0 and index 0 gives previous 4; with one file both
    // neighbors are that same file.
    val nextIndex = (index + 1) % files.size
    val nextFile = files[nextIndex]
    val prevIndex = if (index - 1 < 0) files.lastIndex else index - 1
    val prevFile = files[prevIndex]
    vm.playFile(nextFile)

    vm.playFile(prevFile)
}
