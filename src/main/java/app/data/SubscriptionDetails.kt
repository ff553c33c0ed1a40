package app.data

import app.request.PlatformId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class SubscriptionDetails(val subscriber: ChallengeStatus, val subscriberType: String, val subscription: String, val subscriptionLocale: LessonStatus?, val subscriptionExpireAt: Long? = null, val subscriptionStartAt: Long? = null, val subscriptionProducts: List<SubscriptionProduct> = emptyList(), val purchases: List<PurchaseData> = emptyList()) : PlatformId() {
    companion object {
        /**
         * Only slots 8 and 9 need list serializers; the null slots are filled with fixed
         * serializers in the generated childSerializers, and the array is shared so each list
         * serializer is created once.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null, null, ArrayListSerializer(SubscriptionProductSerializer), ArrayListSerializer(PurchaseDataSerializer))
    }
}
