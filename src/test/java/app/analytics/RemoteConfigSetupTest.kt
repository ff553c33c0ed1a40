/*
 * Checks that a fresh RemoteConfigSetup's defaults name the subscription paywall, both in the
 * remote config and in the config store.
 */
package app.analytics

import data.PaywallType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigSetupTest {
    @Test
    fun theDefaultsNameTheSubscriptionPaywall() {
        val setup = RemoteConfigSetup()

        assertEquals("subscription", setup.remoteConfig.getString("subscription"))
        assertEquals(PaywallType.Subscription, setup.configStore.value)
    }
}
