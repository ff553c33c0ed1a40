/*
 * load hands back the very service it receives, so loading adds no work, copy or state before the
 * commit.
 */
package app.content

import app.gesture.FilesService

/**
 * What StateSyncLambda loads for a store's value before it commits it. Declared nowhere in the
 * first commit; its one caller tells only that the loaded input has a current value, a target and
 * a commit: a guess, the value itself.
 */
object ContentLoader {
    fun load(service: FilesService): FilesService = service
}
