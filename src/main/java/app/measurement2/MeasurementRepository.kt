/*
 * Runs each MeasurementClient call as a coroutine on the default dispatcher and hands the caller a
 * Guava ListenableFuture for it. Every method builds a new CoroutineScope and starts the call at
 * once with async. The block's result, or any exception it throws, completes the future.
 */
package app.measurement2

import android.net.Uri
import android.view.InputEvent
import app.executors.DeletionRequest
import app.executors.MeasurementClient
import app.executors.WebSourceRegistrationRequest
import app.executors.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

class MeasurementRepository(val mMeasurementManager: MeasurementClient) {
    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        // The scope is made for this one call and no other object keeps it, so only cancelling the
        // returned future cancels the work.
        return CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.deleteRegistrations(deletionRequest)
        }.asListenableFuture()
    }

    /**
     * The future completes with whatever Int the client's getStatus returns, unchanged.
     */
    fun getStatus(): ListenableFuture<Int> {
        return CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.getStatus()
        }.asListenableFuture()
    }

    /**
     * The event is nullable and goes to the client unchanged, null included.
     */
    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?,
    ): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerSource(attributionSource, event)
        }.asListenableFuture()
    }

    /**
     * Unlike registerSource, this takes only a Uri and no input event.
     */
    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerTrigger(trigger)
        }.asListenableFuture()
    }

    /**
     * The web request object goes to the client as it stands, with no checks or copying here.
     */
    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebSource(request)
        }.asListenableFuture()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebTrigger(request)
        }.asListenableFuture()
    }
}
