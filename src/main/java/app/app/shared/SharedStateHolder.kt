/*
 * Keeps two untyped slots, primary and secondary, plus a kind code. Each constructor picks a kind
 * and fills the slots with the objects one group of methods expects. Those methods cast the slots
 * to those types, so a method called on a holder built for another kind fails with a
 * ClassCastException. The groups cover a lock-guarded registry of work tokens, lock-free caches
 * keyed by class, rollout-state assembly from two config caches, an install-referrer listener, a
 * cross-process file lock, a view-to-window matrix builder and an action-mode callback wrapper.
 */
package app.shared

import actionmode.ActionMode
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import appcompat.ActivityDelegate
import appcompat.AnimatorListener
import appcompatview.ActionModeCallback
import cache.ParametrizedCacheEntry
import cache.ParametrizedSerializerCache
import cache.TypeWrapper
import callbacks.ListenerRunnable
import checks.Preconditions
import classids.ClassIds
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.material.datepicker.f_2
import com.google.firebase.messaging.p_2
import common.CommonUtils
import config.ConfigCacheClient
import config.ConfigContainer
import core.ViewCompat
import core.ViewInsets
import core.WindowInsetsHelper
import crashshield.CrashShield
import decoder.DecoderCounters
import descriptors.DeserializedDescriptorResolver
import deserialization.ClassData
import deserialization.ClassDataFinder
import dispatch.EventRunnable
import finders.KotlinClassFinders
import gesture.DispatchFunction
import graphics.AndroidMatrixConversions
import graphics.MatrixOps
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import jvm.JvmMetadata
import kotlin.reflect.KClass
import kotlin.reflect.KType
import model.EventLogger
import model.KotlinClassFinder
import model.WorkGenerationalId
import names.ClassId
import nullability.NullabilityAnnotationStates
import platform.MatrixToWindowCalculator
import platform.MatrixUtils
import providers.ProviderFunction
import remoteconfig.RemoteConfigClientException
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import sdk.Sdk
import app.dispatch2.KSerializer
import state.Holder
import state.HolderAdapter
import storage.LockBasedStorageManager
import support.ActionMenu
import support.Strings
import types.TypeAttributes
import video.VideoSize
import work.StartStopToken

/**
 * Two-slot holder whose slots [primary] and [secondary] mean different things depending on [kind].
 */
