/*
 * Holds an activity component and its SavedStateHandleHolder in a ViewModel so they outlive
 * configuration changes, and clears the holder when the ViewModel is cleared.
 */
package mb

import androidx.lifecycle.ViewModel
import app.di2.ActivityComponent
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Keeps the activity component across configuration changes (Hilt's retained-component view model,
 * under the decompiled code's invented name); cleared with the activity for good.
 */
class d_2(val component: ActivityComponent, val holder: SavedStateHandleHolder) : ViewModel() {
    override fun onCleared() {
        // onCleared runs only when the owner is finished for good, not on rotation.
        holder.clear()
    }
}
