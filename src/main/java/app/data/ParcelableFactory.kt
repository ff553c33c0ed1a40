/*
 * Rebuilds objects of many parcelable classes from a Parcel through a single Parcelable.Creator,
 * where the integer kind fixed at construction picks the class in both createFromParcel and
 * newArray. Kinds 0 to 5, 16, 28 and the fallback read raw values positionally, so each read must
 * follow the exact byte order of the data. Kinds 6 to 12 and 17 to 26 instead read a
 * length-delimited object of id-tagged fields, looping until the end position and passing unknown
 * ids to ParcelFieldReader.skipUnknownField. Kinds 13 to 15 hand the parcel to library code, and
 * kind 27 builds a ResultReceiver around a binder. A given kind must name the same class in both
 * methods, and any kind outside 0 to 28 falls through to CTInAppNotificationButton.
 */
package app.data

import android.app.PendingIntent
import android.content.Intent
import android.media.MediaDescription
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import app.analytics3.ParcelFieldReader
import app.dispatch.Logger2
import app.displayunit.DisplayUnitType
import app.inapp.NotificationValue
import app.receiver.ResultListenerProxy
import app.receiver.ResultListenerStub
import app.receiver.iResultListener

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent
import com.clevertap.android.sdk.inapp.CTInAppNotification
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton
import com.clevertap.android.sdk.inapp.CTInAppNotificationMedia
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.DownloadCategory
import com.torvitor.android.data.source.newtwork.response.Playlist
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONException
import org.json.JSONObject

/**
 * One [Parcelable.Creator] for many parcelable classes; [kind] selects which class is read and created.
 */
