/*
 * Builds the pieces of the settings list: the rows for the settings array, the share and help
 * options, a content type for each section, and the fixed divider and version items. Each item is
 * returned as Any so Java code can hand it to the lazy list.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import H.itemContent
import app.settings.SettingsItemRenderer
import app.settings.SettingsViewAction
import com.torvitor.android.R

// The settings list's items as app.ui.OnboardingListContent (kind 1) lays them out: the settings,
// a divider, the options, a divider, the app's version.

/** The settings' items: each opens its route or runs its action (app.settings.SettingsViewAction). */
typealias SettingItem = SettingsViewAction

/** The options after the settings: sharing the app and the help pages. */
enum class SettingOption(val label: Int) {
    /**
     * label is the string resource id shown for the option.
     */
    ShareApp(R.string.settings_share_app),
    HelpPages(R.string.settings_help_pages),
}

/** A section's content type: its kind. */
class ItemContentType(private val kind: Int, private val items: Any?) : (Int) -> Any? {
    /**
     * Every index in a section returns the same kind, so all of the section's rows share one
     * content type and the lazy list can reuse their compositions for one another.
     */
    override fun invoke(index: Int): Any? = kind
}

/** A setting's row: its label; a tap gives the setting to [onClick]. */
fun SettingItemContent(items: Array<SettingsViewAction>, kind: Int, onClick: (Any?) -> Unit): Any {
    // The row is made clickable before it is padded, so the 16 dp padding is part of the tap area.
    // An index past the end of items throws, so the section's count must equal items.size.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        Text(stringResource(item.label), Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp))
    }
    return itemContent(content)
}

/** The fixed items of the settings list. */
object SettingsComposableSingletons {
    /**
     * beforeOptionsItem and afterOptionsItem are two separate lambdas, each drawing a plain
     * divider.
     */
    @JvmField
    val beforeOptionsItem: Any = item { Divider() }

    @JvmField
    val afterOptionsItem: Any = item { Divider() }

    /** The app's version. */
    @JvmField
    val lastItem: Any = item { SettingsItemRenderer(1).render(this) }

    /**
     * The lambda itself is the item; nothing is composed until the list invokes it.
     */
    private fun item(content: @Composable LazyItemScope.() -> Unit): Any = content
}
