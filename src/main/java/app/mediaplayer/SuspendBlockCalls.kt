package app.mediaplayer

import kotlinx.coroutines.Job

/** Job.join under the name SuspendBlockDispatcher kind 8 calls it. */
suspend fun Job.c() = join()

/** The stored session's user, as SuspendBlockDispatcher kind 9 reads it: its token, empty while signed out. */
val app.data.TokensHolder.userId: String get() = token