class ParcelableFactory(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch consumes bytes from the current parcel position, so using the wrong kind for
     * the data shifts every later read. In the tagged branches an absent id never throws: its
     * local keeps the default set before the loop. A repeated id overwrites the earlier value, so
     * the last occurrence wins.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The read order (int, string, string) already matches the constructor's argument order,
        // so the values pass straight through.
        0 -> DownloadCategory(parcel.readInt(), parcel.readString(), parcel.readString())
        1 -> {
            // The data holds the long first, then two strings, then two ints, but the constructor
            // wants the ints first. Reading into locals keeps the data order while reordering the
            // arguments. For example, data [5L, "a", "b", 1, 2] becomes Playlist(1, 2, 5L, "a",
            // "b").
            val longValue = parcel.readLong()
            val firstString = parcel.readString()
            val secondString = parcel.readString()
            val firstInt = parcel.readInt()
            val secondInt = parcel.readInt()
            Playlist(firstInt, secondInt, longValue, firstString, secondString)
        }
        // Arguments are read left to right in data order. Both enum names go through !! and
        // valueOf, so a null string or a name that matches no constant throws instead of producing
        // null. The list is length-prefixed: an int count n, then n DareFile records read by
        // DareFile.CREATOR, so a count of 0 gives an empty list.
        2 -> Product(
            parcel.readInt(),
            parcel.readString(),
            ProductType.valueOf(parcel.readString()!!),
            List(parcel.readInt()) { DareFile.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            AvailabilityType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        // Four ints, then a string, then a long, consumed in exactly this order with no flags or
        // counts between them.
        3 -> UserProgress(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong()
        )
        // Fields are filled in data order inside a try. A failure partway through leaves the
        // earlier fields set and the later ones at the defaults of a fresh CleverTapDisplayUnit,
        // and the unit is still returned instead of the exception propagating.
        4 -> CleverTapDisplayUnit().also {
            try {
                it.O = parcel.readString()
                // readValue expects a type tag before the value, so it needs the DisplayUnitType
                // class loader to resolve the enum; the nullable cast lets a written null come
                // back as null.
                it.N = parcel.readValue(DisplayUnitType::class.java.classLoader) as DisplayUnitType?
                it.d = parcel.readString()
                // Only a flag byte of exactly 1 means a list follows. With 0 or any other value, e
                // is set to null and nothing more is read for it, so the next read is the hash
                // map.
                if (parcel.readByte().toInt() == 1) {
                    it.e = ArrayList()
                    parcel.readList(it.e, CleverTapDisplayUnitContent::class.java.classLoader)
                } else {
                    it.e = null
                }
                it.i = parcel.readHashMap(null)
                // Unlike the list flag above, any nonzero byte here means a JSON string follows.
                // That string is consumed before parsing, so a parse failure jumps to the catch
                // with the parcel already past it.
                it.w = if (parcel.readByte().toInt() != 0) JSONObject(parcel.readString()) else null
                it.v = parcel.readString()
            } catch (e: Exception) {
                // The error message overwrites whatever v was read just before and is logged, and
                // the partly filled unit is returned.
                it.v = "Error Creating Display Unit from parcel : " + e.localizedMessage
                Logger2.log("DisplayUnit : ", it.v)
            }
        }
        // Ten strings follow with no flags or counts, so the assignment order is the whole format:
        // swapping two of these lines swaps which string lands in which field.
        5 -> CleverTapDisplayUnitContent().also {
            it.Q = parcel.readString()
            it.R = parcel.readString()
            it.N = parcel.readString()
            it.O = parcel.readString()
            it.v = parcel.readString()
            it.w = parcel.readString()
            it.e = parcel.readString()
            it.P = parcel.readString()
            it.d = parcel.readString()
            it.i = parcel.readString()
        }
        6 -> {
            // the object header gives the end position; each field then starts with its own header int
            val end = ParcelFieldReader.readHeader(parcel)
            // These initial values are what the constructor receives for ids that never appear:
            // null for strings and nested objects, 0L for longs and false for the flag.
            var field2: String? = null
            var field3: String? = null
            var field4: zzno? = null
            var field7: String? = null
            var field8: zzbd? = null
            var field10: zzbd? = null
            var field12: zzbd? = null
            var field5 = 0L
            var field9 = 0L
            var field11 = 0L
            var field6 = false
            // Each pass reads one header int. Its low 16 bits (header and 65535) are the field id,
            // so a header of 0x00080005 gives id 5, and the full header is passed on to the
            // matching reader.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Ids 2 to 12 are handled. Id 1, or any id above 12, goes to skipUnknownField, so
                // the loop carries on instead of failing.
                when (header and 65535) {
                    2 -> field2 = ParcelFieldReader.readString(parcel, header)
                    3 -> field3 = ParcelFieldReader.readString(parcel, header)
                    // Nested objects are decoded through the given CREATOR, and the cast to a
                    // nullable type lets a null result through.
                    4 -> field4 = ParcelFieldReader.readParcelable(parcel, header, zzno.CREATOR) as zzno?
                    5 -> field5 = ParcelFieldReader.readLong(parcel, header)
                    6 -> field6 = ParcelFieldReader.readBoolean(parcel, header)
                    7 -> field7 = ParcelFieldReader.readString(parcel, header)
                    8 -> field8 = ParcelFieldReader.readParcelable(parcel, header, zzbd.CREATOR) as zzbd?
                    9 -> field9 = ParcelFieldReader.readLong(parcel, header)
                    10 -> field10 = ParcelFieldReader.readParcelable(parcel, header, zzbd.CREATOR) as zzbd?
                    11 -> field11 = ParcelFieldReader.readLong(parcel, header)
                    12 -> field12 = ParcelFieldReader.readParcelable(parcel, header, zzbd.CREATOR) as zzbd?
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            // This runs once the position has reached end, and only afterwards is the object
            // constructed from the collected locals.
            ParcelFieldReader.finish(parcel, end)
            // Arguments are passed in ascending id order, from 2 to 12.
            zzae(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12)
        }
        7 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                if ((header and 65535).toChar() != '\u0001') {
                    ParcelFieldReader.skipUnknownField(parcel, header)
                } else {
                    bundle = ParcelFieldReader.readBundle(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            zzaj(bundle)
        }
        8 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // This follows the same pattern as kind 7, but the bundle sits at id 2 and id 1 is
                // skipped here.
                if ((header and 65535).toChar() != '\u0002') {
                    ParcelFieldReader.skipUnknownField(parcel, header)
                } else {
                    bundle = ParcelFieldReader.readBundle(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            zzbc(bundle)
        }
        9 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field2: String? = null
            var field3: zzbc? = null
            var field4: String? = null
            var field5 = 0L
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Ids 2 to 5 map to the four constructor arguments in order. If they are absent,
                // the arguments are null, null, null and 0L.
                when (header and 65535) {
                    2 -> field2 = ParcelFieldReader.readString(parcel, header)
                    3 -> field3 = ParcelFieldReader.readParcelable(parcel, header, zzbc.CREATOR) as zzbc?
                    4 -> field4 = ParcelFieldReader.readString(parcel, header)
                    5 -> field5 = ParcelFieldReader.readLong(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            zzbd(field2, field3, field4, field5)
        }
        10 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1: String? = null
            var field2 = 0L
            var field3 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Ids start at 1 in this kind, and absent ids leave null, 0L and 0.
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readString(parcel, header)
                    2 -> field2 = ParcelFieldReader.readLong(parcel, header)
                    3 -> field3 = ParcelFieldReader.readInt(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            zzmu(field1, field2, field3)
        }
        11 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            // Not every default is zero: ids 9 and 16 default to true, id 11 to -2147483648L (the
            // smallest Int widened to Long), id 30 to 100, and ids 25, 26, 31 and 36 to empty
            // strings. An object that lacks these ids still gets those values.
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var field6 = 0L
            var field7 = 0L
            var field8: String? = null
            var field9 = true
            var field10 = false
            var field11 = -2147483648L
            var field12: String? = null
            var field13 = 0L
            var field14 = 0L
            var field15 = 0
            var field16 = true
            var field18 = false
            var field19: String? = null
            var field21: Boolean? = null
            var field22 = 0L
            var field23: ArrayList<String>? = null
            var field24: String? = null
            var field25: String? = ""
            var field26: String? = ""
            var field27: String? = null
            var field28 = false
            var field29 = 0L
            var field30 = 100
            var field31: String? = ""
            var field32 = 0
            var field34 = 0L
            var field35: String? = null
            var field36: String? = ""
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Ids 1, 17, 20 and 33 have no branch and are skipped, as is any id above 36.
                when (header and 65535) {
                    2 -> field2 = ParcelFieldReader.readString(parcel, header)
                    3 -> field3 = ParcelFieldReader.readString(parcel, header)
                    4 -> field4 = ParcelFieldReader.readString(parcel, header)
                    5 -> field5 = ParcelFieldReader.readString(parcel, header)
                    6 -> field6 = ParcelFieldReader.readLong(parcel, header)
                    7 -> field7 = ParcelFieldReader.readLong(parcel, header)
                    8 -> field8 = ParcelFieldReader.readString(parcel, header)
                    9 -> field9 = ParcelFieldReader.readBoolean(parcel, header)
                    10 -> field10 = ParcelFieldReader.readBoolean(parcel, header)
                    11 -> field11 = ParcelFieldReader.readLong(parcel, header)
                    12 -> field12 = ParcelFieldReader.readString(parcel, header)
                    13 -> field13 = ParcelFieldReader.readLong(parcel, header)
                    14 -> field14 = ParcelFieldReader.readLong(parcel, header)
                    15 -> field15 = ParcelFieldReader.readInt(parcel, header)
                    16 -> field16 = ParcelFieldReader.readBoolean(parcel, header)
                    18 -> field18 = ParcelFieldReader.readBoolean(parcel, header)
                    19 -> field19 = ParcelFieldReader.readString(parcel, header)
                    // Id 21 is read as a nullable Boolean, so when it is absent it stays null
                    // rather than false.
                    21 -> field21 = ParcelFieldReader.readBooleanObject(parcel, header)
                    22 -> field22 = ParcelFieldReader.readLong(parcel, header)
                    23 -> field23 = ParcelFieldReader.readTypedList(parcel, header)
                    24 -> field24 = ParcelFieldReader.readString(parcel, header)
                    25 -> field25 = ParcelFieldReader.readString(parcel, header)
                    26 -> field26 = ParcelFieldReader.readString(parcel, header)
                    27 -> field27 = ParcelFieldReader.readString(parcel, header)
                    28 -> field28 = ParcelFieldReader.readBoolean(parcel, header)
                    29 -> field29 = ParcelFieldReader.readLong(parcel, header)
                    30 -> field30 = ParcelFieldReader.readInt(parcel, header)
                    31 -> field31 = ParcelFieldReader.readString(parcel, header)
                    32 -> field32 = ParcelFieldReader.readInt(parcel, header)
                    34 -> field34 = ParcelFieldReader.readLong(parcel, header)
                    35 -> field35 = ParcelFieldReader.readString(parcel, header)
                    36 -> field36 = ParcelFieldReader.readString(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // The 32 collected values go in ascending id order, leaving out the ids that have no
            // branch.
            zzo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36)
        }
        12 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field2: String? = null
            var field4: Long? = null
            var field5: Float? = null
            var field6: String? = null
            var field7: String? = null
            var field8: Double? = null
            var field3 = 0L
            // Ids 1 and 3 default to 0, while the optional numbers at ids 4, 5 and 8 default to
            // null.
            var field1 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readInt(parcel, header)
                    2 -> field2 = ParcelFieldReader.readString(parcel, header)
                    3 -> field3 = ParcelFieldReader.readLong(parcel, header)
                    // Optional numbers depend on the field size. A size of zero leaves field4
                    // null; any other size is first checked by assertSize against 8 bytes, and
                    // then the long is read directly from the parcel.
                    4 -> {
                        val size = ParcelFieldReader.readSize(parcel, header)
                        if (size == 0) {
                            field4 = null
                        } else {
                            ParcelFieldReader.assertSize(parcel, size, 8)
                            field4 = parcel.readLong()
                        }
                    }
                    // The same null-by-size rule applies here, with a 4-byte width for the float.
                    5 -> {
                        val size = ParcelFieldReader.readSize(parcel, header)
                        if (size == 0) {
                            field5 = null
                        } else {
                            ParcelFieldReader.assertSize(parcel, size, 4)
                            field5 = parcel.readFloat()
                        }
                    }
                    6 -> field6 = ParcelFieldReader.readString(parcel, header)
                    7 -> field7 = ParcelFieldReader.readString(parcel, header)
                    // The same rule again, with an 8-byte width for the double.
                    8 -> {
                        val size = ParcelFieldReader.readSize(parcel, header)
                        if (size == 0) {
                            field8 = null
                        } else {
                            ParcelFieldReader.assertSize(parcel, size, 8)
                            field8 = parcel.readDouble()
                        }
                    }
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // Constructor order is id order, from 1 to 8.
            zzno(field1, field2, field3, field4, field5, field6, field7, field8)
        }
        // Kinds 13 and 15 pass the parcel to the library's own parcel constructors, which consume
        // their own bytes.
        13 -> MediaBrowserCompat.MediaItem(parcel)
        // The platform MediaDescription is read with its own CREATOR, and the value returned by
        // MediaDescriptionCompat.a for it is the object produced.
        14 -> MediaDescriptionCompat.a(MediaDescription.CREATOR.createFromParcel(parcel))
        15 -> MediaMetadataCompat(parcel)
        // An int is read and then a float, and they are passed in that order.
        16 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        17 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1 = 0
            var field2 = 0
            var intent: Intent? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // Ids 1 and 2 are ints and id 3 is an Intent decoded with Intent.CREATOR. Absent
                // ids give 0, 0 and null.
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readInt(parcel, header)
                    2 -> field2 = ParcelFieldReader.readInt(parcel, header)
                    3 -> intent = ParcelFieldReader.readParcelable(parcel, header, Intent.CREATOR) as Intent?
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            zaa(field1, field2, intent)
        }
        18 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field2: String? = null
            var field1: ArrayList<String>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readTypedList(parcel, header)
                    2 -> field2 = ParcelFieldReader.readString(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // The argument order is swapped: the string from id 2 comes first and the list from id
            // 1 second.
            zag(field2, field1)
        }
        19 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1 = 0
            var field2: zat? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readInt(parcel, header)
                    2 -> field2 = ParcelFieldReader.readParcelable(parcel, header, zat.CREATOR) as zat?
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // The int from id 1 and the nested zat from id 2 are passed in id order, defaulting to
            // 0 and null.
            zai(field1, field2)
        }
        20 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1 = 0
            var connectionResult: ConnectionResult? = null
            var field3: zav? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readInt(parcel, header)
                    2 -> connectionResult = ParcelFieldReader.readParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                    3 -> field3 = ParcelFieldReader.readParcelable(parcel, header, zav.CREATOR) as zav?
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // A ConnectionResult at id 2 is decoded through ConnectionResult.CREATOR and placed
            // between the int from id 1 and the zav from id 3.
            zak(field1, connectionResult, field3)
        }
        21 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1 = 0
            var pendingIntent: PendingIntent? = null
            var field2 = 0
            var field4: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readInt(parcel, header)
                    2 -> field2 = ParcelFieldReader.readInt(parcel, header)
                    3 -> pendingIntent = ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    4 -> field4 = ParcelFieldReader.readString(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // Ids 1 to 4 are passed in constructor order; the PendingIntent at id 3 is decoded by
            // PendingIntent.CREATOR.
            ConnectionResult(field1, field2, pendingIntent, field4)
        }
        22 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1: String? = null
            var field2 = 0
            // field3 defaults to -1L, not 0, when id 3 is absent.
            var field3 = -1L
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readString(parcel, header)
                    2 -> field2 = ParcelFieldReader.readInt(parcel, header)
                    3 -> field3 = ParcelFieldReader.readLong(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // The long from id 3 goes before the int from id 2. For example, ids {1:"x", 2:4, 3:7}
            // give Feature("x", 7L, 4).
            Feature(field1, field3, field2)
        }
        23 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1: String? = null
            var binder: IBinder? = null
            var field2 = false
            var field3 = false
            var field5 = false
            var field6 = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readString(parcel, header)
                    2 -> field2 = ParcelFieldReader.readBoolean(parcel, header)
                    3 -> field3 = ParcelFieldReader.readBoolean(parcel, header)
                    // Id 4 is a binder read by readBinder, and it takes the fourth constructor
                    // slot after ids 1 to 3.
                    4 -> binder = ParcelFieldReader.readBinder(parcel, header)
                    5 -> field5 = ParcelFieldReader.readBoolean(parcel, header)
                    6 -> field6 = ParcelFieldReader.readBoolean(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // The name is fully qualified because the zzo imported above from the measurement
            // package has the same simple name.
            com.google.android.gms.common.zzo(field1, field2, field3, binder, field5, field6)
        }
        24 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field2: String? = null
            var field1 = false
            var field3 = 0
            var field4 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readBoolean(parcel, header)
                    2 -> field2 = ParcelFieldReader.readString(parcel, header)
                    3 -> field3 = ParcelFieldReader.readInt(parcel, header)
                    4 -> field4 = ParcelFieldReader.readInt(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            // The order is rearranged: ids 3 and 4 first, then the string from id 2, then the
            // boolean from id 1. For example, {1:true, 2:"s", 3:5, 4:6} gives zzq(5, 6, "s",
            // true).
            zzq(field3, field4, field2, field1)
        }
        25 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var field1: String? = null
            var field3 = false
            var field4 = false
            var binder: IBinder? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 65535) {
                    1 -> field1 = ParcelFieldReader.readString(parcel, header)
                    // In this kind the binder is id 2 and the booleans are ids 3 and 4. Unlike
                    // kind 23, there is no branch for id 5 or 6.
                    2 -> binder = ParcelFieldReader.readBinder(parcel, header)
                    3 -> field3 = ParcelFieldReader.readBoolean(parcel, header)
                    4 -> field4 = ParcelFieldReader.readBoolean(parcel, header)
                    else -> ParcelFieldReader.skipUnknownField(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            zzs(field1, binder, field3, field4)
        }
        26 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // As in kind 8, only id 2 carries the bundle, so without it RemoteMessage receives
                // null.
                if ((header and 65535).toChar() != '\u0002') {
                    ParcelFieldReader.skipUnknownField(parcel, header)
                } else {
                    bundle = ParcelFieldReader.readBundle(parcel, header)
                }
            }
            ParcelFieldReader.finish(parcel, end)
            RemoteMessage(bundle)
        }
        27 -> {
            val resultReceiver = ResultReceiver()
            // A null binder skips the lookup below and leaves the listener null.
            val readStrongBinder = parcel.readStrongBinder()
            // value is not used
            @Suppress("UNUSED_VARIABLE")
            val stubCode = ResultListenerStub.TRANSACTION_CODE
            var listener: iResultListener? = null
            if (readStrongBinder != null) {
                // queryLocalInterface returns the local object when the binder lives in this
                // process and implements the descriptor's interface. When it returns null or an
                // object of another type, a ResultListenerProxy holding the raw binder is used
                // instead.
                val queryLocalInterface = readStrongBinder.queryLocalInterface(iResultListener.DESCRIPTOR)
                listener = if (queryLocalInterface != null && queryLocalInterface is iResultListener) {
                    queryLocalInterface
                } else {
                    ResultListenerProxy().also { it.binder = readStrongBinder }
                }
            }
            resultReceiver.d = listener
            resultReceiver
        }
        // Before the try, N and h0 get empty lists and v0 and w0 get false, so these values hold
        // even when reading stops early.
        28 -> CTInAppNotification().also {
            it.N = ArrayList()
            it.h0 = ArrayList()
            it.v0 = false
            it.w0 = false
            // Everything is read in one fixed order. A JSONException from any JSON field ends
            // reading at that point and is caught below, leaving the remaining fields at their
            // defaults and the values set just above, and the notification is still returned.
            try {
                it.Y = parcel.readString()
                it.O = parcel.readString()
                it.Z = parcel.readValue(NotificationValue::class.java.classLoader) as NotificationValue?
                it.X = parcel.readString()
                // Each boolean is one byte, and any nonzero value reads as true.
                it.T = parcel.readByte().toInt() != 0
                it.l0 = parcel.readByte().toInt() != 0
                it.R = parcel.readByte().toInt() != 0
                it.g0 = parcel.readInt()
                it.q0 = parcel.readInt()
                it.p0 = parcel.readInt()
                it.k0 = parcel.readValue(Char::class.java.classLoader) as Char?
                it.U = parcel.readInt()
                it.V = parcel.readInt()
                it.t0 = parcel.readInt()
                it.u0 = parcel.readInt()
                // Each JSON field is a flag byte, followed by a string parsed into a JSONObject
                // only when the flag is nonzero; a zero flag gives null and reads nothing more.
                it.e0 = if (parcel.readByte().toInt() == 0) null else JSONObject(parcel.readString())
                it.S = parcel.readString()
                it.P = if (parcel.readByte().toInt() == 0) null else JSONObject(parcel.readString())
                it.i = if (parcel.readByte().toInt() == 0) null else JSONObject(parcel.readString())
                it.r0 = parcel.readString()
                it.n0 = parcel.readString()
                it.o0 = parcel.readString()
                it.v = parcel.readString()
                it.i0 = parcel.readString()
                it.j0 = parcel.readString()
                // Each of the two typed lists has its own try that swallows any Throwable. A
                // failure keeps the empty list set earlier, and reading continues with the next
                // field from wherever the parcel position then stands.
                try {
                    it.N = parcel.createTypedArrayList(CTInAppNotificationButton.CREATOR)
                } catch (ignored: Throwable) {
                }
                try {
                    it.h0 = parcel.createTypedArrayList(CTInAppNotificationMedia.CREATOR)
                } catch (ignored: Throwable) {
                }
                it.W = parcel.readByte().toInt() != 0
                it.w = parcel.readInt()
                it.c0 = parcel.readByte().toInt() != 0
                it.Q = parcel.readString()
                it.d0 = parcel.readByte().toInt() != 0
                it.b0 = parcel.readByte().toInt() != 0
                it.a0 = parcel.readByte().toInt() != 0
                it.v0 = parcel.readByte().toInt() != 0
                it.w0 = parcel.readByte().toInt() != 0
                it.f0 = parcel.readString()
                it.e = parcel.readString()
                it.m0 = parcel.readLong()
            } catch (ignored: JSONException) {
            }
        }
        else -> CTInAppNotificationButton().also {
            // This branch is reached for kind 29 and above and for negative kinds alike. Seven
            // strings come first in this fixed order, then a boolean byte that is true for any
            // nonzero value.
            it.P = parcel.readString()
            it.Q = parcel.readString()
            it.e = parcel.readString()
            it.d = parcel.readString()
            it.i = parcel.readString()
            it.v = parcel.readString()
            it.R = parcel.readString()
            it.S = parcel.readByte().toInt() != 0
            // A parse failure is printed and swallowed. readString has already consumed the string
            // before JSONObject throws, so the reads of w and O that follow stay aligned.
            try {
                it.N = if (parcel.readByte().toInt() == 0) null else JSONObject(parcel.readString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            it.w = parcel.readString()
            it.O = parcel.readHashMap(null)
        }
    }

    /**
     * Builds a null-filled array whose element class matches what createFromParcel returns for the
     * same kind, with the same fallback for unknown kinds. The unchecked cast works because a JVM
     * reference array of any element class is also an array of Any. For example, kind 0 with size
     * 3 gives a DownloadCategory array of three nulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<DownloadCategory>(size)
        1 -> arrayOfNulls<Playlist>(size)
        2 -> arrayOfNulls<Product>(size)
        3 -> arrayOfNulls<UserProgress>(size)
        4 -> arrayOfNulls<CleverTapDisplayUnit>(size)
        5 -> arrayOfNulls<CleverTapDisplayUnitContent>(size)
        6 -> arrayOfNulls<zzae>(size)
        7 -> arrayOfNulls<zzaj>(size)
        8 -> arrayOfNulls<zzbc>(size)
        9 -> arrayOfNulls<zzbd>(size)
        10 -> arrayOfNulls<zzmu>(size)
        11 -> arrayOfNulls<zzo>(size)
        12 -> arrayOfNulls<zzno>(size)
        13 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        14 -> arrayOfNulls<MediaDescriptionCompat>(size)
        15 -> arrayOfNulls<MediaMetadataCompat>(size)
        16 -> arrayOfNulls<RatingCompat>(size)
        17 -> arrayOfNulls<zaa>(size)
        18 -> arrayOfNulls<zag>(size)
        19 -> arrayOfNulls<zai>(size)
        20 -> arrayOfNulls<zak>(size)
        21 -> arrayOfNulls<ConnectionResult>(size)
        22 -> arrayOfNulls<Feature>(size)
        23 -> arrayOfNulls<com.google.android.gms.common.zzo>(size)
        24 -> arrayOfNulls<zzq>(size)
        25 -> arrayOfNulls<zzs>(size)
        26 -> arrayOfNulls<RemoteMessage>(size)
        27 -> arrayOfNulls<ResultReceiver>(size)
        28 -> arrayOfNulls<CTInAppNotification>(size)
        else -> arrayOfNulls<CTInAppNotificationButton>(size)
    } as Array<Any?>
}
