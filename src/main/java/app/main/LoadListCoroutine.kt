package app.main

import app.analytics.FilesRepositoryImpl as DefaultFileRepository
import com.torvitor.android.ui.MainViewModel

/**
 * Загрузка списка файлов (результат не возвращается)
 */
internal suspend fun MainViewModel.loadList() {
    // The cast fails for any other repository type, and runCatching hides that failure too.
    runCatching {
        (filesRepository as DefaultFileRepository).refreshFilesFromDares(true)
    }
    // Игнорируется ошибка
}
