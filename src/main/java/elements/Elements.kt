/*
 * Draws the newsletter sign-up: a single-line email field seeded from email, a full-width
 * subscribe button and a status line chosen by inputState. Edits stay local until the button hands
 * the typed text to onSubmit. The field shows its error outline only for Invalid, and Initial adds
 * no status line.
 */
package elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import subscription.SubscriptionStatus

/**
 * The newsletter form: an e-mail field (with the address last submitted), subscribe, and how the
 * sign-up went; subscribe hands the address to [onSubmit].
 */
@Composable
fun NewsletterForm(email: String, inputState: SubscriptionStatus, modifier: Modifier, onSubmit: (String) -> Unit) {
    // Keyed on email, so when the caller passes a new address the field resets to it and drops
    // unsent edits. Recompositions with the same email keep the typed text.
    var input by remember(email) { mutableStateOf(email) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = input,
            onValueChange = { input = it },
            label = { Text(stringResource(R.string.misc_newsletter_email)) },
            isError = inputState == SubscriptionStatus.Invalid,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Submits the text exactly as typed, with no trimming or check here; validity comes back
        // through inputState.
        Button(onClick = { onSubmit(input) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.misc_newsletter_subscribe))
        }
        when (inputState) {
            // Invalid and Failed use the theme's error colour, while Subscribed uses the default
            // text colour.
            SubscriptionStatus.Invalid -> Text(stringResource(R.string.misc_newsletter_invalid), color = MaterialTheme.colors.error)
            SubscriptionStatus.Subscribed -> Text(stringResource(R.string.misc_newsletter_subscribed))
            SubscriptionStatus.Failed -> Text(stringResource(R.string.misc_newsletter_failed), color = MaterialTheme.colors.error)
            SubscriptionStatus.Initial -> Unit
        }
    }
}
