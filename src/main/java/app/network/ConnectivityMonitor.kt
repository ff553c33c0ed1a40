/*
 * Reports whether a network has validated internet access into a callback-flow producer. run first
 * sends a value for the current active network, then registers a ConnectivityCallback for later
 * changes, and finally suspends until the flow closes, when it unregisters that callback.
 * sendInternetStatus lives in the companion so the callback class computes status the same way as
 * the initial check.
 */
package app.network

import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.util.awaitChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Owns one network callback registration and its active-network observation lifecycle.
 *
 * @property observer network manager abstraction used by this monitor session.
 * @property producer callback-flow producer for the owning network updates flow.
 */
internal class ConnectivityMonitor(
    private val observer: NetworkObserver,
    private val producer: ProducerScope<Boolean>,
) {
    suspend fun run() {
        val manager = observer.connectivityManager
        val activeNetwork = manager?.activeNetwork
        // A missing manager or no active network still yields an initial false, so collectors get
        // a value before any callback fires.
        if (manager == null || activeNetwork == null) {
            producer.awaitChannelResult(false)
        } else {
            sendInternetStatus(observer, producer, activeNetwork)
        }
        val callback = ConnectivityCallback(observer, producer)
        // Only API level 23 registers with networkRequest, which requires the validated
        // capability; every other level tracks the default network instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            observer.connectivityManager?.registerNetworkCallback(observer.networkRequest, callback)
        } else {
            observer.connectivityManager?.registerDefaultNetworkCallback(callback)
        }
        // callbackFlow needs awaitClose to keep the producer open. Unregistering here ties the
        // callback's lifetime to collection.
        producer.awaitClose {
            observer.connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    companion object {
        fun sendInternetStatus(
            observer: NetworkObserver,
            producer: ProducerScope<Boolean>,
            network: Network,
        ) {
            val manager = observer.connectivityManager
            // True only if the manager exists, returns capabilities for this network, and they
            // include validated. Any null in that chain gives false, as does a connected but
            // unvalidated network.
            val hasInternet = manager
                ?.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: false

            producer.awaitChannelResult(hasInternet)
        }
    }
}
