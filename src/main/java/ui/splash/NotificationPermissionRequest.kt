/*
 * Starts a fixed list of four pulse effects, then on Android 13 and later either refreshes data
 * when notification permission is granted, or otherwise launches the permission request or
 * refreshes. Older versions always just refresh.
 */
package ui.splash

import V.X_2
import android.os.Build
import app.home.HomeLambda
import app.effects.Pulse
import app.effects.animateEffects
import app.permission.Denied
import app.permission.Granted.INSTANCE as Granted
import app.permission.NotificationPermissionState
import com.torvitor.android.ui.screen.splash.SplashViewModel
import java.lang.IllegalStateException

class NotificationPermissionRequest(
    private val permissionState: NotificationPermissionState,
    private val viewModel: SplashViewModel,
    private val navigator: X_2,
) {
    suspend fun requestPermission() {
        val t = listOf(
            Pulse(1f, 1f, 500),
            Pulse(1f, 0.3f, 700),
            Pulse(0.3f, 1f, 700),
            Pulse(1f, 0f, 1000)
        )
        t.animateEffects(HomeLambda(navigator, 6))

        // The runtime notification permission only exists from TIRAMISU (API 33).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (permissionState.status.value) {
                Granted -> viewModel.refreshData()

                else -> if (!when (val status = permissionState.status.value) {
                        Granted -> false

                        is Denied -> status.shouldShowRationale
                        else -> false
                    }
                ) {
                    // A null launcher throws IllegalStateException, so it must be set before this
                    // point.
                    permissionState.permissionLauncher
                        ?.launch(permissionState.permission)
                        ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
                } else {
                    viewModel.refreshData()
                }
            }
        } else {
            viewModel.refreshData()
        }
    }
}
