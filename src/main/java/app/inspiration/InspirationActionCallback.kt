/*
 * Handles a widget tap by launching the app with the tap's Boolean parameters as intent extras.
 */
package app.inspiration

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

/**
 * The widget's click: opens the app (its launcher activity, MainActivity), carrying the click's parameters (from_widget) as extras so
 * MainActivity can tell it was opened from the widget.
 */
class InspirationActionCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // If the package has no launch intent, the tap does nothing.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP reuses
        // the activity if it is already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        for ((key, value) in parameters.asMap()) {
            // Only Boolean parameters become extras; values of any other type are skipped.
            if (value is Boolean) intent.putExtra(key.name, value)
        }
        context.startActivity(intent)
    }
}
