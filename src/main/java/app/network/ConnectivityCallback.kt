package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.util.awaitChannelResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Maps platform callbacks for one monitor session and publishes normalized values
 * through the owning callback-flow producer.
 *
 * @property monitor network manager abstraction used by one monitor run.
 * @property producer callback-flow producer for one monitor run.
 */
internal class ConnectivityCallback(
    private val monitor: NetworkObserver,
    private val producer: ProducerScope<Boolean>,
) : ConnectivityManager.NetworkCallback() {
    /**
     * A newly available network is reported by its validated capability, not as true, so an
     * unvalidated connection still publishes false.
     */
    override fun onAvailable(network: Network) {
        ConnectivityMonitor.sendInternetStatus(monitor, producer, network)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        ConnectivityMonitor.sendInternetStatus(monitor, producer, network)
    }

    /**
     * A network about to be lost is still re-read and may still report true until onLost arrives.
     */
    override fun onLosing(network: Network, maxMsToLive: Int) {
        ConnectivityMonitor.sendInternetStatus(monitor, producer, network)
    }

    /**
     * Loss and unavailability skip the capability lookup and always publish false.
     */
    override fun onLost(network: Network) {
        producer.awaitChannelResult(false)
    }

    override fun onUnavailable() {
        producer.awaitChannelResult(false)
    }
}
