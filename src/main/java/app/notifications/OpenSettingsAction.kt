/*
 * Runs one of two actions when invoked: kind 0 opens this app's notification settings through a
 * chooser, and any other kind opens a fixed link.
 */
package app.notifications

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.ui.util.openLink

class OpenSettingsAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> {
            try {
                // Legacy extras alongside the platform package extra
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                // The chooser has no title; if no activity handles the intent, the
                // ActivityNotFoundException is caught and only its stack trace is printed.
                context.startActivity(Intent.createChooser(intent, null))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        else -> {
            context.openLink("https://forum.example/Go")
        }
    }
}
