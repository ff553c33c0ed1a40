/*
 * Draws three fixed settings list items chosen by kind: a 24 dp top spacer, a centred version
 * line, and a 34 dp closing spacer. The companion holds one shared instance per kind. When one of
 * these is used as a list item's content, the Function3 invoke ignores the changed mask and
 * forwards the instance and scope to renderSettingsItem.
 */
package app.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torvitor.android.R

internal class SettingsItemRenderer(private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    /** As a list item's content (ThemeStyles' holders): draws [render]. */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = uishims.LambdaCalls.renderSettingsItem(this, scope, composer)

    companion object {
        /** the space at the top */
        @JvmField val header = SettingsItemRenderer(0)

        /** the app's version */
        @JvmField val version = SettingsItemRenderer(1)

        /** the space at the end */
        @JvmField val spacer = SettingsItemRenderer(2)
    }


    @Composable
    fun render(scope: LazyItemScope) {
        // Every kind other than 0 and 1 falls to the closing spacer, so a new kind needs its own
        // branch above else.
        when (kind) {
            0 -> Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
            1 -> {
                // The version is a fixed literal formatted into the app_version string, so it
                // changes only when this line does.
                val text = stringResource(R.string.app_version, "7.3.3")
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            else -> Spacer(Modifier.height(34.dp).fillMaxWidth())
        }
    }
}
