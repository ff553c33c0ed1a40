/*
 * Converts User to and from a kotlinx.serialization format element by element, using a 25-element
 * descriptor whose indexes tie together the descriptor, childSerializers, serialize and
 * deserialize. serialize writes each optional element only when it differs from the primary
 * constructor's default or the format asks for defaults, and always writes the four required
 * elements 17 to 20. deserialize reads elements in whatever order the decoder reports and records
 * each index read as a bit in a mask. It then hands the values and mask to User's secondary
 * constructor, which restores defaults and enforces the required bits. Adding or moving an element
 * means changing all four places and the mask constant in User together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [User]; element indexes follow the order of the descriptor.
 */
object UserSerializer : GeneratedSerializer<Any> {

    /**
     * The count 25 must equal the number of addElement calls below. Each call's position is the
     * element index used by every encode and decode call, and the second argument says whether the
     * element may be absent on input. The serial names are the snake_case keys on the wire.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.User", UserSerializer, 25).apply {
        addElement("id",                       true)
        addElement("first_name",               true)
        addElement("last_name",                true)
        addElement("email",                    true)
        addElement("google_id",                true)
        addElement("facebook_id",              true)
        addElement("permission_id",            true)
        addElement("receive_push_notifications", true)
        addElement("subscription_start",       true)
        addElement("subscription_end",         true)
        addElement("always_subscribed",        true)
        addElement("subscription_validated_at",true)
        addElement("last_accessed",            true)
        addElement("platform_id",              true)
        addElement("created_at",               true)
        addElement("updated_at",               true)
        addElement("login_type",               true)
        // Elements 17 through 20 are the only ones marked non-optional. serialize writes them
        // unconditionally, so output from this serializer always satisfies the check in User when
        // read back.
        addElement("subscriber",               false)
        addElement("subscriber_type",          false)
        addElement("subscription",             false)
        addElement("subscription_locale",      false)
        // The wire key here differs from the property name subscriptionExpireAt; renaming either
        // side changes which key is read and written.
        addElement("subscription_expired_at",  true)
        addElement("subscription_start_at",    true)
        addElement("subscription_products",    true)
        addElement("purchases",                true)
    }


    /**
     * Returns one serializer per descriptor index, in descriptor order. The descriptor was built
     * with this object as its generated serializer, so it can take element descriptors from this
     * array. Nullable elements are wrapped in NullableSerializer so their descriptors report
     * nullability, while id, the three name strings, login_type, subscriber_type and subscription
     * use the plain serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        val serializers = User.childSerializers
        val intSerializer = IntSerializer
        val stringSerializer = StringSerializer
        val googleIdSerializer = NullableSerializer(stringSerializer)
        val facebookIdSerializer = NullableSerializer(stringSerializer)
        val permissionIdSerializer = NullableSerializer(intSerializer)
        val receivePushNotificationsSerializer = NullableSerializer(intSerializer)
        val subscriptionStartSerializer = NullableSerializer(stringSerializer)
        val subscriptionEndSerializer = NullableSerializer(stringSerializer)
        val alwaysSubscribedSerializer = NullableSerializer(intSerializer)
        val subscriptionValidatedAtSerializer = NullableSerializer(stringSerializer)
        val lastAccessedSerializer = NullableSerializer(stringSerializer)
        val platformIdSerializer = NullableSerializer(intSerializer)
        val createdAtSerializer = NullableSerializer(stringSerializer)
        val updatedAtSerializer = NullableSerializer(stringSerializer)
        val subscriptionLocaleSerializer = NullableSerializer(LessonStatusHolder.serializer)
        val longSerializer = LongSerializer
        val subscriptionExpireAtSerializer = NullableSerializer(longSerializer)
        val subscriptionStartAtSerializer = NullableSerializer(longSerializer)
        // The !! holds because the companion array fills only slots 23 and 24; reading any other
        // slot here would throw a NullPointerException.
        val subscriptionProductsSerializer = serializers[23]!!
        val purchasesSerializer = serializers[24]!!

        // The array order must match the addElement order exactly; a swap would pair an element
        // name with the wrong serializer.
        return arrayOf(
            intSerializer,// id
            stringSerializer,// first_name
            stringSerializer,// last_name
            stringSerializer,// email
            googleIdSerializer,// google_id
            facebookIdSerializer,// facebook_id
            permissionIdSerializer,// permission_id
            receivePushNotificationsSerializer,// receive_push_notifications
            subscriptionStartSerializer,// subscription_start
            subscriptionEndSerializer,// subscription_end
            alwaysSubscribedSerializer,// always_subscribed
            subscriptionValidatedAtSerializer,// subscription_validated_at
            lastAccessedSerializer,// last_accessed
            platformIdSerializer,// platform_id
            createdAtSerializer,// created_at
            updatedAtSerializer,// updated_at
            intSerializer,// login_type
            ChallengeStatusHolder.serializer,// subscriber
            stringSerializer,// subscriber_type
            stringSerializer,// subscription
            subscriptionLocaleSerializer,// subscription_locale
            subscriptionExpireAtSerializer,// subscription_expired_at
            subscriptionStartAtSerializer,// subscription_start_at
            subscriptionProductsSerializer,// subscription_products
            purchasesSerializer// purchases
        )
    }

    /**
     * Accepts Any because the object is declared over Any, so anything but a User fails at the
     * cast with a ClassCastException. Elements are written in index order between beginStructure
     * and endStructure. Each optional element is skipped when it equals the value the primary
     * constructor would give it, unless the format's shouldEncodeElementDefault asks for defaults.
     */
    override fun serialize(encoder: Encoder, obj: Any) {
        val value = obj as User
        val desc = descriptor
        // 1) Set up the encoder and descriptor
        val output = encoder.beginStructure(desc)
        val companion = User.Companion

        // 2) Primitive / nullable primitives w/ default‑checks:
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != -1)
            output.encodeIntElement(desc, 0, value.id)

