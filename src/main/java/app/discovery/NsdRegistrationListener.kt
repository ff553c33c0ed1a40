/*
 * Reports fixingMessage through PlayerTrackAction.track when NSD registration fails or comes back
 * under a name other than the one requested; unregistration callbacks do nothing.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    private val serviceName: String,
    private val fixingMessage: String
) : NsdManager.RegistrationListener {

    /**
     * Names are compared exactly, so any rename NSD applies to settle a conflict is reported.
     */
    override fun onServiceRegistered(NsdServiceInfo: NsdServiceInfo) {
        // Registered under a different name than the one requested
        if (serviceName != NsdServiceInfo.serviceName) {
            PlayerTrackAction.track(fixingMessage)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        PlayerTrackAction.track(fixingMessage)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
