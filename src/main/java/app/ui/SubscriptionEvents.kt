/*
 * Declares the paywall screen's one-time events, each a ConfigService that a view model sends once
 * to its screen. It also declares the stages a bought purchase passes through while the backend
 * checks it.
 */
package app.ui

import app.ui.color.ConfigService
import com.android.billingclient.api.BillingResult

/** How a billing flow ended (bought, cancelled, failed), for the screen to tell the user. */
data class BillingEvent(val result: BillingResult) : ConfigService()

/** The paywall's work is done: the user is paid now, the screen closes. */
object SignalEvent : ConfigService()

/** Opens [destination] from the screen. */
data class NavigationEvent(val destination: Any) : ConfigService()

/** Where a bought purchase stands while the backend verifies it. */
enum class PurchaseStatus {
    PROCESSING,
    PURCHASED,
    FAILED,
}
