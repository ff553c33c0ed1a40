package app.ui.screens

import android.app.Activity
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferEvent

/** The promo offer's buy button, with the Activity the store's purchase screen opens from. */
class ActivityWrapper(val activity: Activity) : PromoOfferEvent()
