package app.subscription

import app.ui.ErrorDialog
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import w2.c0_2

/**
 * Emits a dialog event carrying a fixed string resource id; collectors of that flow decide how it
 * is shown.
 */
suspend fun SubscriptionViewModel.showErrorDialog() {
    c0_2.k(this).emit(ErrorDialog(2131887055))
}