@Suppress("UNCHECKED_CAST")
class SharedStateHolder(
    primary: Any?,
    @JvmField val kind: Int,
    secondary: Any?
) : MatrixToWindowCalculator, InstallReferrerStateListener, NullabilityAnnotationStates, ClassDataFinder,
    ParametrizedSerializerCache, C_2, ActionModeCallback {

    /**
     * First slot; its runtime type depends on the constructor used, e.g. a monitor object, a
     * Handler, a compute function, a FileChannel or a scratch float array.
     */
    @JvmField
    var primary: Any? = primary

    /**
     * Second slot, paired with primary; usually the map, cache, lock or delegate that the primary
     * value works on.
     */
    @JvmField
    var secondary: Any? = secondary

    /**
     * Kind 19: primary is the compute function and secondary a ConcurrentHashMap cache keyed by
     * Class, both read by getOrCompute.
     */
    constructor(compute: Function1<Class<*>, Any?>) : this(compute, 19, ConcurrentHashMap<Class<*>, Any?>())

    /**
     * Kind 2: secondary is the object being described and primary collects "name=value" entries
     * from add, which toString joins.
     */
    constructor(instance: Any?) : this(null, 2, null) {
        Preconditions.checkNotNull(instance)
        secondary = instance
        primary = ArrayList<String>()
    }

    /**
     * Kind 10: the class finder goes in primary and the resolver in secondary, as findClassData
     * expects.
     */
    constructor(resolver: DeserializedDescriptorResolver, kotlinClassFinder: KotlinClassFinder) :
        this(kotlinClassFinder, 10, resolver)

    /**
     * Kind 0: secondary is a lazy value with no synchronization (LazyThreadSafetyMode.NONE), built
     * by the provider on first use and read by getInputMethodManager. On API 30 or higher a
     * WindowInsetsHelper is also given the view.
     */
    constructor(view: View) : this(view, 0, null) {
        secondary = lazy(LazyThreadSafetyMode.NONE, ProviderFunction(26, this))
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper(18, view).view = view
        }
    }

    constructor(context: Context) : this(context, 9, null)

    /**
     * The mode decides the slot contents: 15 holds two counters, 17 a monitor plus a token map,
     * and 18 an id map plus a counter starting at 0. Any other mode leaves both slots null.
     */
    constructor(mode: Int) : this(null, mode, null) {
        when (mode) {
            15 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            17 -> {
                // A dedicated monitor object, so the synchronized blocks in contains, remove and
                // tokenFor never lock on the map itself.
                primary = Any()
                secondary = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            }
            18 -> {
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
            else -> {}
        }
    }

    /**
     * Kind 12: detects the development platform. Unity sets primary "Unity" and secondary the
     * version string. Flutter sets primary "Flutter" and secondary null. Neither leaves both slots
     * null.
     */
    constructor(h1: H1_2) : this(null, 12, null) {
        val resourceId = CommonUtils.getResourceId(h1.d as Context, "com.google.firebase.crashlytics.unity_version", "string")
        val context = h1.d as Context
        // A resource id of 0 is treated as "no such string resource", which moves detection on to
        // the Flutter asset probe.
        if (resourceId != 0) {
            primary = "Unity"
            val string = context.resources.getString(resourceId)
            secondary = string
            val message = Strings.concat("Unity Editor version is: ", string)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            if (context.assets != null) {
                // The asset is opened and closed only to test that it exists; an IOException means
                // it is absent.
                isFlutter = try {
                    context.assets.open("flutter_assets/NOTICES.Z")?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (isFlutter) {
                primary = "Flutter"
                secondary = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                primary = null
                secondary = null
            }
        }
    }

    /**
     * Kind 6: primary holds the states map and secondary a memoized function from the storage
     * manager, which also caches null results.
     */
    constructor(states: Map<*, *>) : this(states, 6, null) {
        secondary = LockBasedStorageManager("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(DispatchFunction(8, this))
    }

    /**
     * Kind 11: primary is the serializer factory and secondary a per-class cache of
     * ParametrizedCacheEntry, both used by get.
     */
    constructor(compute: Function2<KClass<Any>, List<KType>, KSerializer<Any?>?>) :
        this(compute, 11, ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>())

    constructor(holder: Holder) : this(HolderAdapter(holder), 8, holder)

    /**
     * Kind 7: the binder is wrapped in a Messenger in primary so send can post Messages; the
     * bundle is kept in secondary.
     */
    constructor(binder: IBinder, bundle: Bundle?) : this(Messenger(binder), 7, bundle)

    /**
     * Kind 3: primary is a scratch matrix reused by transformMatrixToWindow and secondary a
     * two-int buffer for getLocationInWindow.
     */
    constructor(values: FloatArray) : this(values, 3, IntArray(2))

    /**
     * Kind 16: the callback goes in primary and the activity delegate in secondary; the
     * action-mode methods forward to primary and then update the delegate.
     */
    constructor(delegate: ActivityDelegate, callback: p_2) : this(callback, 16, delegate)

    /**
     * Resetting to identity first means the result holds only the transforms that
     * transformMatrixToWindow stacks on from the view chain.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixOps.reset(matrix)
        transformMatrixToWindow(view, matrix)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: ActionMenu): Boolean =
        (primary as ActionModeCallback).onCreateActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        (primary as ActionModeCallback).onActionItemClicked(mode, item)

    /**
     * After forwarding, tears down the mode's UI on the delegate: cancels any pending popup, fades
     * out the mode view, clears actionMode, reapplies insets and refreshes the back callback.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as ActivityDelegate
        if (delegate.actionModePopup != null) {
            // Removes the pending show runnable so the popup cannot appear after the mode has
            // ended.
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Cancels a fade still running before starting the fade-out, so two animators never
            // drive the same alpha.
            delegate.fadeAnim?.cancel()
            val animator = ViewCompat.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnim = animator
            animator.setListener(AnimatorListener(2, this))
        }
        delegate.actionMode = null
        ViewInsets.requestApplyInsets(delegate.subDecor)
        delegate.updateBackCallback()
    }

    /**
     * Kind 2 only: stores "name=value" for toString; a null value becomes the text "null" through
     * toString().
     */
    fun add(value: Any?, name: String) {
        val entry = f_2.m(name, "=", value.toString())
        (primary as ArrayList<String>).add(entry)
    }

    /**
     * Reads the token map under the primary monitor, the same lock that the remove and tokenFor
     * methods take.
     */
    fun contains(id: WorkGenerationalId): Boolean {
        return synchronized(primary!!) {
            (secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>).containsKey(id)
        }
    }

    /**
     * Posts an EventRunnable to the handler in primary; if that handler is null, the counters are
     * not delivered.
     */
    fun postCounters(counters: DecoderCounters) {
        // Empty lock acquisition publishes the latest writes to the counters.
        synchronized(counters) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(EventRunnable(this, counters, 1))
        }
    }

    /**
     * Lock-free cache read. Two threads that miss at once may both run the compute function, but
     * putIfAbsent keeps the first stored value and both return it. The function must not return
     * null, because ConcurrentHashMap rejects null values.
     */
    fun getOrCompute(key: Class<*>): Any? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        var value = cache[key]
        if (value == null) {
            value = (primary as Function1<Class<*>, Any>).invoke(key)
            val previous = cache.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    @Throws(RemoteConfigClientException::class)
    fun buildRolloutsState(container: ConfigContainer): RolloutsState {
        val rolloutMetadata = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val assignments = HashSet<Any?>()
        var index = 0
        while (index < rolloutMetadata.length()) {
            try {
                val rollout = rolloutMetadata.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // For example, affectedParameterKeys ["a","b"] logs this warning and continues
                // with "a" alone.
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // optString with a default of "" gives "" for an empty array, so parameterKey is
                // never null and the later null check does not fire.
                val parameterKey = affectedKeys.optString(0, "")
                val activeConfigs = (primary as ConfigCacheClient).getBlocking()
                // getString throws when the key is missing; that case is treated as "no active
                // value" so the lookup falls through to the defaults.
                var parameterValue: String? = if (activeConfigs != null) {
                    try {
                        activeConfigs.configs.getString(parameterKey)
                    } catch (e: org.json.JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (parameterValue == null) {
                    val defaultConfigs = (secondary as ConfigCacheClient).getBlocking()
                    var defaultValue: String? = null
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey)
                        } catch (e: org.json.JSONException) {
                        }
                    }
                    // A key missing from both caches ends with parameterValue "", never null.
                    parameterValue = defaultValue ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                // Bit 1 records that templateVersion has been set on the builder.
                builder.setBits = builder.setBits or 1
                assignments.add(builder.build())
                index++
            } catch (e: org.json.JSONException) {
                throw RemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState(assignments)
    }

    /**
     * Double-checked lookup. The fast path reads the concurrent map without locking. On a miss,
     * the map's monitor is taken and the key checked again, so for callers using this method the
     * compute runs at most once per name.
     */
    fun getId(keyQualifiedName: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val compute = DispatchFunction(29, this)
        val cached = ids[keyQualifiedName]
        if (cached != null) {
            return cached
        }
        synchronized(ids) {
            val existing = ids[keyQualifiedName]
            if (existing != null) {
                return existing
            }
            val computed = compute.invoke(keyQualifiedName)
            ids.putIfAbsent(keyQualifiedName, (computed as Number).toInt())
            return computed.toInt()
        }
    }

    /**
     * The first call runs the lazy provider; later calls return the same instance.
     */
    fun getInputMethodManager(): InputMethodManager =
        (secondary as Lazy<*>).value as InputMethodManager

    /**
     * Kind 20 from acquire: frees the lock and then closes its channel. An IOException is logged
     * and swallowed, and if release throws, close is not reached.
     */
    fun release() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing from the map while
     * iterating it would throw ConcurrentModificationException. The removed tokens come back in
     * the map's insertion order.
     */
    fun remove(workSpecId: String): List<StartStopToken> {
        synchronized(primary!!) {
            val tokens = secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>
            val matching = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            for ((id, token) in tokens) {
                if (id.workSpecId == workSpecId) {
                    matching[id] = token
                }
            }
            for (id in matching.keys) {
                tokens.remove(id)
            }
            return matching.values.toList()
        }
    }

    /**
     * Nothing to do on disconnect; the result is handled in onInstallReferrerSetupFinished.
     */
    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Code 0 (OK) reads the referrer and sets is_referrer_updated; code 2 (feature not supported)
     * sets the flag without a referrer. Other codes change nothing.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            if (responseCode == 0) {
                val details: ReferrerDetails = try {
                    (primary as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    // If the referrer query fails remotely, returns without setting the updated
                    // flag.
                    return
                }
                val referrerUrl = details.installReferrer
                // The referrer string is stored only when it contains "fb" or "facebook"; the
                // match is case-sensitive.
                if (referrerUrl != null && (referrerUrl.contains("fb", false) || referrerUrl.contains("facebook", false))) {
                    Sdk.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                Sdk.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                Sdk.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
        } catch (e: Throwable) {
            // Any failure goes to CrashShield instead of propagating into the referrer client's
            // callback.
            CrashShield.handleThrowable(this, e)
        }
    }

    /**
     * Removes one exact generational id under the shared monitor and returns its token, or null if
     * none was held.
     */
    fun remove(id: WorkGenerationalId): StartStopToken? {
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
        }
    }

    /**
     * The Message comes from the platform pool, and arg1 is always 1. replyTo lets the receiving
     * side answer through its own Messenger.
     */
    @Throws(RemoteException::class)
    fun send(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        if (bundle != null) {
            message.data = bundle
        }
        message.replyTo = replyTo
        (primary as Messenger).send(message)
    }

    /**
     * Looks up the Kotlin class at the metadata version taken from the resolver's configuration.
     * Returns null when the finder has no class, otherwise the resolver's class data.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val resolver = secondary as DeserializedDescriptorResolver
        val metadataVersion = JvmMetadata.versionOf(resolver.components().configuration)
        val binaryClass = KotlinClassFinders.findKotlinClass(primary as KotlinClassFinder, classId, metadataVersion)
            ?: return null
        ClassIds.of(binaryClass.klass).equals(classId)
        return resolver.readClassData(binaryClass)
    }

    /**
     * Get-or-create under the monitor, so repeated calls for one id return the same StartStopToken
     * instance.
     */
    fun tokenFor(id: WorkGenerationalId): StartStopToken {
        synchronized(primary!!) {
            val tokens = secondary as LinkedHashMap<WorkGenerationalId, StartStopToken>
            var token = tokens[id]
            if (token == null) {
                token = StartStopToken(id)
                tokens[id] = token
            }
            return token
        }
    }

    /**
     * Logs the event under the name held in secondary and returns the logger from primary.
     */
    override fun t(event: o_2): EventLogger {
        val name = secondary as String
        val logger = primary as EventLogger
        logger.log(name, event)
        return logger
    }

    /**
     * For kind 2, a simple class name "Foo" with entries ["a=1","b=2"] gives "Foo{a=1, b=2}".
     * Every other kind falls back to the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<String>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Recurses up to the top view first, then pre-concatenates this view's negated scroll and its
     * offset. The top view, whose parent is not a View, uses its window location as the offset. A
     * non-identity view matrix is applied last.
     */
    fun transformMatrixToWindow(view: View, matrix: FloatArray) {
        val parent = view.parent
        val hasViewParent = parent is View
        // One scratch array serves every level of the recursion; each level writes it only after
        // its parent call returns, so values never overlap.
        val tmpMatrix = primary as FloatArray
        if (hasViewParent) {
            transformMatrixToWindow(parent as View, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, scrollX, scrollY)
            MatrixUtils.preTransform(matrix, tmpMatrix)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, left, top)
            MatrixUtils.preTransform(matrix, tmpMatrix)
        } else {
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, scrollX, scrollY)
            MatrixUtils.preTransform(matrix, tmpMatrix)
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            MatrixOps.reset(tmpMatrix)
            MatrixOps.translate(tmpMatrix, x, y)
            MatrixUtils.preTransform(matrix, tmpMatrix)
        }
        val viewMatrix = view.matrix
        // An identity view matrix would not change the result, so the extra concatenation is
        // skipped.
        if (!viewMatrix.isIdentity) {
            AndroidMatrixConversions.setFrom(viewMatrix, tmpMatrix)
            MatrixUtils.preTransform(matrix, tmpMatrix)
        }
    }

    /**
     * Posts the size to listeners through the handler in primary; a null handler drops it.
     */
    fun postVideoSize(videoSize: VideoSize) {
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(ListenerRunnable(this, 26, videoSize))
        }
    }

    /**
     * Two-level cache: first by class, then by the wrapped list of type arguments. runCatching
     * stores a failure as a Result, so a factory that throws is cached too and not called again
     * for the same key. getOrPut on the outer ConcurrentHashMap may build an extra entry under
     * contention, but only one is kept.
     */
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val cache = secondary as ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>
        val entry = cache.getOrPut(key.java) { ParametrizedCacheEntry() }
        val wrappedTypes = types.map { TypeWrapper(it) }
        return entry.serializers.getOrPut(wrappedTypes) {
            runCatching {
                (primary as Function2<KClass<Any>, List<KType>, KSerializer<Any?>?>).invoke(key, types)
            }
        }
    }

    /**
     * Reapplies insets on the sub-decor before the callback prepares the mode.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        ViewInsets.requestApplyInsets((secondary as ActivityDelegate).subDecor)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): SharedStateHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // FileChannel.lock waits for other processes. It throws
                // OverlappingFileLockException when this JVM already holds an overlapping lock on
                // the file.
                lock = channel.lock()
                return SharedStateHolder(channel, 20, lock)
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        @JvmStatic
        fun attributesOf(attributes: List<*>): TypeAttributes =
            if (attributes.isEmpty()) TypeAttributes.EMPTY else TypeAttributes(attributes)
    }
}
