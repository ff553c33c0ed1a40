package app.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.EmailDataRequest as SubscribeEmailItem

/**
 * Request body for an e-mail subscription.
 */
@Serializable
@SerialName("com.torvitor.android.data.repo.SubscribeEmailRequest")
data class SubscribeEmailRequest(val d: List<SubscribeEmailItem>)
