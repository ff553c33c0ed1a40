/*
 * Sends a support message through SupportService, putting the sender's email in email, the message
 * text in body and the app nickname in subject.
 */
package app.analytics

import app.api.SupportService
import app.request.RequestSendSupportMessage

class SupportRepository(
    private val supportService: SupportService
) {
    suspend fun submitSupportRequest(
        senderEmail: String,
        messageText: String,
        appNickname: String
    ) {
        val requestBody = RequestSendSupportMessage(
            email = senderEmail,
            body = messageText,
            subject = appNickname
        )
        supportService.sendSupport(requestBody)
    }
}
