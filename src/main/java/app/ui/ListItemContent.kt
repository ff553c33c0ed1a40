package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.data.source.newtwork.response.Category
import H.itemContent
import settings.SettingOption

/**
 * An item of OnboardingListContent's lists (the R8-merged item content that it names): kind 0 a
 * topic of onboarding's picker (its name), kind 2 an option of the settings list (its label); a tap
 * gives the item to [onClick]. [flag] is whether the list has appeared.
 */
fun ListItemContent(items: Any, flag: Boolean, onClick: (Any?) -> Unit, kind: Int): Any {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = when (items) {
            is List<*> -> items[index]
            is Array<*> -> items[index]
            else -> null
        }
        val label = when (item) {
            is Category -> item.name
            is SettingOption -> stringResource(item.label)
            else -> item.toString()
        }
        OutlinedButton(onClick = { onClick(item) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Text(label) }
    }
    return itemContent(content)
}
