package com.torvitor.android.ui.screen.subscription.promooffer

/** An event the promo offer screen sends to its view model. */
abstract class PromoOfferEvent
