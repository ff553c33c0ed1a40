/*
 * Draws the full-width subscribe button whose restart group ConstraintScopeSizeExt opens.
 */
package constraints

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

// The body of ConstraintScopeSizeExt.ConstraintButton.

/** "Subscribe", a button the width of the page. */
@Composable
fun subscribeButton(modifier: Modifier, onClick: () -> Unit) {
    // The label comes from resources, so it follows the device language, and fillMaxWidth is added
    // after the caller's modifier.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) { Text(stringResource(R.string.manage_subscription_subscribe)) }
}
