/*
 * Routes callbacks from many unrelated interfaces through one class. Each instance holds a kind
 * code and a target object, and every method casts target to the one type it needs, so an instance
 * only serves the methods that match what it was built with; other calls fail with
 * ClassCastException. Where a method name serves several cases (destroy, onPasswordReset, split),
 * kind picks the branch. The secondary constructors choose the target: a settings file, or a
 * container or main-thread handler picked by kind. The companion fans logging calls out to every
 * registered logger.
 */
package app.dispatch3

import activityresult.RegistryOwner
import analytics.EventLogger
import analytics.EventLoggerImpl
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.b_2
import binder.BinderProxy
import bytes.ByteChunk
import bytes.RopeNode
import callbacks.CallbackContract
import cancel.CancelListener
import castapi.ApiRunnable
import castapi.CastClientImpl
import castapi.CastService
import castcore.CastFeatures
import castcore.SessionRequest
import castctx.CastContextState
import castctx.CastSessionImpl
import castctx.LaunchRequest
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.cast.A0_2
import com.google.android.gms.internal.cast.K_2
import com.google.android.gms.internal.cast.a0_2
import com.google.android.gms.internal.cast.x_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.messaging.p_2
import configlog.ConfigLogger
import crashdata.EventSink
import crashdata.SettingsHelper
import destinations.CloudDestination
import encoding.PayloadEncoding
import fragments.CancelTarget
import fragments.MenuProviderEntry
import functional.Mapper
import geometry.OffsetBits
import geometry.SizeBits
import gmscommon.BaseClient
import gmscommon.Preconditions
import handlers.HandlerFactory
import ioutil.StreamUtils
import java.io.File
import java.io.FileInputStream
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Stack
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import jobs.DelayedJob
import listeners.ListenerContract
import logging.Logger2
import media.FallbackTransform
import media.FrameListener
import media.VideoRenderer
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo
import menu.TextConcat
import menuwidget.HoverListener
import menuwidget.ItemClickListener
import net.ConnectionRoute
import org.json.JSONException
import org.json.JSONObject
import prefs.FlagHolder
import productconfig.ProductConfigTags
import push.PushConstants
import push.TokenListener
import pushimpl.TokenReceiver
import recycler.BoundsCallback
import recycler.ListLayout
import recycler.ListLayoutParams
import remote.ApiCallFactory
import remote.ClientCall
import runnables.FirstFrameNotice
import settingsmodel.AppSettings
import settingsmodel.SettingsTransform
import shared.Joiner
import shared.SharedHolder
import storage.CrashDataStore
import taskutil.TaskLists
import tasks.CompletionListener
import tasks.MainExecutors
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskSource
import util.Checks
import util.SuccessHandler
import work.StatusTracker

/**
 * kind is read only in destroy, onPasswordReset, split and the secondary constructor; target is a
 * val, so what an instance can serve is fixed at construction.
 */
class MultiTypeDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : BoundsCallback, CallbackContract, EventSink, FrameListener, Mapper, CancelListener,
    TaskContinuation, CompletionListener, ListenerContract, HoverListener, MenuCallback,
    ItemClickListener, ClientCall, SuccessListener {

    /**
     * Kind 15 points target at a settings file under the store's root directory, which is the File
     * that readCachedSettings casts target to.
     */
    constructor(store: CrashDataStore) : this(15, File(store.rootDir as File, "com.crashlytics.settings.json"))

    // The kind decides which container or handler backs the target.
    constructor(kindVal: Int) : this(
        kindVal,
        when (kindVal) {
            // Kind 5 backs appendRope, 11 backs removeRoute and 25 backs setTag. Every kind not
            // listed, 9 included, gets a copy-on-write list, which split can copy as a Collection.
            5 -> Stack<Any?>()
            11 -> LinkedHashSet<Any?>()
            20 -> HandlerFactory.createHandler(Looper.getMainLooper())
            25 -> ThreadLocal<Any?>()
            else -> CopyOnWriteArrayList<Any?>()
        }
    )

    /**
     * Shrinks the draw size by the horizontal and vertical insets, then shifts the transform by
     * left and top. Example: 100x50 with left 10, top 5, right 20, bottom 5 gives 70x40 and a
     * translate of (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = target as SharedHolder
        val transform = holder.transform()
        val size = B_2.s(
            SizeBits.width(holder.getDrawSize()) - (right + left),
            SizeBits.height(holder.getDrawSize()) - (bottom + top)
        )
        // The negated >= form also rejects a NaN width or height. The check runs before
        // setDrawSize, so a rejected call leaves both size and transform untouched.
        if (!(SizeBits.width(size) >= 0.0f) || !(SizeBits.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        holder.setDrawSize(size)
        transform.translate(left, top)
    }

    override fun onPrepareActionMode(menu: MenuModel?) {
        // With no callback set, the prepare call is dropped silently.
        val callback = (target as ActionMenuView).g0
        if (callback != null) {
            callback.onPrepareActionMode(menu)
        }
    }

    override fun onActionItemClicked(menu: MenuModel?, item: MenuItem?): Boolean {
        val view = target as ActionMenuView
        // Without a popup attached, the click is reported as unhandled. The popup is expected to
        // be a dispatcher whose target is a Toolbar.
        val popup = view.l0
        if (popup != null) {
            val toolbar = (popup as MultiTypeDispatcher).target as Toolbar
            val iter = (toolbar.r0.i as CopyOnWriteArrayList<*>).iterator()
            // Walks the toolbar's menu provider entries and returns true at the first owner that
            // handles the item. An empty list or no taker gives false.
            do {
                if (!iter.hasNext()) {
                    return false
                }
            } while (!(iter.next() as MenuProviderEntry).owner.handleMenuItem())
            return true
        }
        return false
    }

    /**
     * Synchronized on this dispatcher, so removals on one instance do not interleave. Removing a
     * route that is not in the set does nothing.
     */
    @Synchronized
    fun removeRoute(route: ConnectionRoute) {
        @Suppress("UNCHECKED_CAST")
        val routes = target as LinkedHashSet<Any?>
        routes.remove(route)
    }

    fun translateTouch(v: Float, h: Float) {
        val view = target as SharedHolder
        view.transform().translate(v, h)
    }

    /**
     * Takes Q from the hosting activity when the host is a RegistryOwner, and otherwise from what
     * L() returns. The value argument is ignored.
     */
    override fun drawable(value: Any?): Any? {
        val callback = target as b_2
        val host = callback.b0
        return if (host is RegistryOwner) host.activity.Q else callback.L().Q
    }

    override fun destroy(value: Any?) {
        // Kind decides how value is read. Kind 2 stores it as a nullable Boolean, 12 ignores it,
        // 13 expects a non-null Boolean, and every other kind expects a Bundle of Cast options.
        when (kind) {
            2 -> {
                (target as FlagHolder).value = value as Boolean?
                return
            }
            12 -> {
                (target as StatusTracker).setStatus(3)
                return
            }
            13 -> {
                val succeeded = value as Boolean
                val settings = target as p_2
                // Both outcomes call b() on the config and log at verbose level; only the success
                // message includes the written settings map.
                if (succeeded) {
                    (settings.e as CleverTapInstanceConfig).b()
                    val tag = ProductConfigTags.logTag(settings.e as CleverTapInstanceConfig)
                    val message = "Product Config settings: writing Success " + (settings.v as Map<*, *>)
                    ConfigLogger.verbose(tag, message)
                } else {
                    (settings.e as CleverTapInstanceConfig).b()
                    val tag = ProductConfigTags.logTag(settings.e as CleverTapInstanceConfig)
                    ConfigLogger.verbose(tag, "Product Config settings: writing Failed")
                }
                return
            }
            else -> {
                val state = target as CastContextState
                val bundle: BaseBundle = value as Bundle
                // All Cast analytics setup is skipped unless K_2.j is set, and the method then
                // just returns.
                if (K_2.j) {
                    val context = state.context
                    val castClient = state.castClient
                    val sessions = state.sessionTracker
                    val tracker = state.statsTracker
                    val optionsHolder = state.optionsHolder
                    val analytics = K_2(context, castClient, sessions, tracker, optionsHolder)
                    // The mode comes from the explicit int key when present; otherwise the boolean
                    // flag set to true gives 1, and anything else gives 0. Example: a bundle
                    // holding only ANALYTICS_ENABLED=true yields mode 1.
                    var mode: Int
                    if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                        mode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0)
                    } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")
                        && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)
                    ) {
                        mode = 1
                    } else {
                        mode = 0
                    }
                    var featureUsage = bundle.getBoolean(
                        "com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED",
                        false
                    )
                    // With mode 0 and feature usage off there is nothing to report, so the method
                    // returns before any transport or preferences are touched.
                    if (mode == 0) {
                        if (!featureUsage) {
                            return
                        }
                        featureUsage = true
                        mode = 0
                    }
                    val packageName = context.packageName
                    val locale = Locale.ROOT
                    val prefsName = Joiner.concat(packageName, ".client_cast_analytics_data")
                    // Bundle.getLong yields 0 for an absent key, so a missing upload mode also
                    // gives 1; any non-zero value gives 2.
                    analytics.h = if (bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L) 1 else 2
                    TransportHub.initialize(context)
                    analytics.g = TransportHub.getInstance().newFactory(CloudDestination.INSTANCE)
                        .getTransport("CAST_SENDER_SDK", PayloadEncoding("proto"), x_2.d)
                    // The bucket size is only written when the key is present; otherwise analytics
                    // keeps whatever value it already holds.
                    if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                        analytics.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")
                    }
                    val sharedPreferences = context.applicationContext.getSharedPreferences(prefsName, 0)
                    // The dictionary read runs only for a non-zero mode. Its result reaches
                    // SuccessHandler later on the main thread, after this method has returned.
                    if (mode != 0) {
                        val keys = arrayOf(
                            "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                            "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"
                        )
                        val builder = ApiCallFactory.newBuilder()
                        builder.execute = ApiRunnable(castClient, keys, 0)
                        builder.features = arrayOf<Feature>(CastFeatures.DICTIONARY_FEATURE)
                        builder.autoResolve = false
                        builder.methodKey = 8426
                        val task = castClient.doRead(0, builder.build())
                        val handler = SuccessHandler(analytics, packageName, mode, sharedPreferences)
                        task.addOnSuccessListener(MainExecutors.MAIN_THREAD, handler)
                    }
                    if (featureUsage) {
                        Preconditions.checkNotNull(sharedPreferences)
                        val castLogger = A0_2.i
                        // The usage tracker is created once under the class lock and then reused.
                        // Later calls keep the preferences, analytics and package name passed on
                        // the first call.
                        val usage = synchronized(A0_2::class.java) {
                            if (A0_2.k == null) {
                                A0_2.k = A0_2(sharedPreferences, analytics, packageName)
                            }
                            A0_2.k
                        }
                        val detected = usage.f
                        val prefs = usage.b
                        val sdkVersion = prefs.getString("feature_usage_sdk_version", null)
                        val storedPackage = prefs.getString("feature_usage_package_name", null)
                        // Both feature sets and the last report time are reset before reloading,
                        // so nothing from an earlier run of this code lingers in memory.
                        detected.clear()
                        val reported = usage.g
                        reported.clear()
                        usage.h = 0L
                        val currentVersion = A0_2.j
                        val sameVersion = currentVersion.equals(sdkVersion)
                        val ownPackage = usage.c
                        // Stored state is reused only when both the recorded SDK version and
                        // package name match the current ones. Otherwise every timestamp key plus
                        // the report time is handed to usage.c, and the current pair is written
                        // back.
                        if (sameVersion && ownPackage.equals(storedPackage)) {
                            usage.h = prefs.getLong("feature_usage_last_report_time", 0L)
                            val currentTimeMillis = System.currentTimeMillis()
                            val expired = HashSet<String>()
                            for (key in prefs.all.keys) {
                                if (key.startsWith("feature_usage_timestamp_")) {
                                    // A zero timestamp is never treated as expired, however old
                                    // the current time is.
                                    val timestamp = prefs.getLong(key, 0L)
                                    // Timestamps older than two weeks are dropped.
                                    if (timestamp != 0L && currentTimeMillis - timestamp > 1209600000L) {
                                        expired.add(key)
                                        continue
                                    }
                                    if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                        // 41 is the length of both the reported and the detected
                                        // key prefixes, so the substring is the bare feature name.
                                        // A reported feature also counts as detected, and a name
                                        // that b maps to null is skipped.
                                        val feature = A0_2.b(key.substring(41))
                                        if (feature != null) {
                                            reported.add(feature)
                                            detected.add(feature)
                                        }
                                        continue
                                    }
                                    if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                        val feature = A0_2.b(key.substring(41))
                                        if (feature != null) {
                                            detected.add(feature)
                                        }
                                    }
                                }
                            }
                            // Expired keys are gathered during the scan and only then handed to
                            // usage.c; afterwards usage.d is posted on usage.e, and both are
                            // null-checked first.
                            usage.c(expired)
                            Preconditions.checkNotNull(usage.e)
                            Preconditions.checkNotNull(usage.d)
                            usage.e.post(usage.d)
                        } else {
                            val stale = HashSet<String>()
                            for (key in prefs.all.keys) {
                                if (key.startsWith("feature_usage_timestamp_")) {
                                    stale.add(key)
                                }
                            }
                            stale.add("feature_usage_last_report_time")
                            usage.c(stale)
                            prefs.edit().putString("feature_usage_sdk_version", currentVersion)
                                .putString("feature_usage_package_name", ownPackage).apply()
                        }
                        A0_2.a(a0_2.CAST_CONTEXT)
                    }
                }
                return
            }
        }
    }

    override fun animate() {
        val renderer = target as VideoRenderer
        // The output surface must be set before the first frame is announced. The timestamp is
        // taken here, not when the posted notice runs.
        Checks.assertNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FirstFrameNotice(dispatcher, surface, elapsedRealtime))
        }
        // The flag is set even when no handler exists to post the notice.
        renderer.renderedFirstFrame = true
    }

    /**
     * Removes only callbacks tokened with this menu, which is the token onHoverEnter schedules its
     * delayed job under.
     */
    override fun onHoverExit(menu: MenuModel?, item: MenuEntry?) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun onFrameDropped() {
        (target as VideoRenderer).updateDroppedBuffers(0, 1)
    }

    override fun onPasswordReset(task: TaskHandle) {
        when (kind) {
            17 -> {
                // Kind 17 handles a token fetch. Failure logs the task's exception and delivers a
                // null token; success logs and delivers the result.
                val successful = task.isSuccessful()
                var token: String? = null
                val holder = target as SharedHolder
                if (!successful) {
                    (holder.primary as CleverTapInstanceConfig).e(
                        TextConcat.appendAll(
                            StringBuilder(),
                            PushConstants.LOG_PREFIX,
                            "FCM token using googleservices.json failed"
                        ),
                        task.getException()
                    )
                    ((holder.secondary as TokenListener) as TokenReceiver).onNewToken(null)
                } else {
                    // A successful task with a null result still delivers a null token, the same
                    // as the failure path.
                    if (task.getResult() != null) {
                        token = task.getResult() as String
                    }
                    (holder.primary as CleverTapInstanceConfig)
                        .c("PushProvider", PushConstants.LOG_PREFIX + "FCM token using googleservices.json - " + token)
                    ((holder.secondary as TokenListener) as TokenReceiver).onNewToken(token)
                }
                return
            }
            else -> {
                // Every other kind hands the task to the session's launchApplication result
                // handling.
                CastSessionImpl.handleResult((target as LaunchRequest).session as CastSessionImpl, "launchApplication", task)
                return
            }
        }
    }

    // Rebalances a rope by merging pieces on the stack by their minimum lengths.
    fun appendRope(string: ByteChunk) {
        // A balanced piece is merged with the stack tops or pushed as is. Any other piece must be
        // a RopeNode and is split into its halves recursively.
        if (string.isBalanced()) {
            val size = string.size()
            val lengths = RopeNode.MIN_LENGTHS
            // For a missing size, binarySearch returns -(insertion)-1, and the two steps turn that
            // into insertion-1, the index of the largest minimum length not above size. Example:
            // lengths [1,1,2,3,5,8] and size 4 give -5, then -4, then 3.
            var binarySearch = Arrays.binarySearch(lengths, size)
            if (binarySearch < 0) {
                binarySearch++
                binarySearch = -binarySearch - 1
            }
            // The limit is the next minimum length above the piece's own bucket; in the example
            // above, lengths[4] = 5.
            val limit = lengths[binarySearch + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<ByteChunk>
            // Only a stack top shorter than limit triggers merging. Tops below the smaller limit
            // are first folded leftward into one tree, which then joins the new piece on its
            // right.
            if (!stack.isEmpty() && stack.peek().size() < limit) {
                val smallerLimit = lengths[binarySearch]
                var newTree: ByteChunk = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < smallerLimit) {
                    val left = stack.pop()
                    newTree = RopeNode(left, newTree)
                }
                var combiningNode = RopeNode(newTree, string)
                // The combined node keeps absorbing stack tops while they are shorter than the
                // minimum length one bucket above its own total. It stops at the first top at
                // least that long, then is pushed.
                while (!stack.isEmpty()) {
                    val nextLengths = RopeNode.MIN_LENGTHS
                    var nextSearch = Arrays.binarySearch(nextLengths, combiningNode.totalLength)
                    if (nextSearch < 0) {
                        nextSearch++
                        nextSearch = -nextSearch - 1
                    }
                    nextSearch++
                    val nextLimit = nextLengths[nextSearch]
                    if (stack.peek().size() >= nextLimit) {
                        break
                    }
                    val deep = stack.pop()
                    combiningNode = RopeNode(deep, combiningNode)
                }
                stack.push(combiningNode)
                return
            }
            stack.push(string)
        } else {
            // The left half is appended before the right, so byte order is kept. Recursion depth
            // follows the depth of the unbalanced tree.
            if (string !is RopeNode) {
                val typeName = string.javaClass.toString()
                // 49 is the length of the fixed message prefix, so the builder is sized for the
                // whole message.
                val capacity = typeName.length + 49
                val msg = TextConcat.appendAll(
                    StringBuilder(capacity),
                    "Has a new type of ByteString been created? Found ",
                    typeName
                )
                throw IllegalArgumentException(msg)
            }
            val deep = string
            appendRope(deep.left)
            appendRope(deep.right)
        }
    }

    /**
     * Forwards the bundle under a fixed origin and event name, with no changes.
     */
    override fun onEvent(bundle: Bundle) {
        val feature = (target as EventLogger) as EventLoggerImpl
        feature.logEvent("clx", "_ae", bundle)
    }

    override fun offset(): Int {
        val result = target as ListLayout
        // The end bound of the layout. Example: width 400 with end padding 16 gives 384.
        return result.layoutWidth - result.paddingEnd()
    }

    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        // The start edge includes the decoration inset and the left margin. Example: left 40,
        // decor inset 4, margin 8 gives 28.
        return view.left - (view.layoutParams as ListLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    override fun split(task: TaskHandle): Any? {
        // Kind 9 copies the target collection into a new list, so later changes to target do not
        // reach the returned result. Every other kind runs the Callable, and its exceptions
        // propagate.
        when (kind) {
            9 -> {
                val list = ArrayList<Any?>()
                list.addAll(target as Collection<*>)
                return TaskLists.fromList(list)
            }
            else -> return (target as Callable<*>).call()
        }
    }

    override fun childAt(index: Int): View? {
        return (target as ListLayout).childAt(index)
    }

    override fun parentStart(): Int {
        return (target as ListLayout).paddingStart()
    }

    override fun onCancel() {
        val callback = target as CancelTarget
        callback.cancel()
    }

    override fun onHoverEnter(menu: MenuModel?, item: MenuEntry?) {
        val view = target as CascadingPopup
        val handler = view.handler
        val none: PopupInfo? = null
        // Clearing every pending callback first means only the job posted below is left queued on
        // this handler.
        handler.removeCallbacksAndMessages(null)
        val childList = view.showingMenus
        val size = childList.size
        // Searches showing menus by identity; -1 means the hovered menu is not showing, and
        // nothing gets scheduled.
        var foundIdx = 0
        while (true) {
            if (foundIdx >= size) {
                foundIdx = -1
                break
            }
            if (menu === (childList[foundIdx] as PopupInfo).menu) {
                break
            }
            foundIdx++
        }
        if (foundIdx == -1) {
            return
        }
        // The popup after the hovered menu is passed on, or null when the hovered menu is last.
        // Example: showing [A, B, C], hovering B passes C and hovering C passes null.
        foundIdx++
        val next = if (foundIdx < childList.size) childList[foundIdx] as PopupInfo else none
        val job = DelayedJob(9, this, next, item, menu, false)
        // The job is posted 200 ms ahead with menu as its token, so onHoverExit for that same menu
        // can cancel it.
        val time = SystemClock.uptimeMillis() + 200L
        view.handler.postAtTime(job, menu, time)
    }

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        // The end edge adds the decoration inset and the right margin. Example: right 100, decor
        // inset 4, margin 8 gives 112.
        return view.right + (view.layoutParams as ListLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        // getInt throws JSONException when settings_version is missing or cannot be read as an
        // int. Only version 3 gets SettingsHelper(10); any other version logs and uses
        // FallbackTransform.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = FallbackTransform()
        } else {
            transform = SettingsHelper(10)
        }
        // target must be a SettingsHelper here, while readCachedSettings needs a File, so the two
        // methods need different instances.
        return transform.buildFromJson(target as SettingsHelper, json)
    }

    fun readCachedSettings(): JSONObject? {
        // The levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        var json: JSONObject? = null
        var stream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        // A missing file gives null without an error. Read failures and malformed JSON are logged
        // and also give null, and closeQuietly is reached on every path, including when no stream
        // was opened.
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                json = null
            } else {
                stream = FileInputStream(file)
                json = JSONObject(StreamUtils.readFully(stream))
            }
        } catch (ex: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex)
        } finally {
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return json
    }

    /**
     * The translate-scale-translate sequence scales about the pivot instead of the transform's
     * origin.
     */
    fun scaleAbout(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as SharedHolder).transform()
        transform.translate(OffsetBits.x(pivot), OffsetBits.y(pivot))
        transform.scale(scaleX, scaleY)
        transform.translate(-OffsetBits.x(pivot), -OffsetBits.y(pivot))
    }

    /**
     * Launch options go into a parcel sent as one-way transaction 18. An empty parcel then goes as
     * 17 to a freshly fetched service, and the source completes with null without waiting on any
     * reply.
     */
    override fun accept(client: Any?, completion: Any?) {
        val castClient: BaseClient = client as CastClientImpl
        val source = completion as TaskSource
        val service: BinderProxy = castClient.getService() as CastService
        val launchOptions = (target as SessionRequest).launchOptions
        val parcel: Parcel = service.obtainData()
        com.google.android.gms.internal.cast.u_2.d(parcel, launchOptions)
        service.transactOneway(parcel, 18)
        val nextService: BinderProxy = castClient.getService() as CastService
        nextService.transactOneway(nextService.obtainData(), 17)
        source.setResult(null)
    }

    /**
     * Every registered instance must have been built with kind 25. Each ThreadLocal is set only
     * for the calling thread, so other threads keep their own tags.
     */
    fun setTag(tag: String) {
        val instances = Logger2.registered
        val length = instances.size
        var index = 0
        while (index < length) {
            val instance = instances[index]
            index++
            @Suppress("UNCHECKED_CAST")
            (instance.target as ThreadLocal<Any?>).set(tag)
        }
    }

    companion object {
        @JvmStatic
        fun broadcastDebug(vararg args: Any?) {
            // Each registered logger gets its own copy of the arguments.
            for (inst in Logger2.registered) {
                val copy = Arrays.copyOf(args, args.size)
                inst.broadcastDebug(*copy)
            }
        }

        @JvmStatic
        fun broadcastError(vararg args: Any?) {
            // Uses the same per-logger fan-out as broadcastDebug; with no registered loggers,
            // nothing happens.
            for (inst in Logger2.registered) {
                val copy = Arrays.copyOf(args, args.size)
                inst.broadcastError(*copy)
            }
        }

        @JvmStatic
        fun broadcastWarning(vararg args: Any?) {
            for (inst in Logger2.registered) {
                val copy = Arrays.copyOf(args, args.size)
                inst.broadcastWarning(*copy)
            }
        }

        /**
         * resetAll takes no arguments, so unlike the broadcasts there is nothing to copy for each
         * logger.
         */
        @JvmStatic
        fun resetAll() {
            for (inst in Logger2.registered) {
                inst.resetAll()
            }
        }

        @JvmStatic
        fun broadcastInfo(vararg args: Any?) {
            for (inst in Logger2.registered) {
                val copy = Arrays.copyOf(args, args.size)
                inst.broadcastInfo(*copy)
            }
        }

        @JvmStatic
        fun broadcastVerbose(vararg args: Any?) {
            for (inst in Logger2.registered) {
                val copy = Arrays.copyOf(args, args.size)
                inst.broadcastVerbose(*copy)
            }
        }
    }
}
