/*
 * For each value the model's effects flow emits, opens the URL with an ACTION_VIEW intent; invoke
 * suspends until that flow completes.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel

internal class OpenSupportCoroutine(
    private val model: SettingsViewModel,
    private val context: Context,
    private val url: String,
) {

    suspend fun invoke() {
        model.effectsFlow.collect {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
