/*
 * Wraps one object of many unrelated kinds behind a single class and picks its behaviour from an
 * integer tag stored in type. Each constructor sets the tag and stores or builds the wrapped
 * object in instance. Each method casts instance to the kind it needs and forwards to it, so
 * calling a method meant for another kind fails with a ClassCastException. Methods that several
 * kinds share, such as the scrolling helpers, branch on type: 13 means a list state and any other
 * tag a pager state. The scrolling helpers also call one another, so calculateDistanceTo depends
 * on firstVisibleItemIndex and firstVisibleItemScrollOffset.
 */
package app.media.session

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.Rating
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.support.v4.media.session.u_2
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.session.legacy.MediaMetadataCompat
import androidx.media3.session.legacy.RatingCompat
import animation.AnimVector
import animation.AnimationStates
import animation.ArcSegment
import animation.DecaySpec
import animation.FloatSpec
import animation.FloatSpring
import animation.SpecSet
import animation.ThresholdSpecSet
import animation.VectorSpec
import audio.AudioAttrs
import cache.CacheValue
import cache.StrongCache
import cache.WeakCache
import callbacks.Transform
import clip.ContentUriInfo
import codec.ParamDecoding
import coil.memory.MemoryCache
import collection.LongMap
import com.google.android.gms.common.internal.TelemetryData
import com.google.firebase.messaging.h_2
import com.google.firebase.messaging.p_2
import compat.BitmapSizes
import compat.KeyValues
import content.ContentCompat
import delivery.TransportFactoryImpl
import descriptor.ClassDecl
import descriptor.ClassifierDecl
import dialog.GameAction
import dialog.UriHelper
import gesture.ScrollPriority
import graph.NeighborProvider
import http.MediaType
import http.ParamsBuilder
import http.TypeMatcher
import http.UrlEncoding
import http.ValuesBuilder
import inject.ValueProvider
import input.PointerBatch
import keys.KeyCodes
import layout.Remeasurer
import lazy.ListItemInfo
import lazy.ListState
import login.GraphResult
import login.JsonCallback
import login.SdkSettings
import measure.UnitPacking
import org.json.JSONObject
import pager.Endpoint
import pager.EndpointOptions
import pager.RemoteCall
import paging.PageItemInfo
import paging.PageMeasureResult
import paging.PageState
import params.DecodedParams
import platform.HostView
import pointer.InternalPointerEvent
import pointer.PointerChange
import pointer.PointerRecord
import pointer.PointerSample
import pointer.PositionMapper
import profile.UserProfile
import provider.QueryClient
import range.NearestRange
import reflect.DescriptorMapper
import runnables.ViewTask
import scroll.ScrollSession
import service.TelemetryClient
import service.TelemetryProxy
import sessions.SessionEvent
import snapping.ApproachResult
import snapping.ApproachSpec
import snapping.SnapAnimations
import snapping.StepCallback
import tasks.TaskSource
import text.KeyMap
import text.MappedKeyCodes
import transport.Encoding
import transport.Event
import transport.Priority
import transport.TransportFactory
import unit.UnitType
import unit.UnitValues
import java.util.Collections
import kotlin.coroutines.Continuation

/**
 * Only the interface methods that match the wrapped object's kind work on a given wrapper; the
 * others cast instance to a type it does not have.
 */
