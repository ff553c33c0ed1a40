package com.torvitor.android.ui.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.layout.Text

// The quote of the day as the decompiled content lambdas name it (app.mediaplayer.ContentLambda
// kind 7): the widget's Inspiration, the composition's current one and its text.

typealias Inspiration = app.inspiration.Inspiration

/** The quote the composition shows; none provided is the empty quote, which its readers replace. */
val LocalInspiration = staticCompositionLocalOf { Inspiration("") }

/** The quote's text in the given packed colour. */
fun QuoteText(color: ULong, quote: String, composer: Composer, changed: Int) = Text(
    quote, null, color.toLong(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null,
    composer, 0, 0, 131066,
)
