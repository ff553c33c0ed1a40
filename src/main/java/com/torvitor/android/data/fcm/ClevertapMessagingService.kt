/*
 * Forwards Firebase data messages and new tokens to the push SDK client. The message data is
 * copied into a Bundle, which is parsed into a payload and also given to the SDK's push handler. A
 * notification is built only when the payload asks for one. Any throwable is caught and logged.
 */
package com.torvitor.android.data.fcm

import pushsdk.PushClient
import pushtype.PushType
import logtree.LogTree

import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ClevertapMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {

        try {
            // Messages with an empty data map are skipped entirely.
            if (message.data.isNotEmpty()) {
                val extras = Bundle()
                for ((key, value) in message.data) {
                    extras.putString(key, value)
                }
                val pushNotificationPayload = PushClient.parse(extras)
                // A null client skips only the SDK handler; the notification can still be created
                // below.
                PushClient.getInstance(this)?.let {
                    it.coreState.pushHandler.onPushReceived(extras)
                }
                val shouldShow = pushNotificationPayload.shouldShow
                if (shouldShow) {
                    PushClient.createNotification(applicationContext, extras)
                }
            }
        } catch (t: Throwable) {
            LogTree.error()
        }
    }

    override fun onNewToken(token: String) {
        // Each refreshed token is registered with the SDK as an FCM token, if a client exists.
        PushClient.getInstance(this)?.let {
            it.coreState.tokenHandler.onToken(token, PushType.FCM)
        }
    }
}
