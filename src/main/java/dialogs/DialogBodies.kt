/*
 * Lays out the paywall's subscription plans. The horizontal product states appear as fixed-width
 * cards in a row that scrolls sideways, and the vertical ones are stacked at full width below it.
 * A card is marked selected when its product equals the state's selected product.
 */
package dialogs

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routes.PlanCard
import app.subscription.SubscriptionState

// The bodies of the composables in DialogComposables.

/** The paywall's plans, as DialogComposables.StudentsSubscriptionDialog describes them. */
@Composable
fun subscriptionPlans(state: SubscriptionState, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The scroll state is remembered, so the offset survives recomposition. The padding comes
        // after horizontalScroll, so it scrolls along with the cards.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each card is 160dp wide, so more cards than the screen holds can be reached by
            // scrolling.
            state.productStatesHorizontal.forEach { PlanCard(it, it.product == state.selectedProduct, Modifier.width(160.dp)) }
        }
        state.productStatesVertical.forEach {
            PlanCard(it, it.product == state.selectedProduct, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        }
    }
}
