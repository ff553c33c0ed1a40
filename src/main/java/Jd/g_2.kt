/*
 * Collects a flow of messenger events and, for each one, launches a toast action on the main
 * dispatcher within the given scope.
 */
package Jd

import androidx.compose.runtime.MutableState
import app.main.ToastAction
import app.ui2.MessengerEvent
import com.torvitor.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** A flow's collector of the decompiled code; kind 7: the app's messages to the user, each shown as a toast (app.main.ToastAction). */
class g_2(val scope: CoroutineScope, val state: MutableState<Any?>, val activity: MainActivity, val kind: Int) : FlowCollector<Any?> {
    /**
     * emit returns as soon as the launch is queued and does not wait for the toast; a value that
     * is not a MessengerEvent makes the cast throw inside emit, which ends the collection.
     */
    override suspend fun emit(value: Any?) {
        // A toast is made on the main thread, wherever the message came from.
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = ToastAction(activity, value as MessengerEvent, null) as suspend CoroutineScope.() -> Unit)
    }
}
