/*
 * Pairs a session with a coroutine scope built once per instance from a shared dispatcher, an
 * exception handler and a measurement service.
 */
package app.core

import Gd.ContextKeys
import Gd.CoroutineBuilders
import Gd.MeasurementService
import Ld.CoroutineScopeHolder
import Ob.ExceptionHandler
import X0.SharedDispatcher
import android.support.v4.media.session.u_2
import kotlin.coroutines.EmptyCoroutineContext

internal class MediaSessionScope(
    val session: u_2
) {
    val scope: CoroutineScopeHolder = CoroutineBuilders.createScope(
        SharedDispatcher.dispatcher + exceptionHandler +
                EmptyCoroutineContext + MeasurementService(null)
    )

    companion object {
        // The scopes of all instances share this one handler.
        val exceptionHandler = ExceptionHandler(ContextKeys.exceptionHandler, 1)
    }
}
