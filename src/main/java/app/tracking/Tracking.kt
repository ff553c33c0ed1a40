package app.tracking

import timber.log.Timber

/** Logs that an analytics event is about to be sent, under the tag set just before. */
fun prepareTracking() {
    Timber.d("push event")
}
