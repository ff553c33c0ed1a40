/*
 * Wraps the platform MeasurementManager in suspend functions. Each call suspends and hands a
 * ContinuationReceiver to the callback-based API, and the coroutine resumes when the manager
 * answers. Runnable::run as the executor runs each callback directly on whichever thread delivers
 * it. The web trigger, web source and deletion calls do not reach the manager and end in
 * Unsupported helpers instead.
 */
package app.executors

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver
import platform.Unsupported

class MeasurementClient(context: Context) {
    /**
     * If getSystemService returns null, this cast throws while the client is being constructed.
     */
    val manager =
        context.getSystemService(MeasurementManager::class.java) as MeasurementManager

    suspend fun registerSource(registrationUri: Uri, inputEvent: InputEvent?) {
        // The resumed value is discarded, so the caller only awaits completion.
        suspendCancellableCoroutine<Any?> { cont ->
            manager.registerSource(
                registrationUri,
                inputEvent,
                Runnable::run,
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerTrigger(registrationUri: Uri) {
        suspendCancellableCoroutine<Any?> { cont ->
            manager.registerTrigger(
                registrationUri,
                Runnable::run,
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any?> {
            // Never returns normally; the request is not forwarded.
            Unsupported.failWebTrigger()
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any?> {
            // Never returns normally; the request is not forwarded.
            Unsupported.failWebSource()
        }
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any?> {
            // Never returns normally; the request is not forwarded.
            Unsupported.failDeletion()
        }
    }

    /**
     * Unlike the register calls, this one returns the Int the receiver resumes with.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(
                Runnable::run,
                ContinuationReceiver(cont)
            )
        }
}
