/*
 * For each value the model's events flow emits, opens a system share chooser titled with title for
 * a plain-text intent carrying text; invoke suspends until that flow completes.
 */
package app.settings

import android.content.Context
import android.content.Intent
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel

internal class ShareAppCoroutine(
    private val model: SettingsViewModel,
    private val context: Context,
    private val title: String,
    private val text: String,
) {

    suspend fun invoke() {
        model.eventsFlow.collect {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, title))
        }
    }
}
