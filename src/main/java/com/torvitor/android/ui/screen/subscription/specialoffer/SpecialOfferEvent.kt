package com.torvitor.android.ui.screen.subscription.specialoffer

/** An event the special offer screen sends to its view model. */
abstract class SpecialOfferEvent
