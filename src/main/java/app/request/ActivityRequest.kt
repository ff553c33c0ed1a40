package app.request

import android.app.Activity
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferEvent

/** The special offer's buy button, with the Activity the store's purchase screen opens from. */
class ActivityRequest(val activity: Activity) : SpecialOfferEvent()
