/*
 * Maps Profile to and from six optional elements; the first two are inherited from PlatformId and
 * the other four are declared on Profile. serialize hands the inherited pair to
 * PlatformId.writeSelf before writing its own four. Each of those four is skipped when it equals
 * its default, unless the format encodes defaults. deserialize collects all six with a presence
 * mask and passes them to Profile's mask constructor, which substitutes defaults for the fields
 * that were missing.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import app.request.PlatformId
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProfileSerializer : GeneratedSerializer<Profile> {
    /**
     * Every element is optional, so an empty object decodes to a Profile with empty strings and
     * LoginType.Email. In that case both ids reach PlatformId as null with mask 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.Profile", this, 6).apply {
            addElement("platform_id", true)
            addElement("apple_id", true)
            addElement("email", true)
            addElement("first_name", true)
            addElement("last_name", true)
            addElement("login_type", true)
        }

    /**
     * Entry 5 relies on Profile.childSerializers[5] being non-null, and Profile's companion sets
     * it to the LoginType serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            Profile.childSerializers[5]!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: Profile) {
        val output = encoder.beginStructure(descriptor)
        // Writes the inherited platform_id and apple_id elements
        PlatformId.writeSelf(value, output, descriptor)
        // The skip values checked here match the defaults Profile's constructor substitutes, so a
        // skipped field decodes back to the same value. A Profile whose only non-default field is
        // email "x" writes just that element plus whatever writeSelf emits.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.email != "") {
            output.encodeStringElement(descriptor, 2, value.email)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.firstName != "") {
            output.encodeStringElement(descriptor, 3, value.firstName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.lastName != "") {
            output.encodeStringElement(descriptor, 4, value.lastName)
        }
        // LoginType.Email is the default, so a profile with any other login type always writes
        // login_type.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.loginType != LoginType.Email) {
            output.encodeSerializableElement(
                descriptor,
                5,
                Profile.childSerializers[5] as KSerializer<LoginType>,
                value.loginType
            )
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Profile {
        val input = decoder.beginStructure(descriptor)
        val serialTypes = Profile.childSerializers
        // One bit per element that was present in the input
        var bitMask0 = 0
        // platformId and appleId are read here as plain strings and reach PlatformId only through
        // Profile's constructor.
        var platformId: String? = null
        var appleId: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var loginType: LoginType? = null
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    platformId = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    appleId = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    email = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    firstName = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    lastName = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    // The earlier loginType is passed as previousValue, so a repeated login_type
                    // goes through the decoder's update rules.
                    loginType = input.decodeSerializableElement(
                        descriptor, 5,
                        serialTypes[5] as KSerializer<LoginType>, loginType
                    )
                    bitMask0 = bitMask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Argument order is the mask, the two ids, then elements 2 to 5, matching Profile's
        // constructor.
        return Profile(
            bitMask0,
            platformId,
            appleId,
            email,
            firstName,
            lastName,
            loginType
        )
    }
}
