package app.data

/**
 * Serializer for [User]; element indexes follow the order of the descriptor.
 */
object UserSerializer : Vd.C_2 {

    /**
     * The descriptor declares 25 elements, and the order of the m calls fixes each element's
     * index, so index 0 is id and index 24 is purchases. The true or false flag on each call marks
     * whether that element is optional. Elements 17 to 20 are the only ones passed false. Adding,
     * removing or reordering an entry shifts every index used in b, c, e, in User.childSerializers
     * and in the bit masks of User's decoding constructor.
     */
    val descriptor: Vd.b0_2 = Vd.b0_2("com.torvitor.android.data.source.newtwork.response.User", UserSerializer, 25).apply {
        m("id",                       true)
        m("first_name",               true)
        m("last_name",                true)
        m("email",                    true)
        m("google_id",                true)
        m("facebook_id",              true)
        m("permission_id",            true)
        m("receive_push_notifications", true)
        m("subscription_start",       true)
        m("subscription_end",         true)
        m("always_subscribed",        true)
        m("subscription_validated_at",true)
        m("last_accessed",            true)
        m("platform_id",              true)
        m("created_at",               true)
        m("updated_at",               true)
        m("login_type",               true)
        m("subscriber",               false)
        m("subscriber_type",          false)
        m("subscription",             false)
        m("subscription_locale",      false)
        m("subscription_expired_at",  true)
        m("subscription_start_at",    true)
        m("subscription_products",    true)
        m("purchases",                true)
    }

    /**
     * Returns the same descriptor instance that c and e pass to the encoder and decoder, so that
     * element indexes agree on both sides.
     */
    override fun a(): Td.g_2 = descriptor

