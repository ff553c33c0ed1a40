/*
 * Holds one product decoded from the network and lets it travel between Android components as a
 * Parcelable. Decoding goes through ProductSerializer, which uses the companion's childSerializers
 * and the seen-mask constructor. That constructor calls checkRequired first, then fills each
 * unread optional field with its default. On the Parcelable side, writeToParcel writes the fields
 * in a fixed order, and CREATOR must read them back in exactly that order, with files sent as a
 * count followed by each DareFile.
 */
package com.torvitor.android.data.source.newtwork.response

import android.os.Parcel
import android.os.Parcelable
import app.data.AvailabilityType
import app.data.ProductSerializer
import app.data.ProductType
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Decoding is done by ProductSerializer, not a generated serializer, so the defaults for missing
 * fields come from the seen-mask constructor rather than from the property defaults alone.
 */
@Serializable(with = ProductSerializer::class)
data class Product(
    val id: Int = -1,
    val name: String,
    val type: ProductType,
    val files: List<DareFile> = emptyList(),
    val locale: String,
    val status: Int,
    val iconUrl: String = "",
    val availabilityType: AvailabilityType,
    val imageUrl: String,
    val categoryId: Int,
    val description: String,
    val filesCount: Int = -1,
    val completedFilesCount: Int = 0,
    val subscriptionRequire: Int
) : Parcelable {
    /** Builds a decoded product; bit n of [seen] is set when element n was read (ProductSerializer). */
    constructor(
        seen: Int, id: Int, name: String?, type: ProductType?, files: List<DareFile>?, locale: String?, status: Int,
        iconUrl: String?, availabilityType: AvailabilityType?, imageUrl: String?, categoryId: Int, description: String?,
        filesCount: Int, completedFilesCount: Int, subscriptionRequire: Int,
    ) : this(
        if ((checkRequired(seen) and 1) == 0) -1 else id,
        name!!, type!!,
        if ((seen and 8) == 0) emptyList() else files!!,
        locale!!, status,
        if ((seen and 0x40) == 0) "" else iconUrl!!,
        availabilityType!!, imageUrl!!, categoryId, description!!,
        if ((seen and 0x800) == 0) -1 else filesCount,
        if ((seen and 0x1000) == 0) 0 else completedFilesCount,
        subscriptionRequire,
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format: CREATOR reads the same fields in the same sequence, so
     * adding, removing or reordering a field needs the same change in both places, and enums
     * travel as their constant names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(type.name)
        // The count goes first so CREATOR knows how many DareFile records follow; for example, two
        // files write 2, then both files inline before the locale.
        dest.writeInt(files.size)
        for (file in files) {
            file.writeToParcel(dest , flags)
        }
        dest.writeString(locale)
        dest.writeInt(status)
        dest.writeString(iconUrl)
        dest.writeString(availabilityType.name)
        dest.writeString(imageUrl)
        dest.writeInt(categoryId)
        dest.writeString(description)
        dest.writeInt(filesCount)
        dest.writeInt(completedFilesCount)
        dest.writeInt(subscriptionRequire)

    }

    companion object {
        /** Serializers of elements 2 (type), 3 (files) and 7 (available); the other slots are null. */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, ProductType.serializer(), ListSerializer(DareFile.serializer()), null, null, null,
            AvailabilityType.serializer(), null, null, null, null, null, null,
        )

        /** name, type, locale, status, available, image_url, category_id, description and subscription_require are required. */
        private fun checkRequired(seen: Int): Int {
            // Every required bit must be set, so a seen mask missing only the name bit fails here
            // with a missing-field error. This check runs while id, the first argument, is
            // evaluated, so it fires before name!! or type!! could throw a NullPointerException.
            if (0x27b6 != (seen and 0x27b6)) throwMissingFieldException(seen, 0x27b6, ProductSerializer.descriptor)
            return seen
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                val id = parcel.readInt()
                val name = parcel.readString() ?: ""
                // A null string maps to "NONE", and valueOf throws IllegalArgumentException for
                // any name that is not a ProductType constant.
                val type = ProductType.valueOf(parcel.readString() ?: "NONE")
                val numberOfFile = parcel.readInt()
                val files = mutableListOf<DareFile>()
                // This reads exactly the count that writeToParcel wrote, and each DareFile
                // consumes its own fields from the parcel before the locale is read.
                repeat(numberOfFile) {
                    files.add(parcelableCreator<DareFile>().createFromParcel(parcel))
                }
                val locale = parcel.readString() ?: "en"
                val status = parcel.readInt()
                val iconUrl = parcel.readString() ?: ""
                val availabilityType = AvailabilityType.valueOf(parcel.readString() ?: "NONE")

                val imageUrl = parcel.readString() ?: ""
                val categoryId = parcel.readInt()
                val description = parcel.readString() ?: ""
                val filesCount = parcel.readInt()
                val completedFilesCount = parcel.readInt()
                val subscriptionRequire = parcel.readInt()
                return Product(
                    id,
                    name,
                    type,
                    files,
                    locale,
                    status,
                    iconUrl,
                    availabilityType,
                    imageUrl,
                    categoryId,
                    description,
                    filesCount,
                    completedFilesCount,
                    subscriptionRequire,
                )
            }

            // Used for parcel arrays of products, and every slot starts as null.
            override fun newArray(size: Int): Array<out Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
