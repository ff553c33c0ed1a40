/*
 * Holds two reusable composable slots for the subscription offer button, an arrow icon and the
 * centred offer label, both drawn in onPrimary.
 */
package app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.MaterialTheme as M2Theme
import app.theme2.labelMediumStyle
import com.torvitor.android.R

internal object SubscriptionButtonContent {
	/**
	 * The String argument is ignored, and the null content description marks the icon as
	 * decorative for accessibility.
	 */
	val ICON_CONTENT: @Composable (String) -> Unit = {
		Icon(
			painterResource(id = R.drawable.arrow_right_medium),
			null,
			tint = MaterialTheme.colorScheme.onPrimary,
		)
	}

	/**
	 * Takes Material 3 colours but the Material 2 typography's labelMediumStyle.
	 */
	val TEXT_CONTENT: @Composable RowScope.() -> Unit = {
		Text(
			stringResource(R.string.subscription_offer_button),
			color = MaterialTheme.colorScheme.onPrimary,
			textAlign = TextAlign.Center,
			style = M2Theme.typography.labelMediumStyle,
		)
	}
}
