package com.torvitor.android.ui.screen.storedata

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.ui.color.ConfigService
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds no state and starts no work, so the screen it backs has nothing to load or observe.
 */
class HowWeStoreDataViewModel(): ViewModel() {

    /** Where the screen goes next (the right-to-delete screen). */
    val navigationEvents = MutableSharedFlow<ConfigService>()

    /** Opens a link of the text in the browser. */
    fun onLinkClick(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
