/*
 * Models a category from a network response that can be decoded through CategorySerializer and
 * passed between Android components as a Parcelable. The secondary constructor takes a bitmask of
 * decoded elements and gives each unset optional field the primary constructor's default, after
 * the companion's check confirms the required elements are present.
 */
package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.data.CategorySerializer
import app.data.AvailabilityType
import app.data.CategoryType

/**
 * Element positions follow declaration order, from id at 0 to availabilityType at 9, and only name
 * and availabilityType lack defaults. For example, seen 0x203 keeps id, name and availabilityType,
 * and leaves description as "" and products empty.
 */
@Parcelize
@Serializable(with = CategorySerializer::class)
data class Category(
    val id: Int = -1,
    val name: String,
    val description: String = "",
    val imageUrl: String = "",
    val main: Int = -1,
    val onboarding: Int = -1,
    val order: Int = -1,
    val type: CategoryType = CategoryType.Default,
    val products: List<Product> = emptyList(),
    val availabilityType: AvailabilityType,
) : Parcelable {
    /** Builds a decoded category; bit n of [seen] is set when element n was read (CategorySerializer). */
    constructor(
        seen: Int, id: Int, name: String?, description: String?, imageUrl: String?, main: Int, onboarding: Int,
        order: Int, type: CategoryType?, products: List<*>?, availabilityType: AvailabilityType?,
    ) : this(
        if ((checkRequired(seen) and 1) == 0) -1 else id,
        name!!,
        if ((seen and 4) == 0) "" else description!!,
        if ((seen and 8) == 0) "" else imageUrl!!,
        if ((seen and 0x10) == 0) -1 else main,
        if ((seen and 0x20) == 0) -1 else onboarding,
        if ((seen and 0x40) == 0) -1 else order,
        if ((seen and 0x80) == 0) CategoryType.Default else type!!,
        if ((seen and 0x100) == 0) emptyList() else products!!.map { it as Product },
        availabilityType!!,
    )

    companion object {
        /** Element 8's serializer, the list of products; the others are written in CategorySerializer. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any?>> = arrayOf<KSerializer<*>>(
            Int.serializer(), String.serializer(), String.serializer(), String.serializer(), Int.serializer(),
            Int.serializer(), Int.serializer(), CategoryType.serializer(), ListSerializer(Product.serializer()),
            AvailabilityType.serializer(),
        ) as Array<KSerializer<Any?>>

        /** name and available have no default. */
        private fun checkRequired(seen: Int): Int {
            // Mask 0x202 covers bits 1 and 9, which are name and availabilityType, so seen 0x002
            // fails here because bit 9 is unset.
            if (0x202 != (seen and 0x202)) throwMissingFieldException(seen, 0x202, CategorySerializer.descriptor)
            // Returning seen lets the check run inside the first constructor argument, which
            // Kotlin evaluates before name!!. A missing field therefore raises
            // MissingFieldException instead of a NullPointerException.
            return seen
        }
    }
}
