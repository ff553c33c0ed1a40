package app.ui.util2

import app.analytics.FilesRepository
import com.torvitor.android.data.source.newtwork.response.DareFile

/** Today's dares (daily-dares/today), preloaded into the file cache. */
suspend fun FilesRepository.collectSuspending(): List<DareFile> = refreshFilesFromDares(false)
