package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.data.AvailabilityType
import app.data.CategoryType

/**
 * Serializable and Parcelable at once, so every property type must support both; name and
 * availabilityType have no default, so decoding fails if either is absent.
 */
@Parcelize
@Serializable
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
) : Parcelable
