/*
 * Lays out button-like content in a centered row at least as large as the Material button minimum,
 * with the caller's padding inside that minimum. Text inside defaults to the bodyMedium style.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PaddedContainer(contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        // defaultMinSize comes before padding, so the minimum size includes the padding. Content
        // smaller than that is centered both horizontally and vertically.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