        if (output.shouldEncodeElementDefault(desc, 1) || value.firstName != "")
            output.encodeStringElement(desc, 1, value.firstName)

        if (output.shouldEncodeElementDefault(desc, 2) || value.lastName != "")
            output.encodeStringElement(desc, 2, value.lastName)

        if (output.shouldEncodeElementDefault(desc, 3) || value.email != "")
            output.encodeStringElement(desc, 3, value.email)

        // Nullable elements count null as the default, so a null googleId is omitted unless
        // defaults are encoded, in which case an explicit null is written.
        if (output.shouldEncodeElementDefault(desc, 4) || value.googleId != null)
            output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.googleId)

        if (output.shouldEncodeElementDefault(desc, 5) || value.facebookId != null)
            output.encodeNullableSerializableElement(desc, 5, StringSerializer, value.facebookId)

        if (output.shouldEncodeElementDefault(desc, 6) || value.permissionId != null)
            output.encodeNullableSerializableElement(desc, 6, IntSerializer, value.permissionId)

        if (output.shouldEncodeElementDefault(desc, 7) || value.receivePushNotifications != null)
            output.encodeNullableSerializableElement(desc, 7, IntSerializer, value.receivePushNotifications)

        if (output.shouldEncodeElementDefault(desc, 8) || value.subscriptionStart != null)
            output.encodeNullableSerializableElement(desc, 8, StringSerializer, value.subscriptionStart)

        if (output.shouldEncodeElementDefault(desc, 9) || value.subscriptionEnd != null)
            output.encodeNullableSerializableElement(desc, 9, StringSerializer, value.subscriptionEnd)

        if (output.shouldEncodeElementDefault(desc, 10) || value.alwaysSubscribed != null)
            output.encodeNullableSerializableElement(desc, 10, IntSerializer, value.alwaysSubscribed)

        if (output.shouldEncodeElementDefault(desc, 11) || value.subscriptionValidatedAt != null)
            output.encodeNullableSerializableElement(desc, 11, StringSerializer, value.subscriptionValidatedAt)

        if (output.shouldEncodeElementDefault(desc, 12) || value.lastAccessed != null)
            output.encodeNullableSerializableElement(desc, 12, StringSerializer, value.lastAccessed)

        if (output.shouldEncodeElementDefault(desc, 13) || value.platformId != null)
            output.encodeNullableSerializableElement(desc, 13, IntSerializer, value.platformId)

        if (output.shouldEncodeElementDefault(desc, 14) || value.createdAt != null)
            output.encodeNullableSerializableElement(desc, 14, StringSerializer, value.createdAt)

        if (output.shouldEncodeElementDefault(desc, 15) || value.updatedAt != null)
            output.encodeNullableSerializableElement(desc, 15, StringSerializer, value.updatedAt)

        // login_type defaults to 0, matching both the primary constructor and the decoder's
        // holder.
        if (output.shouldEncodeElementDefault(desc, 16) || value.loginType != 0)
            output.encodeIntElement(desc, 16, value.loginType)

        // 3) Required elements, always encoded:
        output.encodeSerializableElement(desc, 17, ChallengeStatusHolder.serializer, value.subscriber)
        // subscriber_type and subscription are written even when empty or equal to the primary
        // default of Free, because the decoder rejects input that lacks any of elements 17 to 20.
        output.encodeStringElement(desc, 18, value.subscriberType)
        output.encodeStringElement(desc, 19, value.subscription)
        // subscription_locale is required but nullable, so a null locale is written as an explicit
        // null rather than skipped.
        output.encodeNullableSerializableElement(desc, 20, LessonStatusHolder.serializer, value.subscriptionLocale)

        // 4) Nullable longs:
        if (output.shouldEncodeElementDefault(desc, 21) || value.subscriptionExpireAt != null)
            // Both timestamps are nullable longs with null as the default and pass through without
            // any conversion.
            output.encodeNullableSerializableElement(desc, 21, LongSerializer, value.subscriptionExpireAt)

        if (output.shouldEncodeElementDefault(desc, 22) || value.subscriptionStartAt != null)
            output.encodeNullableSerializableElement(desc, 22, LongSerializer, value.subscriptionStartAt)

        // The list serializers come from User's companion, so encoding and decoding use the same
        // instances. The casts are unchecked and rely on slots 23 and 24 holding
        // ArrayListSerializer of the matching element type.
        val serializers = User.childSerializers

        // 5) Lists only when non‑empty or when defaults are encoded:
        if (output.shouldEncodeElementDefault(desc, 23) || value.subscriptionProducts != emptyList<SubscriptionProduct>())
            // The comparison uses list equality, so any empty list, whatever its implementation,
            // counts as the default and is skipped when defaults are not encoded.
            output.encodeSerializableElement(desc, 23, serializers[23] as KSerializer<List<SubscriptionProduct>>, value.subscriptionProducts)

        if (output.shouldEncodeElementDefault(desc, 24) || value.purchases != emptyList<PurchaseData>())
            output.encodeSerializableElement(desc, 24, serializers[24] as KSerializer<List<PurchaseData>>, value.purchases)

        // Closes the structure opened by beginStructure on the same descriptor; the two calls must
        // stay paired.
        output.endStructure(desc)
    }


    /**
     * Returns the shared array from EMPTY_SERIALIZER_ARRAY rather than building one per call.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // User declares no type parameters, so an empty array is the complete answer.
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Reads elements in the order the decoder reports them, which need not be descriptor order.
     * Each value lands in a holder variable and sets its index bit in bitMask. After the loop the
     * holders and mask go to User's secondary constructor, which chooses per element between the
     * decoded value and the default. Returns Any to match GeneratedSerializer<Any>; the object
     * returned is a User.
     */
    override fun deserialize(decoder: Decoder): Any {
        val desc = descriptor
        // The composite decoder opened here is closed by endStructure after the loop and before
        // the User is built.
        val dec  = decoder.beginStructure(desc)

        // child serializers for the two list fields
        val serializers = User.childSerializers

        // temporary holders for all 25 slots
        var id:                       Int                               = 0
        // The starting null or 0 in each holder never reaches the User for an element whose bit
        // stays clear, because the secondary constructor puts the primary default there instead.
        // id, for instance, starts at 0 yet comes out as -1 when absent.
        var firstName:                String?                           = null
        var lastName:                 String?                           = null
        var email:                    String?                           = null
        var googleId:                 String?                           = null
        var facebookId:               String?                           = null
        var permissionId:             Int?                              = null
        var receivePushNotifications: Int?                              = null
        var subscriptionStart:        String?                           = null
        var subscriptionEnd:          String?                           = null
        var alwaysSubscribed:         Int?                              = null
        var subscriptionValidatedAt:  String?                           = null
        var lastAccessed:             String?                           = null
        var platformId:               Int?                              = null
        var createdAt:                String?                           = null
        var updatedAt:                String?                           = null
        var loginType:                Int                               = 0
        var subscriber:               ChallengeStatus?                  = null
        var subscriberType:           String?                           = null
        var subscription:             String?                           = null
        var subscriptionLocale:       LessonStatus?                     = null
        var subscriptionExpireAt:     Long?                             = null
        var subscriptionStartAt:      Long?                             = null
        var subscriptionProducts:     List<SubscriptionProduct>?        = null
        var purchases:                List<PurchaseData>?               = null

        // Bit i marks element index i as read; with all 25 elements present the mask reaches
        // 0x1FFFFFF.
        var bitMask = 0
        loop@ while (true) {
            // -1 means the structure is finished and ends the loop. If the decoder reports the
            // same index twice, the later value overwrites the holder and the bit stays set.
            val i = dec.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop

                // Non-null primitive and string elements use the direct element decoders, and
                // their results replace the holders outright.
                0 -> { id  = dec.decodeIntElement(desc, 0);    bitMask = bitMask or (1 shl 0) }
                1 -> { firstName  = dec.decodeStringElement(desc, 1);     bitMask = bitMask or (1 shl 1) }
                2 -> { lastName  = dec.decodeStringElement(desc, 2);     bitMask = bitMask or (1 shl 2) }
                3 -> { email  = dec.decodeStringElement(desc, 3);     bitMask = bitMask or (1 shl 3) }

                4 -> {
                    // The current holder value is passed as the previous value the decoder may
                    // use; on the first read it is null.
                    googleId = dec.decodeNullableSerializableElement(
                        desc, 4,
                        StringSerializer,
                        googleId
                    ) as String?
                    bitMask = bitMask or (1 shl 4)
                }

                5 -> {
                    facebookId = dec.decodeNullableSerializableElement(
                        desc, 5,
                        StringSerializer,
                        facebookId
                    ) as String?
                    bitMask = bitMask or (1 shl 5)
                }

                6 -> {
                    permissionId = dec.decodeNullableSerializableElement(
                        desc, 6,
                        IntSerializer,
                        permissionId
                    ) as Int?
                    bitMask = bitMask or (1 shl 6)
                }

                7 -> {
                    receivePushNotifications = dec.decodeNullableSerializableElement(
                        desc, 7,
                        IntSerializer,
                        receivePushNotifications
                    ) as Int?
                    bitMask = bitMask or (1 shl 7)
                }

                8 -> {
                    subscriptionStart = dec.decodeNullableSerializableElement(
                        desc, 8,
                        StringSerializer,
                        subscriptionStart
                    ) as String?
                    bitMask = bitMask or (1 shl 8)
                }

                9 -> {
                    subscriptionEnd = dec.decodeNullableSerializableElement(
                        desc, 9,
                        StringSerializer,
                        subscriptionEnd
                    ) as String?
                    bitMask = bitMask or (1 shl 9)
                }

                10 -> {
                    alwaysSubscribed = dec.decodeNullableSerializableElement(
                        desc, 10,
                        IntSerializer,
                        alwaysSubscribed
                    ) as Int?
                    bitMask = bitMask or (1 shl 10)
                }

                11 -> {
                    subscriptionValidatedAt = dec.decodeNullableSerializableElement(
                        desc, 11,
                        StringSerializer,
                        subscriptionValidatedAt
                    ) as String?
                    bitMask = bitMask or (1 shl 11)
                }

                12 -> {
                    lastAccessed = dec.decodeNullableSerializableElement(
                        desc, 12,
                        StringSerializer,
                        lastAccessed
                    ) as String?
                    bitMask = bitMask or (1 shl 12)
                }

                13 -> {
                    platformId = dec.decodeNullableSerializableElement(
                        desc, 13,
                        IntSerializer,
                        platformId
                    ) as Int?
                    bitMask = bitMask or (1 shl 13)
                }

                14 -> {
                    createdAt = dec.decodeNullableSerializableElement(
                        desc, 14,
                        StringSerializer,
                        createdAt
                    ) as String?
                    bitMask = bitMask or (1 shl 14)
                }

                15 -> {
                    updatedAt = dec.decodeNullableSerializableElement(
                        desc, 15,
                        StringSerializer,
                        updatedAt
                    ) as String?
                    bitMask = bitMask or (1 shl 15)
                }

                16 -> { loginType = dec.decodeIntElement(desc, 16);    bitMask = bitMask or (1 shl 16) }

                // subscriber uses a non-nullable element call, unlike index 20. The constructor's
                // !! on it runs only after the required-bit check has passed.
                17 -> {
                    // required
                    subscriber = dec.decodeSerializableElement(
                        desc, 17,
                        ChallengeStatusHolder.serializer, subscriber
                    ) as ChallengeStatus?
                    bitMask = bitMask or (1 shl 17)
                }

                // Bits 18 and 19 set here, together with bits 17 and 20, are what let the mask
                // pass the 0x1e0000 required check in User.
                18 -> { subscriberType = dec.decodeStringElement(desc, 18);     bitMask = bitMask or (1 shl 18) }
                19 -> { subscription = dec.decodeStringElement(desc, 19);     bitMask = bitMask or (1 shl 19) }

                // An explicit null in the input still counts as read: bit 20 is set and the
                // constructor passes the null through unchanged.
                20 -> {
                    // required, nullable
                    subscriptionLocale = dec.decodeNullableSerializableElement(
                        desc, 20,
                        LessonStatusHolder.serializer,
                        subscriptionLocale
                    ) as LessonStatus?
                    bitMask = bitMask or (1 shl 20)
                }

                21 -> {
                    subscriptionExpireAt = dec.decodeNullableSerializableElement(
                        desc, 21,
                        LongSerializer,
                        subscriptionExpireAt
                    ) as Long?
                    bitMask = bitMask or (1 shl 21)
                }

                22 -> {
                    subscriptionStartAt = dec.decodeNullableSerializableElement(
                        desc, 22,
                        LongSerializer,
                        subscriptionStartAt
                    ) as Long?
                    bitMask = bitMask or (1 shl 22)
                }

                // Decoded with the serializer from User's companion slot 23, the same one
                // serialize uses. When the element is absent, the list becomes an empty list
                // rather than null.
                23 -> {
                    // optional List<SubscriptionProduct>
                    subscriptionProducts = dec.decodeSerializableElement(
                        desc, 23,
                        serializers[23] as KSerializer<List<SubscriptionProduct>>, subscriptionProducts
                    ) as List<SubscriptionProduct>?
                    bitMask = bitMask or (1 shl 23)
                }

                // purchases follows the same pattern with slot 24, whose element serializer is
                // PurchaseDataSerializer. Any index other than -1 and 0 to 24 reaches the else
                // branch below and aborts decoding with UnknownFieldException.
                24 -> {
                    // optional List<PurchaseData>
                    purchases = dec.decodeSerializableElement(
                        desc, 24,
                        serializers[24] as KSerializer<List<PurchaseData>>, purchases
                    ) as List<PurchaseData>?
                    bitMask = bitMask or (1 shl 24)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the User is built, so a missing-field error from the
        // constructor is raised only after the whole input object has been consumed.
        dec.endStructure(desc)

        // Arguments follow descriptor order after the mask, and the constructor checks bits 17 to
        // 20 first. For example, input carrying only the four required keys gives a mask of
        // 0x1E0000, an id of -1, empty names, and empty subscriptionProducts and purchases.
        return User(
            bitMask,
            id,
            firstName, lastName, email,
            googleId, facebookId, permissionId, receivePushNotifications, subscriptionStart, subscriptionEnd,
            alwaysSubscribed, subscriptionValidatedAt, lastAccessed, platformId, createdAt, updatedAt,
            loginType,
            subscriber, subscriberType, subscription,
            subscriptionLocale,
            subscriptionExpireAt,
            subscriptionStartAt,
            subscriptionProducts,
            purchases
        )
    }



}
