/*
 * Draws a quote as tappable body text into a given composer. A tap hands the quote string back to
 * the caller.
 */
package app.ui.quote

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uishims.compose

/**
 * A quote as app.files.SearchBarLambda's kind 1 draws it, composed into [composer]: its text, which
 * a tap hands to [onClick].
 */
fun QuoteItem(quote: String, modifier: Modifier, onClick: (String) -> Unit, composer: Composer, changed: Int) =
    composer.compose { QuoteItemContent(quote, modifier, onClick) }

/**
 * This function is private, so other code reaches it only through QuoteItem, which supplies the
 * composer.
 */
@Composable
private fun QuoteItemContent(quote: String, modifier: Modifier, onClick: (String) -> Unit) {
    // The tap passes back exactly the string that is shown.
    Text(quote, modifier.clickable { onClick(quote) }, style = MaterialTheme.typography.body1)
}
