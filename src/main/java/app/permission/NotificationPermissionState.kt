/*
 * Keeps the notification permission status in Compose state, set from a check made at
 * construction. currentStatus yields Granted when the check returns PERMISSION_GRANTED, otherwise
 * Denied with a flag taken from the activity.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import h.b_2
import x1.g_2
import w1.e_2

class NotificationPermissionState(
    val context: Context,
    val activity: Activity,
) {
    val permission: String = Manifest.permission.POST_NOTIFICATIONS
    /**
     * Calls currentStatus during construction, so context, activity and permission must stay
     * declared above this line or it reads them before they are set.
     */
    val status: MutableState<DataStore> = mutableStateOf(currentStatus())
    var permissionLauncher: b_2? = null

    fun currentStatus(): DataStore {
        return if (g_2.a(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        ) {
            Granted.INSTANCE
        } else {
            val shouldShow = e_2.f(activity, permission)
            Denied(
                shouldShow,
            )
        }
    }
}
