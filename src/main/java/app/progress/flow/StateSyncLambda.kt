package app.progress.flow

import app.content.ContentLoader
import app.gesture.FilesService

internal class StateSyncLambda : suspend (FilesService) -> Unit {

    override suspend fun invoke(store: FilesService) {
        // Loads the content for this store on every emission; the commit below runs only on a
        // mismatch.
        val input = ContentLoader.load(store)
        // Only commit when the current value has moved away from the target.
        if (input.current != input.target) input.commit()
    }
}
