package com.torvitor.android.ui.screen.storedata

import androidx.lifecycle.ViewModel

/**
 * Holds no state and starts no work, so the screen it backs has nothing to load or observe.
 */
class HowWeStoreDataViewModel(): ViewModel() {
}
