package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Publishes connected-to-internet state from Android connectivity callbacks.
 *
 * @property context application or host context used to resolve Android services.
 */
class NetworkObserver(internal val context: Context) {
    /**
     * Each collector starts its own monitor and callback registration; the flow is cold, so
     * nothing is registered until collection begins.
     */
    val updates: Flow<Boolean> = callbackFlow {
        ConnectivityMonitor(
            observer = this@NetworkObserver,
            producer = this,
        ).run()
    }

    /** The platform connectivity manager for this application context. */
    val connectivityManager: ConnectivityManager? by lazy {
        // A null result, when the service is missing or not a ConnectivityManager, makes monitors
        // publish false and skip callback registration.
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    /** Request settings used by callback registration on Android 6. */
    internal val networkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()
    }
}
