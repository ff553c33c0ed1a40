/*
 * Delivers Firebase messaging intents to ClevertapMessagingService as the system would, and checks
 * what CleverTap's push client does with them. deliver first resolves the service by the intent's
 * action through the manifest, so a test fails unless exactly this class answers that action; it
 * then creates the service and starts it with the intent. One test checks that a push is recorded
 * by the push handler and posted as a notification. The other checks that a new token is kept as
 * the FCM token.
 */
package com.torvitor.android.data.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushsdk.PushClient
import pushtype.PushType

/** Pushes as Firebase delivers them to the registered service, handed to CleverTap's push client. */
@RunWith(RobolectricTestRunner::class)
class ClevertapMessagingServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun deliver(intent: Intent) {
        // The service is found as the system finds it: by the messaging action in the manifest.
        val resolved = context.packageManager.queryIntentServices(Intent(intent.action).setPackage(context.packageName), 0)
        assertEquals(ClevertapMessagingService::class.java.name, resolved.single().serviceInfo.name)
        // startCommand hands the intent over as a started command, with flags 0 and start id 1.
        Robolectric.buildService(ClevertapMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aCleverTapPushIsShownAsANotification() {
        deliver(
            Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("wzrk_pn", "true").putExtra("nt", "New dare").putExtra("nm", "Ten calm minutes")
                .putExtra("from", "1234")
        )

        // The last push received still carries the extras as they were sent.
        val received = PushClient.getInstance(context)!!.coreState.pushHandler.receivedPushes.last()
        assertEquals("Ten calm minutes", received.getString("nm"))
        // Exactly one notification must be posted; its title and text come from the push's extras.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New dare", shadowOf(posted).contentTitle)
        assertEquals("Ten calm minutes", shadowOf(posted).contentText)
    }

    @Test
    fun aNewTokenIsPassedToCleverTapAsAnFcmToken() {
        // The token intent bypasses deliver, so the service is started with it directly.
        Robolectric.buildService(ClevertapMessagingService::class.java, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
            .create().startCommand(0, 1)

        assertEquals("fcm-token-1", PushClient.getInstance(context)!!.coreState.tokenHandler.getToken(PushType.FCM))
    }
}
