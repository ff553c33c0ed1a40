package app.main

import app.data.StoredValueFlow
import app.util.publish
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.first

/**
 * Читает первое значение из локального хранилища и передаёт его в состояние
 */
internal suspend fun MainViewModel.observeState() {
    val flow = storageRepository.local.store.observe()
    // Only the first value is taken, so later storage changes are not published.
    val value = StoredValueFlow(flow, 4).first()
    storedState.publish(value)
}
