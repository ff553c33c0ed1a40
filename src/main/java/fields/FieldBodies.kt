@file:JvmName("FieldBodies")

package fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.TextFieldLambda
import app.compose.ToggleInvoker

// The bodies of the composables in FieldFunctions.

/** [text] and the switch, the row turning the switch over when tapped (ToggleInvoker). */
@Composable
fun switchRow(text: String, checked: Boolean, modifier: Modifier, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val toggle = ToggleInvoker(onCheckedChange, checked)
    Row(
        modifier.fillMaxWidth().clickable(enabled) { toggle.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        TextFieldLambda(onCheckedChange, checked, enabled).invoke(currentComposer, 0)
    }
}
