package app.main

import app.flow.MappedFlow as StoredValueFlow
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Читает первое значение из локального хранилища и передаёт его в состояние
 */
internal suspend fun MainViewModel.observeState() {
    val flow = storageRepository.dataStorage.storedValue
    // Only the first value is taken, so later storage changes are not published.
    // The first read blocks, as readStoredValue's does, so the tokens are in before the language
    // collector's refresh asks whether a user is signed in.
    val value = runBlocking { StoredValueFlow(flow, 13).first() }
    MainViewModelCollector(this, 4).emit(value)
}