open class MultiTypeWrapper : VectorSpec, SpecSet, TypeMatcher, QueryClient, ApproachSpec, NeighborProvider,
    RemoteCall, JsonCallback, ValuesBuilder, ContentCompat,
    StrongCache, KeyMap {

    /**
     * Fixed at construction and read by calculateDistanceTo, the visible-item helpers, snapToItem
     * and toString to choose a branch.
     */
    @JvmField
    val type: Int

    /**
     * For tag 4 this is the pointer-record map that produce reads and updates on every call. One
     * such wrapper must therefore follow a single pointer stream from start to end.
     */
    @JvmField
    var instance: Any? = null

    /**
     * Stores the tag and object as given and does not check that they belong together.
     */
    constructor(type: Int, instance: Any?) {
        this.type = type
        this.instance = instance
    }

    /**
     * Returns the pixel distance from the viewport start to targetIndex. A visible item gives its
     * own measured offset. Otherwise the distance is estimated from the average visible item size,
     * or from the page size with spacing on a pager.
     */
    fun calculateDistanceTo(targetIndex: Int): Float {
        when (type) {
            13 -> {
                val layoutInfo = (instance as ListState).layoutInfo()
                // With no visible items there is nothing to measure or average, so the result is
                // 0.
                if (!layoutInfo.visibleItemsInfo.isEmpty()) {
                    val visibleItems = layoutInfo.visibleItemsInfo
                    var found: ListItemInfo? = null
                    for (i in 0 until visibleItems.size) {
                        val item = visibleItems[i] as ListItemInfo
                        if (item.index == targetIndex) {
                            found = item
                            break
                        }
                    }
                    if (found == null) {
                        var sizeSum = 0
                        for (i in 0 until visibleItems.size) {
                            sizeSum += (visibleItems[i] as ListItemInfo).size
                        }
                        // Integer division truncates. Sizes 100, 120 and 110 sum to 330, giving
                        // 110, and spacing 10 makes 120 per item.
                        val averageSize = sizeSum / visibleItems.size + layoutInfo.mainAxisSpacing
                        // With first visible index 5, scroll offset 30 and target 9, the result is
                        // 4 * 120 - 30 = 450. A target before the first item gives a negative
                        // distance.
                        return ((targetIndex - firstVisibleItemIndex()) * averageSize).toFloat() - firstVisibleItemScrollOffset()
                    }
                    return found.offset.toFloat()
                }
                return 0.0f
            }
            else -> {
                val state = instance as PageState
                val visiblePages = state.pagerLayout().visiblePagesInfo
                var found: PageItemInfo? = null
                for (i in 0 until visiblePages.size) {
                    val page = visiblePages[i] as PageItemInfo
                    if (page.index == targetIndex) {
                        found = page
                        break
                    }
                }
                return if (found == null) {
                    // Example: current page 2, target 5, page size 300 and spacing 20 give 3 * 320
                    // = 960. If pageSizeWithSpacing is also 320 and the offset fraction is 0.25,
                    // the result is 960 - 80 = 880.
                    val pageDelta = (targetIndex - state.currentPage()).toFloat()
                    val pageSize = state.pageSize()
                    pageDelta * ((state.measureResultState.value as PageMeasureResult).pageSpacing + pageSize) -
                        (state.scrollPosition.offsetFractionState as ParcelableSnapshotMutableFloatState).floatValue * state.pageSizeWithSpacing()
                } else {
                    found.offset.toFloat()
                }
            }
        }
    }

    /**
     * Reads from the parcel's current position, so calls must match the order in which the values
     * were written. It consumes one tag byte and, for a specified unit, one float after it.
     */
    fun decodeTextUnit(): Long {
        val parcel = instance as Parcel
        val unitTag = parcel.readByte()
        // The unit type lives in the upper 32 bits of the packed value
        val unitType = if (unitTag == 1.toByte()) {
            4294967296L
        } else if (unitTag == 2.toByte()) {
            8589934592L
        } else {
            0L
        }
        // Any tag other than 1 or 2 yields 0. That returns the unspecified value without reading a
        // float, so the parcel advances by one byte only.
        if (UnitType.sameType(unitType, 0L)) {
            return UnitValues.unspecified
        }
        // Tag 1 packs the float with 1 shl 32 as its type, and tag 2 with 2 shl 32.
        return UnitPacking.pack(parcel.readFloat(), unitType)
    }

    /**
     * For tag 13 this reads the list's scroll position; any other tag reads the pager's first
     * visible page.
     */
    fun firstVisibleItemIndex(): Int = when (type) {
        13 -> (instance as ListState).position.firstIndex()
        else -> (instance as PageState).firstVisiblePage
    }

    fun firstVisibleItemScrollOffset(): Int = when (type) {
        13 -> (instance as ListState).position.scrollOffset()
        else -> (instance as PageState).firstVisiblePageOffset
    }

    fun itemCount(): Int = when (type) {
        13 -> (instance as ListState).layoutInfo().totalItemsCount
        else -> (instance as PageState).pageCount()
    }

    /**
     * The list branch returns 0 when nothing is visible. The pager branch takes the last visible
     * page with last(), which expects at least one visible page.
     */
    fun lastVisibleItemIndex(): Int = when (type) {
        13 -> {
            val lastItem = (instance as ListState).layoutInfo().visibleItemsInfo.lastOrNull() as ListItemInfo?
            lastItem?.index ?: 0
        }
        else -> ((instance as PageState).pagerLayout().visiblePagesInfo.last() as PageItemInfo).index
    }

    /**
     * Locks the wrapped set only while the view is created. The unmodifiable view is live, so
     * later changes to the set show through it.
     */
    fun asReadOnlySet(): Set<*> {
        synchronized(instance as HashSet<*>) {
            return Collections.unmodifiableSet(instance as HashSet<*>)
        }
    }

    /**
     * A null view makes this a no-op. The keyboard is hidden for the view's window token with
     * flags 0.
     */
    fun hideKeyboard() {
        val view = instance as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Fetches the factory from the provider on every call rather than keeping it. Each session
     * event is JSON-encoded and sent through a transformer that wraps this object.
     */
    fun send(sessionEvent: SessionEvent) {
        val factory = (instance as ValueProvider).get() as TransportFactory
        val encoding = Encoding("json")
        val transform = Transform(9, this)
        (factory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transform)
            .schedule(Event(null, sessionEvent, Priority.DEFAULT, null), h_2(4))
    }

    /**
     * Builds one change per sample and pairs each sample's current state with the state remembered
     * for the same pointer id. The remembered records live in the LongMap held in instance and are
     * keyed by pointer id.
     */
    fun produce(batch: PointerBatch, positionMapper: PositionMapper): InternalPointerEvent {
        val samples = batch.samples as List<*>
        val changes = LongMap(samples.size)
        for (i in 0 until samples.size) {
            val sample = samples[i] as PointerSample
            val previous = instance as LongMap
            val record = previous.get(sample.id) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no record takes its own uptime and position as the previous values,
            // with previousDown false. It therefore reads as a fresh press that has not moved.
            if (record == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                // Records keep screen coordinates. They are mapped through the host view when
                // read, so the previous position is expressed in the same space as the current
                // one.
                previousPosition = (positionMapper as HostView).screenToLocal(record.screenPosition)
                previousUptime = record.uptime
                previousDown = record.down
            }
            changes.put(
                sample.id,
                PointerChange(
                    sample.id, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown, sample.type,
                    sample.historical as ArrayList<*>, sample.scrollDelta, sample.originalPosition
                )
            )
            // A pointer that is up loses its record, so its next down starts again from the
            // no-record case.
            if (sample.down) {
                previous.put(sample.id, PointerRecord(sample.uptime, sample.screenPosition, sample.down))
            } else {
                previous.remove(sample.id)
            }
        }
        return InternalPointerEvent(changes, 0, batch)
    }

    /**
     * A key found in the MediaMetadataCompat lookup must map to 2 for a Bitmap. A key missing from
     * that lookup passes unchecked.
     */
    fun putBitmap(key: String, bitmap: Bitmap) {
        val keyType = MediaMetadataCompat.i.get(key) as Int?
        if (keyType != null && keyType != 2) {
            throw IllegalArgumentException("The " + key + " key cannot be used to put a Bitmap")
        }
        (instance as Bundle).putParcelable(key, bitmap)
    }

    /**
     * Same check as putBitmap, but a long requires 0.
     */
    fun putLong(key: String, value: Long) {
        val keyType = MediaMetadataCompat.i.get(key) as Int?
        if (keyType != null && keyType != 0) {
            throw IllegalArgumentException("The " + key + " key cannot be used to put a long")
        }
        (instance as Bundle).putLong(key, value)
    }

    /**
     * Builds the framework Rating at most once per RatingCompat. The result is stored back on the
     * rating in rating.i, and later calls reuse it without rebuilding.
     */
    fun putRating(key: String, rating: RatingCompat) {
        val keyType = MediaMetadataCompat.i.get(key) as Int?
        if (keyType != null && keyType != 3) {
            throw IllegalArgumentException("The " + key + " key cannot be used to put a Rating")
        }
        val frameworkRating: Any?
        if (rating.i == null) {
            val rated = rating.c()
            val style = rating.d
            if (rated) {
                val value = rating.e
                when (style) {
                    1 -> {
                        // A heart rating is true only when value is exactly 1.0. Any other rated
                        // value becomes a false heart.
                        rating.i = Rating.newHeartRating(style == 1 && value == 1.0f)
                        frameworkRating = rating.i
                    }
                    2 -> {
                        rating.i = Rating.newThumbRating(style == 2 && value == 1.0f)
                        frameworkRating = rating.i
                    }
                    3, 4, 5 -> {
                        // For styles 3 to 5 the style number itself is passed as the framework
                        // star style.
                        rating.i = Rating.newStarRating(style, rating.b())
                        frameworkRating = rating.i
                    }
                    6 -> {
                        rating.i = Rating.newPercentageRating(if (style != 6 || !rating.c()) -1.0f else value)
                        frameworkRating = rating.i
                    }
                    else -> frameworkRating = null
                }
            } else {
                // An unrated rating keeps its style but carries no value.
                rating.i = Rating.newUnratedRating(style)
                frameworkRating = rating.i
            }
        } else {
            frameworkRating = rating.i
        }
        (instance as Bundle).putParcelable(key, frameworkRating as Parcelable?)
    }

    /**
     * A String and a CharSequence both require 1 and are both stored with putCharSequence, so the
     * two setters fill the same slot.
     */
    fun putString(key: String, value: String) {
        val keyType = MediaMetadataCompat.i.get(key) as Int?
        if (keyType != null && keyType != 1) {
            throw IllegalArgumentException("The " + key + " key cannot be used to put a String")
        }
        (instance as Bundle).putCharSequence(key, value)
    }

    fun putText(text: CharSequence, key: String) {
        val keyType = MediaMetadataCompat.i.get(key) as Int?
        if (keyType != null && keyType != 1) {
            throw IllegalArgumentException("The " + key + " key cannot be used to put a CharSequence")
        }
        (instance as Bundle).putCharSequence(key, text)
    }

    /**
     * Runs the block as a scroll session on the pager with default priority. The call suspends
     * until the block finishes.
     */
    suspend fun scroll(block: suspend ScrollSession.() -> Unit) {
        (instance as PageState).runScroll(ScrollPriority.Default, block)
    }

    /**
     * Returns this so calls can be chained before build.
     */
    fun setUsage(usage: Int): MultiTypeWrapper {
        // Usage 16 is applied as 12
        val applied = if (usage == 16) 12 else usage
        (instance as AudioAttributes.Builder).setUsage(applied)
        return this
    }

    fun applyUsage(usage: Int): MultiTypeWrapper {
        return setUsage(usage)
    }

    /**
     * A view that neither edits text nor is in edit mode shows the keyboard for whatever the
     * window has focused. Otherwise the view first requests focus and becomes the target.
     */
    fun showKeyboard() {
        val view = instance as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        // When nothing has focus, the window's content root is used as the target.
        if (target == null) {
            target = view.rootView.findViewById<View>(android.R.id.content)
        }
        // The request is posted rather than run at once and only when the target has window focus.
        // A window without focus skips it.
        if (target != null && target.hasWindowFocus()) {
            target.post(ViewTask(10, target))
        }
    }

    /**
     * Jumps without animation. The list delegates to its own snapTo, while the pager writes its
     * scroll state directly.
     */
    fun snapToItem(index: Int, offset: Int) {
        when (type) {
            13 -> (instance as ListState).snapTo(index, offset, true)
            else -> {
                val state = instance as PageState
                // Converts pixels to a page fraction. An offset of 80 with 320 per page gives
                // 0.25.
                val fraction = offset.toFloat() / state.pageSizeWithSpacing()
                val position = state.scrollPosition
                (position.currentPageState as ParcelableSnapshotMutableIntState).intValue = index
                (position.nearestRange as NearestRange).update(index)
                (position.offsetFractionState as ParcelableSnapshotMutableFloatState).floatValue = fraction
                // Clearing the remembered key stops the next layout from re-anchoring the pager to
                // the item it last saw. The new index therefore takes effect.
                position.lastKnownKey = null
                // The remeasure request comes last, so a layout pass reads the page, range and
                // fraction that were just written. With no remeasurer attached, the next natural
                // layout applies them.
                val remeasurer = state.remeasurementState.value as Remeasurer?
                remeasurer?.remeasure()
            }
        }
    }

    /**
     * Decodes the whole builder on each call, so the entries are a fresh snapshot and not a live
     * view.
     */
    override fun entries(): Set<*> {
        return (ParamDecoding.decode(instance as ParamsBuilder) as DecodedParams).entries()
    }

    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Lookups always miss, so this strong cache level holds nothing. Stores go to the weak cache
     * in set.
     */
    override fun get(key: MemoryCache.Key): CacheValue? = null

    override fun clear() {
        (instance as ValuesBuilder).clear()
    }

    override fun close() {
        val client = instance as ContentProviderClient?
        client?.release()
    }

    /**
     * Nothing is held here, so there is nothing to trim.
     */
    override fun trim(level: Int) {}

    /**
     * The selection is fixed as "query = ?", so selectionArgs must supply exactly one value for
     * the placeholder. A missing client or a RemoteException yields null, and the exception is
     * logged.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = instance as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * The bitmap's allocation size is computed here and passed along, so the weak cache can size
     * its entries.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapSizes.allocationSize(bitmap)
        (instance as WeakCache).store(key, bitmap, extras, size)
    }

    /**
     * Maps each supertype of a class to its class declaration, replaced through the mapper when
     * the mapper has a substitute. Supertypes with no declaration, or whose original is not a
     * class, are dropped.
     */
    override fun neighbors(current: Any?): Iterable<*> {
        val descriptor: ClassifierDecl = current as ClassDecl
        val mapper = instance as DescriptorMapper
        val supertypes = descriptor.typeConstructor().supertypes()
        val result = ArrayList<ClassDecl>()
        for (supertype in supertypes) {
            val declaration = supertype.getConstructor().declaration()
            val original = declaration?.original()
            val classDecl = original as? ClassDecl
            var mapped: ClassDecl? = null
            if (classDecl != null) {
                mapped = mapper.remap(classDecl)
                if (mapped == null) {
                    mapped = classDecl
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * Ignores the index, so every dimension animates with the same spring.
     */
    override fun get(index: Int): FloatSpec = instance as FloatSpring

    /**
     * Starts a decay from value 0 at the given velocity, using the wrapped decay spec. Each step
     * is reported through onStep.
     */
    override suspend fun approach(scope: ScrollSession, offset: Float, velocity: Float, onStep: StepCallback): ApproachResult {
        return SnapAnimations.animateDecay(
            scope, offset, AnimationStates.create(0.0f, velocity, 28), instance as DecaySpec, onStep
        )
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        (instance as p_2).i(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun isEmpty(): Boolean {
        return (instance as ValuesBuilder).isEmpty()
    }

    /**
     * Names are encoded with false and values with true before they are stored. Lookups must
     * therefore encode names the same way.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val encodedName = UrlEncoding.encodeParameter(name, false)
        val encodedValues = values.map { UrlEncoding.encodeParameter(it, true) }
        (instance as ValuesBuilder).appendAll(encodedName, encodedValues)
    }

    override fun getFlags(): Int = (instance as ContentInfo).flags

    override fun getSource(): Int = (instance as ContentInfo).source

    override fun getClip(): ClipData = (instance as ContentInfo).clip

    /**
     * The caller's content type is matched against the wrapped type, not the reverse, so a pattern
     * in the argument can accept the wrapped type.
     */
    override fun matches(contentType: MediaType): Boolean {
        return contentType.match(instance as MediaType)
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        (instance as p_2).p(initialValue, targetValue, initialVelocity)

    override fun getWrapped(): ContentInfo = instance as ContentInfo

    /**
     * Encoding the name first keeps the lookup consistent with the encoded names stored by append
     * and appendAll.
     */
    override fun contains(name: String): Boolean {
        val encodedName = UrlEncoding.encodeParameter(name, false)
        return (instance as ValuesBuilder).contains(encodedName)
    }

    override fun append(name: String, value: String) {
        val encodedName = UrlEncoding.encodeParameter(name, false)
        val encodedValue = UrlEncoding.encodeParameter(value, true)
        (instance as ValuesBuilder).append(encodedName, encodedValue)
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        (instance as p_2).t(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * Only tag 17 prints the wrapped ContentInfo. Every other tag uses the default Object form.
     */
    override fun toString(): String {
        return when (type) {
            17 -> "ContentInfoCompat{" + (instance as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Resumes the suspended caller with either the request's exception or a profile built from the
     * JSON.
     */
    override fun onCompleted(json: JSONObject?, response: GraphResult?) {
        val error = response?.error
        @Suppress("UNCHECKED_CAST")
        val continuation = instance as Continuation<UserProfile>
        if (error != null) {
            val requestError = response!!.error!!
            val exception = requestError.Q
            if (exception != null) {
                continuation.resumeWith(Result.failure(exception))
            }
        } else {
            continuation.resumeWith(
                Result.success(
                    UserProfile(
                        json?.optString("id") ?: "",
                        json?.optString("email") ?: "",
                        json?.optString("first_name") ?: "",
                        json?.optString("last_name") ?: ""
                    )
                )
            )
        }
    }

    /**
     * Modifier groups are tried in a fixed order: Ctrl with Shift, then Ctrl, then Shift, then
     * Alt. Only the first group that matches is checked, even when its key has no mapping.
     */
    override fun map(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        // 0 means no shortcut matched here; the wrapped mapping decides then
        var command = 0
        if (shiftPressed && event.isCtrlPressed) {
            val key = KeyCodes.keyOf(event.keyCode)
            if (KeyValues.same(key, MappedKeyCodes.directionLeft)) {
                command = 35
            } else if (KeyValues.same(key, MappedKeyCodes.directionRight)) {
                command = 36
            } else if (KeyValues.same(key, MappedKeyCodes.directionUp)) {
                command = 38
            } else if (KeyValues.same(key, MappedKeyCodes.directionDown)) {
                command = 37
            }
        } else if (event.isCtrlPressed) {
            val key = KeyCodes.keyOf(event.keyCode)
            if (KeyValues.same(key, MappedKeyCodes.directionLeft)) {
                command = 4
            } else if (KeyValues.same(key, MappedKeyCodes.directionRight)) {
                command = 3
            } else if (KeyValues.same(key, MappedKeyCodes.directionUp)) {
                command = 6
            } else if (KeyValues.same(key, MappedKeyCodes.directionDown)) {
                command = 5
            } else if (KeyValues.same(key, MappedKeyCodes.keyH)) {
                command = 20
            } else if (KeyValues.same(key, MappedKeyCodes.delete)) {
                command = 23
            } else if (KeyValues.same(key, MappedKeyCodes.backspace)) {
                command = 22
            } else if (KeyValues.same(key, MappedKeyCodes.backslash)) {
                command = 43
            }
        } else if (event.isShiftPressed) {
            val key = KeyCodes.keyOf(event.keyCode)
            if (KeyValues.same(key, MappedKeyCodes.moveHome)) {
                command = 41
            } else if (KeyValues.same(key, MappedKeyCodes.moveEnd)) {
                command = 42
            }
        } else if (event.isAltPressed) {
            val key = KeyCodes.keyOf(event.keyCode)
            if (KeyValues.same(key, MappedKeyCodes.backspace)) {
                command = 24
            } else if (KeyValues.same(key, MappedKeyCodes.delete)) {
                command = 25
            }
        }
        // Ctrl with Shift and H finds no match in the first group, leaves 0 and falls through to
        // the wrapped mapping.
        return if (command == 0) (instance as KeyMap).map(event) else command
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long =
        (instance as p_2).w(initialValue, targetValue, initialVelocity)

    /**
     * Writes the interface token, then a presence flag of 0 or 1, then the telemetry data only
     * when present. The reader can therefore tell null apart from an empty value.
     */
    override fun accept(client: Any?, completion: Any?) {
        val telemetryClient = client as TelemetryClient
        val source = completion as TaskSource
        val proxy = telemetryClient.service() as TelemetryProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        val data: Parcelable? = instance as TelemetryData?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // Transaction 1, sent one-way
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws. In that case setResult is never
            // reached and the task is not completed here.
            parcel.recycle()
        }
        source.setResult(null)
    }

    /**
     * Each call builds a new set of attributes from the builder's current settings.
     */
    fun build(): AudioAttrs {
        return AudioAttrs((instance as AudioAttributes.Builder).build())
    }

    /**
     * Stores only the endpoint.
     */
    constructor(endpoint: Endpoint, options: EndpointOptions) {
        type = 6
        instance = endpoint
    }

    constructor(encodedParametersBuilder: ParamsBuilder) {
        type = 16
        instance = encodedParametersBuilder
    }

    /**
     * A null parameter bundle becomes an empty one. Game actions use a fixed authority with the
     * action followed by "/dialog/", and every other action uses the dialog authority with the
     * SDK's API version and "/dialog/" before the action.
     */
    constructor(action: String, parameters: Bundle?) {
        type = 19
        val bundle = parameters ?: Bundle()
        val gameActions = GameAction.values().map { it.rawValue }
        val uri: Uri
        if (gameActions.contains(action)) {
            uri = UriHelper.buildUri(String.format("%s", "fb.gg"), action + "/dialog/", bundle)
        } else {
            uri = UriHelper.buildUri(UriHelper.dialogAuthority(), SdkSettings.apiVersion() + "/dialog/" + action, bundle)
        }
        instance = uri
    }

    /**
     * Tags 4, 26 and 28 get a fresh map, audio builder or bundle, and tag 29 leaves instance null.
     * Every other tag gets an empty HashSet, which asReadOnlySet expects.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            4 -> instance = LongMap(null)
            26 -> instance = AudioAttributes.Builder()
            28 -> instance = Bundle()
            29 -> {}
            else -> instance = HashSet<Any?>()
        }
    }

    /**
     * Builds one row of arc segments for each interval between consecutive time points. Each row
     * pairs coordinates from values[i] with values[i + 1], so values needs one more row than there
     * are intervals.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        type = 1
        val segmentCount = timePoints.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        var lastMode = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // Requested mode 3 alternates between modes 1 and 2; unknown modes keep the previous one
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // lastMode starts at 1. The modes [3, 3, 1, 3] resolve to 2, 1, 1, 2, and mode
                    // 0 sets 3 without changing lastMode.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[i]
            // This rounds half the row length up. A row of 4 values gives 2 segments, one per x
            // and y pair.
            val count = points.size / 2 + points.size % 2
            val row = arrayOfNulls<ArcSegment>(count)
            for (j in 0 until count) {
                val k = j * 2
                row[j] = ArcSegment(
                    mode, timePoints[i], timePoints[i + 1],
                    values[i][k], values[i][k + 1], values[i + 1][k], values[i + 1][k + 1]
                )
            }
            segments[i] = row
        }
        instance = segments
    }

    constructor(transportFactoryProvider: ValueProvider) {
        type = 22
        instance = transportFactoryProvider
    }

    /**
     * Chooses between two wrappers for the same three arguments according to the SDK level.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        type = 24
        if (Build.VERSION.SDK_INT >= 25) {
            instance = ContentUriInfo(contentUri, description, linkUri)
        } else {
            instance = u_2(contentUri, description, linkUri, 17)
        }
    }

    /**
     * The client is acquired as unstable and is null when no provider matches the URI. query and
     * close both accept the null.
     */
    constructor(context: Context, uri: Uri) {
        type = 10
        instance = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Decodes Base64 with default flags into a new parcel. It rewinds to position 0 so that
     * decodeTextUnit reads from the first byte.
     */
    constructor(encoded: String) {
        type = 14
        val parcel = Parcel.obtain()
        instance = parcel
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    constructor(info: ContentInfo) {
        type = 17
        instance = info
    }

    /**
     * Without a visibility threshold, a tag-2 wrapper around a FloatSpring supplies the
     * per-dimension specs.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        type = 3
        val specs = if (visibilityThreshold != null) {
            ThresholdSpecSet(dampingRatio, stiffness, visibilityThreshold)
        } else {
            MultiTypeWrapper(dampingRatio, stiffness)
        }
        instance = p_2(specs)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        type = 2
        // Uses 0.01 as the spring's visibility threshold.
        instance = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    companion object {
        /**
         * Marked volatile, so a write from one thread is seen by reads on other threads.
         */
        @JvmField
        @Volatile
        var sInstance: MultiTypeWrapper? = null
    }
}
