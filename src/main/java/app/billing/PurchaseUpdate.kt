package app.billing

import com.android.billingclient.api.Purchase

/** A purchase a billing flow ended with, waiting to be verified by the backend. */
class PurchaseUpdate(val purchase: Purchase)
