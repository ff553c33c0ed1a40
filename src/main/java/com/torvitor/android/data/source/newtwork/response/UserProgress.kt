/*
 * Holds a user's progress entry, which UserProgressSerializer decodes through the seen-mask
 * constructor. It is passed between Android components as a Parcelable, and writeToParcel and
 * CREATOR share one field order.
 */
package com.torvitor.android.data.source.newtwork.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.data.UserProgressSerializer

/**
 * No field is required: the seen-mask constructor only swaps unread fields for their defaults. For
 * example, seen = 0x14 keeps the decoded anxiety and description and sets id, userId, generalFeel
 * and date to 0.
 */
@Serializable(with = UserProgressSerializer::class)
data class UserProgress(
    val id: Int = 0,
    val userId: Int = 0,
    val anxiety: Int = 3,
    val generalFeel: Int = 0,
    val description: String = "",
    val date: Long = 0
) : Parcelable {
    /** Builds a decoded progress; a field whose bit in [seen] is unset keeps its default. */
    constructor(seen: Int, id: Int, userId: Int, anxiety: Int, generalFeel: Int, description: String?, date: Long) : this(
        if ((seen and 1) == 0) 0 else id,
        if ((seen and 2) == 0) 0 else userId,
        if ((seen and 4) == 0) 3 else anxiety,
        if ((seen and 8) == 0) 0 else generalFeel,
        if ((seen and 0x10) == 0) "" else description!!,
        if ((seen and 0x20) == 0) 0 else date,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, userId, anxiety, generalFeel, description, date must match createFromParcel
     * exactly, and date is the only long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(userId)
        dest.writeInt(anxiety)
        dest.writeInt(generalFeel)
        dest.writeString(description)
        dest.writeLong(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProgress> = object : Parcelable.Creator<UserProgress> {
            override fun createFromParcel(parcel: Parcel): UserProgress {
                val id = parcel.readInt()
                val userId = parcel.readInt()
                val anxiety = parcel.readInt()
                val generalFeel = parcel.readInt()
                // A null string becomes the empty description, which matches the property default.
                val description = parcel.readString() ?: ""
                val date = parcel.readLong()
                return UserProgress(
                    id,
                    userId,
                    anxiety,
                    generalFeel,
                    description,
                    date
                )
            }

            override fun newArray(size: Int): Array<out UserProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
