/*
 * Suspends only to call c on the given repository, with no other work.
 */
package app.content

suspend fun flingObserverContinuation(repository: D.h0_2) {
    repository.c()
}
