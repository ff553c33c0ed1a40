package app.main

import app.analytics.FilesRepositoryImpl as DefaultFileRepository
import com.torvitor.android.ui.MainViewModel

/**
 * Повторная загрузка списка файлов (результат не возвращается)
 */
internal suspend fun MainViewModel.refreshList() {
    // Failures, including a failed cast, are swallowed without any report.
    runCatching {
        (filesRepository as DefaultFileRepository).refreshFilesFromServer(true)
    }
}