    /**
     * Returns one serializer per element, in descriptor order. Entries wrapped by Sd.a_2.c belong
     * to the nullable properties of User. id, the names, email, login_type, subscriber,
     * subscriber_type and subscription use their serializers unwrapped.
     */
    override fun b(): Array<Rd.b_2?> {

        val serializers = User.childSerializers
        val intSerializer = Vd.J_2.a
        val stringSerializer = Vd.n0_2.a
        val googleIdSerializer = Sd.a_2.c(stringSerializer)
        val facebookIdSerializer = Sd.a_2.c(stringSerializer)
        val permissionIdSerializer = Sd.a_2.c(intSerializer)
        val receivePushNotificationsSerializer = Sd.a_2.c(intSerializer)
        val subscriptionStartSerializer = Sd.a_2.c(stringSerializer)
        val subscriptionEndSerializer = Sd.a_2.c(stringSerializer)
        val alwaysSubscribedSerializer = Sd.a_2.c(intSerializer)
        val subscriptionValidatedAtSerializer = Sd.a_2.c(stringSerializer)
        val lastAccessedSerializer = Sd.a_2.c(stringSerializer)
        val platformIdSerializer = Sd.a_2.c(intSerializer)
        val createdAtSerializer = Sd.a_2.c(stringSerializer)
        val updatedAtSerializer = Sd.a_2.c(stringSerializer)
        // subscription_locale may be null even though it is a required element, so its serializer
        // is wrapped like the other nullable ones.
        val subscriptionLocaleSerializer = Sd.a_2.c(LessonStatusHolder.serializer)
        val longSerializer = Vd.O_2.a
        val subscriptionExpireAtSerializer = Sd.a_2.c(longSerializer)
        val subscriptionStartAtSerializer = Sd.a_2.c(longSerializer)
        // The two list serializers are taken from User.childSerializers at their element indexes,
        // 23 and 24. Other slots of that array are null and must not be read here.
        val subscriptionProductsSerializer = serializers[23]
        val purchasesSerializer = serializers[24]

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
     * Writes a User. Elements 17 to 20 are always written. Every other element is skipped when it
     * still equals its constructor default, unless output.z reports that defaults must be encoded.
     */
    override fun c(encoder: Xd.s_2, obj: Any) {
        val value = obj as User
        val desc = descriptor
        // 1) Set up the encoder and descriptor
        val output = encoder.a(desc)
        val companion = User.Companion

        // 2) Primitive / nullable primitives w/ default‑checks:
        if (output.z(desc) || value.id != -1)
            // An id of -1 matches the constructor default, so such a user is written without an
            // id. On decoding, the missing id comes back as -1 again.
            output.m(0, value.id, desc)

        if (output.z(desc) || value.firstName != "")
            output.w(desc, 1, value.firstName)

        if (output.z(desc) || value.lastName != "")
            output.w(desc, 2, value.lastName)

        if (output.z(desc) || value.email != "")
            output.w(desc, 3, value.email)

        if (output.z(desc) || value.googleId != null)
            output.q(desc, 4, Vd.n0_2.a, value.googleId)

        if (output.z(desc) || value.facebookId != null)
            output.q(desc, 5, Vd.n0_2.a, value.facebookId)

        if (output.z(desc) || value.permissionId != null)
            output.q(desc, 6, Vd.J_2.a, value.permissionId)

        if (output.z(desc) || value.receivePushNotifications != null)
            output.q(desc, 7, Vd.J_2.a, value.receivePushNotifications)

        if (output.z(desc) || value.subscriptionStart != null)
            output.q(desc, 8, Vd.n0_2.a, value.subscriptionStart)

        if (output.z(desc) || value.subscriptionEnd != null)
            output.q(desc, 9, Vd.n0_2.a, value.subscriptionEnd)

        if (output.z(desc) || value.alwaysSubscribed != null)
            output.q(desc, 10, Vd.J_2.a, value.alwaysSubscribed)

        if (output.z(desc) || value.subscriptionValidatedAt != null)
            output.q(desc, 11, Vd.n0_2.a, value.subscriptionValidatedAt)

        if (output.z(desc) || value.lastAccessed != null)
            output.q(desc, 12, Vd.n0_2.a, value.lastAccessed)

        if (output.z(desc) || value.platformId != null)
            output.q(desc, 13, Vd.J_2.a, value.platformId)

        if (output.z(desc) || value.createdAt != null)
            output.q(desc, 14, Vd.n0_2.a, value.createdAt)

        if (output.z(desc) || value.updatedAt != null)
            output.q(desc, 15, Vd.n0_2.a, value.updatedAt)

        // A loginType of 0 equals its default and is left out, just as on decoding an absent
        // login_type becomes 0.
        if (output.z(desc) || value.loginType != 0)
            output.m(16, value.loginType, desc)

        // 3) Required elements, always encoded:
        output.s(desc, 17, ChallengeStatusHolder.serializer, value.subscriber)
        // subscriberType and subscription are written with no default check, even when they hold
        // "" or "Free". User's decoding constructor requires elements 17 to 20 to be present.
        output.w(desc, 18, value.subscriberType)
        output.w(desc, 19, value.subscription)
        // subscriptionLocale is written through q, which accepts null, because the property type
        // is LessonStatus?.
        output.q(desc, 20, LessonStatusHolder.serializer, value.subscriptionLocale)

        // 4) Nullable longs:
        if (output.z(desc) || value.subscriptionExpireAt != null)
            output.q(desc, 21, Vd.O_2.a, value.subscriptionExpireAt)

        if (output.z(desc) || value.subscriptionStartAt != null)
            output.q(desc, 22, Vd.O_2.a, value.subscriptionStartAt)

        val serializers = User.childSerializers

        // 5) Lists only when non‑empty or when defaults are encoded:
        if (output.z(desc) || value.subscriptionProducts != emptyList<SubscriptionProduct>())
            // The check compares by list equality, so any empty list counts as the default and is
            // skipped, not only the listOf() instance.
            output.s(desc, 23, serializers[23], value.subscriptionProducts)

        if (output.z(desc) || value.purchases != emptyList<PurchaseData>())
            output.s(desc, 24, serializers[24], value.purchases)

        // Ends the structure that encoder.a opened, after every element has been written.
        output.x(desc)
    }


    /**
     * Returns the shared array from Vd.Z_2.b rather than building one per call.
     */
    override fun d(): Array<Rd.b_2> {
        return Vd.Z_2.b
    }

    /**
     * Reads elements in any order until the decoder returns -1. Bit n of bitMask is set when
     * element n is read. User's decoding constructor uses that mask to choose between the read
     * value and the default. An index outside 0 to 24 throws Rd.n_2.
     */
    override fun e(decoder: Ud.b_2): Any {
        val desc = descriptor
        val dec  = decoder.m(desc)

        // child serializers for the two list fields
        val serializers = User.childSerializers

        // temporary holders for all 25 slots
        var id:                       Int                               = 0
        // The holders start as null or 0. Only elements whose bit is set are used by User's
        // constructor, so these placeholders never reach the built object for absent elements.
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

        var bitMask = 0
        loop@ while (true) {
            val i = dec.w(desc)
            when (i) {
                -1 -> break@loop

                0 -> { id  = dec.o(desc, 0);    bitMask = bitMask or (1 shl 0) }
                1 -> { firstName  = dec.l(desc, 1);     bitMask = bitMask or (1 shl 1) }
                2 -> { lastName  = dec.l(desc, 2);     bitMask = bitMask or (1 shl 2) }
                3 -> { email  = dec.l(desc, 3);     bitMask = bitMask or (1 shl 3) }

                4 -> {
                    // The current holder value is passed back in. If the same element appears
                    // twice, the decoder receives the earlier value, and the last read wins.
                    googleId = dec.p(
                        desc, 4,
                        Vd.n0_2.a,
                        googleId
                    ) as String?
                    bitMask = bitMask or (1 shl 4)
                }

                5 -> {
                    facebookId = dec.p(
                        desc, 5,
                        Vd.n0_2.a,
                        facebookId
                    ) as String?
                    bitMask = bitMask or (1 shl 5)
                }

                6 -> {
                    permissionId = dec.p(
                        desc, 6,
                        Vd.J_2.a,
                        permissionId
                    ) as Int?
                    bitMask = bitMask or (1 shl 6)
                }

                7 -> {
                    receivePushNotifications = dec.p(
                        desc, 7,
                        Vd.J_2.a,
                        receivePushNotifications
                    ) as Int?
                    bitMask = bitMask or (1 shl 7)
                }

                8 -> {
                    subscriptionStart = dec.p(
                        desc, 8,
                        Vd.n0_2.a,
                        subscriptionStart
                    ) as String?
                    bitMask = bitMask or (1 shl 8)
                }

                9 -> {
                    subscriptionEnd = dec.p(
                        desc, 9,
                        Vd.n0_2.a,
                        subscriptionEnd
                    ) as String?
                    bitMask = bitMask or (1 shl 9)
                }

                10 -> {
                    alwaysSubscribed = dec.p(
                        desc, 10,
                        Vd.J_2.a,
                        alwaysSubscribed
                    ) as Int?
                    bitMask = bitMask or (1 shl 10)
                }

                11 -> {
                    subscriptionValidatedAt = dec.p(
                        desc, 11,
                        Vd.n0_2.a,
                        subscriptionValidatedAt
                    ) as String?
                    bitMask = bitMask or (1 shl 11)
                }

                12 -> {
                    lastAccessed = dec.p(
                        desc, 12,
                        Vd.n0_2.a,
                        lastAccessed
                    ) as String?
                    bitMask = bitMask or (1 shl 12)
                }

                13 -> {
                    platformId = dec.p(
                        desc, 13,
                        Vd.J_2.a,
                        platformId
                    ) as Int?
                    bitMask = bitMask or (1 shl 13)
                }

                14 -> {
                    createdAt = dec.p(
                        desc, 14,
                        Vd.n0_2.a,
                        createdAt
                    ) as String?
                    bitMask = bitMask or (1 shl 14)
                }

                15 -> {
                    updatedAt = dec.p(
                        desc, 15,
                        Vd.n0_2.a,
                        updatedAt
                    ) as String?
                    bitMask = bitMask or (1 shl 15)
                }

                16 -> { loginType = dec.o(desc, 16);    bitMask = bitMask or (1 shl 16) }

                17 -> {
                    // required
                    subscriber = dec.y(
                        desc, 17,
                        ChallengeStatusHolder.serializer, subscriber
                    ) as ChallengeStatus?
                    bitMask = bitMask or (1 shl 17)
                }

                18 -> { subscriberType = dec.l(desc, 18);     bitMask = bitMask or (1 shl 18) }
                19 -> { subscription = dec.l(desc, 19);     bitMask = bitMask or (1 shl 19) }

                20 -> {
                    // required, nullable
                    subscriptionLocale = dec.p(
                        desc, 20,
                        LessonStatusHolder.serializer,
                        subscriptionLocale
                    ) as LessonStatus?
                    bitMask = bitMask or (1 shl 20)
                }

                21 -> {
                    subscriptionExpireAt = dec.p(
                        desc, 21,
                        Vd.O_2.a,
                        subscriptionExpireAt
                    ) as Long?
                    bitMask = bitMask or (1 shl 21)
                }

                22 -> {
                    subscriptionStartAt = dec.p(
                        desc, 22,
                        Vd.O_2.a,
                        subscriptionStartAt
                    ) as Long?
                    bitMask = bitMask or (1 shl 22)
                }

                23 -> {
                    // optional List<SubscriptionProduct>
                    subscriptionProducts = dec.y(
                        desc, 23,
                        serializers[23], subscriptionProducts
                    ) as List<SubscriptionProduct>?
                    bitMask = bitMask or (1 shl 23)
                }

                24 -> {
                    // optional List<PurchaseData>
                    purchases = dec.y(
                        desc, 24,
                        serializers[24], purchases
                    ) as List<PurchaseData>?
                    bitMask = bitMask or (1 shl 24)
                }

                else -> throw Rd.n_2(i)
            }
        }
        // Closes the structure before building the User. A missing required element is reported
        // later, by User's constructor through checkRequired.
        dec.x(desc)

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
