package app.ui

import androidx.compose.runtime.Composer

/** The category composables as the decompiled content lambdas name them (app.mediaplayer.ContentLambda kind 1). */
object CategoryComposables {
    /** a category's icon and name (IconLabel) */
    fun drawIconLabel(name: String, imageUrl: String, composer: Composer, i: Int) = IconLabel(name, imageUrl, composer, i)
}
