package com.torvitor.android.data.source.newtwork.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Defaults apply only to serialization and direct construction; the parcel path always supplies
 * every field.
 */
@Serializable
data class UserProgress(
    val id: Int = 0,
    val userId: Int = 0,
    val anxiety: Int = 3,
    val generalFeel: Int = 0,
    val description: String = "",
    val date: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel; date is a Long, so it needs writeLong and readLong,
     * not the Int calls.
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
                // A null description is read back as "", so null does not survive a round trip.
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
