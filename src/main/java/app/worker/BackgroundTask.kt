/*
 * Runs one of several unrelated background jobs on a worker thread, chosen by the integer kind
 * when the task is built. A caller creates a BackgroundTask with a kind and a payload, then hands
 * it to an executor, which calls call() once. The when block in call() casts payload to the type
 * that kind expects and runs that job: billing setup checks, device-ID creation, profile and
 * config syncs, a config file write, a view screenshot, or plain delegation. Some branches return
 * a value, and the rest fall through to return null.
 */
package app.worker

import app.bridge.BillingPayloads
import app.bridge.BillingResults
import app.bridge.Flags
import app.components.Callbacks
import app.components.ComponentHolder
import app.config.ConfigUpdate
import app.data.DataStore
import app.dispatch.Logger
import app.files.FileStore
import app.jobs.ScheduledJob
import app.measurement.ComponentChecks
import app.measurement.MeasurementHost
import app.measurement.MeasurementService
import app.measurement.MeasurementSource
import app.pending.PendingAction
import app.services.CategoriesRepository
import app.services.ConfigService
import app.services.DownloadsService
import app.state.PlayerState
import app.storage.Connection
import app.sync.DragCancelAction
import app.ui.util2.ComposeHelpers
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.measurement.s2
import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.G0_2
import com.google.android.gms.internal.play_billing.T0_2
import com.google.android.gms.internal.play_billing.o_2
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.material.datepicker.f_2
import com.google.firebase.messaging.p_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * The task holds only two pieces of state, kind and payload, and nothing else is shared between
 * runs, so each instance carries exactly one job.
 */
class BackgroundTask : Callable<Any?> {

    /**
     * Selects the branch in call(); the payload must match it, otherwise the cast in that branch
     * throws ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so a caller can assign or replace the payload after construction and
     * before call() runs.
     */
    @JvmField
    var payload: Any? = null

    /**
     * The no-argument form selects kind 6 but leaves payload null, so a MeasurementSource must be
     * assigned before call().
     */
    constructor() {
        kind = 6
    }

    /**
     * General form: the caller gives the branch number and a payload of the type that branch casts
     * to.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Selects kind 7, and only the service is kept as payload.
     */
    constructor(service: MeasurementService, event: zzbd, label: String) {
        kind = 7
        payload = service
    }

    /**
     * Selects the screenshot branch; the view is held through a WeakReference, so a pending task
     * does not keep the view from being collected.
     */
    constructor(rootView: View) {
        kind = 13
        payload = WeakReference(rootView)
    }

    /**
     * Creates the PlayerState at most once, and only when the repository already has a current ID;
     * otherwise it leaves state unchanged and may log. It always returns null.
     */
    private fun ensureDeviceId(): Any? {
        val holder = payload as ComponentHolder
        val lock = (holder.lockHolder as DragCancelAction).lock
        // The check and the assignment share the lock from lockHolder, so two tasks running
        // together cannot both see a null playerState and both build one.
        synchronized(lock) {
            if ((holder.playerState as PlayerState?) != null) {
                (holder.callbacks as Callbacks).javaClass
                // already set
            } else if ((holder.repository as CategoriesRepository).currentId() != null) {
                // currentId() is read a second time here, and that value becomes the ID stored in
                // the new state, together with a connection opened on the holder's context.
                holder.playerState = PlayerState(
                    holder.config as CleverTapInstanceConfig?,
                    (holder.repository as CategoriesRepository).currentId(),
                    (holder.connection as Connection).open(holder.context as Context?),
                    holder.lockHolder as DragCancelAction,
                    holder.callbacks as Callbacks?,
                    DownloadsService.enabled
                )
                (holder.callbacks as Callbacks).javaClass
            } else if ((holder.config as CleverTapInstanceConfig).b().level >= 0) {
                // Reached only when no state exists and the repository has no ID; the message is
                // logged only when the config's logger level is 0 or higher.
                Log.i("CleverTap", "CRITICAL : No device ID found!")
            }
        }
        return null
    }

    /**
     * Dispatches on kind; branches 1, 3, 6, 12 and the screenshot branch return a value, while the
     * others return null or throw.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val task = payload as ComposeUiHelpers
                // The invoked flag is set before any work, so it is already true if the work
                // throws.
                task.taskInvoked.set(true)
                try {
                    // Lowers this thread's priority before the work starts.
                    Process.setThreadPriority(10)
                    task.worker.doWork()
                    Binder.flushPendingCommands()
                } catch (th: Throwable) {
                    // On any failure the task is marked cancelled and the same Throwable is
                    // rethrown to the executor.
                    task.cancelled.set(true)
                    throw th
                } finally {
                    // Runs after success and after failure alike, so a result of null is always
                    // posted, even when the work threw.
                    task.postResult(null)
                }
            }
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the returned preferences.
            1 -> return (payload as Context).getSharedPreferences("google_sdk_flags", 0)

            2 -> {
                val setup = payload as Flags
                val lock = setup.lock
                synchronized(lock) {
                    // If the setup was cancelled, the branch returns early and delivers no result,
                    // neither ok nor failure.
                    if (setup.cancelled) return null
                }
                val bundle: Bundle? = if (!TextUtils.isEmpty(null)) {
                    Bundle().also { it.putString("accountName", null) }
                } else null

                // Holds the last reply code seen; after both probe loops, it decides whether setup
                // counts as success (0) or failure.
                var responseCode = 3
                var resultCode: Int
                var debugMessage: String?

                try {
                    val packageName = setup.client.context.packageName

                    // find the highest API level that supports subscriptions
                    var subsLevel = 22
                    // Probes from level 22 down to 3 and stops at the first level that answers 0.
                    // For example, if levels 22 to 18 fail and 17 answers 0, subsLevel ends at 17;
                    // if none answers, it ends at 2.
                    while (subsLevel >= 3) {
                        responseCode = if (bundle == null) {
                            val service = setup.client.service as T0_2
                            val request = service.R()
                            request.writeInt(subsLevel)
                            request.writeString(packageName)
                            request.writeString("subs")
                            val reply = service.U0(request, 1)
                            val code = reply.readInt()
                            reply.recycle()
                            code
                        } else {
                            (setup.client.service as T0_2).y(
                                subsLevel, packageName, "subs", bundle
                            )
                        }
                        if (responseCode == 0) {
                            o_2.e("BillingClient", "highestLevelSupportedForSubs: ${subsLevel}")
                            break
                        }
                        subsLevel--
                    }

                    setup.client.javaClass
                    // The flag is true only when the loop stopped early on a level of 3 or more,
                    // which is the same test that picks resultCode 9 or 1 below.
                    setup.client.subscriptionsSupported = subsLevel >= 3

                    if (subsLevel < 3) {
                        o_2.e("BillingClient", "In-app billing API does not support subscription on this device.")
                        resultCode = 9
                    } else {
                        resultCode = 1
                    }

                    // find the highest API level that supports in-app purchases
                    var inAppLevel = 22
                    // Same descending probe for "inapp". Because responseCode is overwritten here,
                    // the subscription result does not affect the final success test.
                    while (inAppLevel >= 3) {
                        responseCode = if (bundle == null) {
                            val service = setup.client.service as T0_2
                            val request = service.R()
                            request.writeInt(inAppLevel)
                            request.writeString(packageName)
                            request.writeString("inapp")
                            val reply = service.U0(request, 1)
                            val code = reply.readInt()
                            reply.recycle()
                            code
                        } else {
                            (setup.client.service as T0_2).y(
                                inAppLevel, packageName, "inapp", bundle
                            )
                        }
                        if (responseCode == 0) {
                            // inAppApiLevel is written only when a level answers 0. If none does,
                            // the flags below are derived from the value the client already held.
                            setup.client.inAppApiLevel = inAppLevel
                            o_2.e(
                                "BillingClient",
                                "mHighestLevelSupportedForInApp: $inAppLevel"
                            )
                            break
                        }
                        inAppLevel--
                    }

                    // Each flag is true when the in-app level reaches its threshold. For example,
                    // level 17 sets the flags for 17 and below, and leaves those for 19, 20 and 21
                    // false.
                    val client = setup.client
                    val apiLevel = client.inAppApiLevel
                    client.supportsApi21 = apiLevel >= 21
                    client.supportsApi20 = apiLevel >= 20
                    client.supportsApi19 = apiLevel >= 19
                    client.supportsApi17 = apiLevel >= 17
                    client.supportsApi16 = apiLevel >= 16
                    client.supportsApi15 = apiLevel >= 15
                    client.supportsApi14 = apiLevel >= 14
                    client.supportsApi9 = apiLevel >= 9
                    client.supportsApi6 = apiLevel >= 6

                    // A level below 3 overrides resultCode to 36, which replaces the 9 or 1 set
                    // from the subscription probe.
                    if (apiLevel < 3) {
                        o_2.f("BillingClient", "In-app billing API version 3 is not supported on this device.")
                        resultCode = 36
                    }

                    // Success marks the client state 2 and notifies any listener. Failure resets
                    // state to 0 and drops the service, so a later setup must reconnect.
                    if (responseCode == 0) {
                        setup.client.state = 2
                        if (setup.client.listener != null)
                            setup.client.listener.onSetupChecked(setup.client.supportsApi21)
                    } else {
                        setup.client.state = 0
                        setup.client.service = null
                    }

                    debugMessage = null
                } catch (exception: Exception) {
                    o_2.g("BillingClient", "Exception while checking if billing is supported; try to reconnect", exception)
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first to get its own code, 101. Any exception outside these three types maps
                    // to 42.
                    resultCode = when (exception) {
                        is DeadObjectException -> 101
                        is RemoteException -> 100
                        is SecurityException -> 102
                        else -> 42
                    }
                    // Only the generic case 42 gets a debug message, built from the exception's
                    // class name and its message.
                    debugMessage = if (resultCode == 42) {
                        val message = exception.message
                        var text = f_2.m(exception.javaClass.simpleName, ": ", message ?: "")
                        // The text is cut to 70 characters. For example, a 90-character
                        // "IllegalArgumentException: …" keeps its first 70 characters.
                        if (text.length > 70) {
                            text = text.substring(0, 70)
                        }
                        text
                    } else {
                        null
                    }

                    setup.client.state = 0
                    setup.client.service = null
                }

                // responseCode keeps its last value even when an exception was caught, so this
                // test uses the final reply code rather than resultCode.
                if (responseCode == 0) {
                    setup.client.recordSuccess(BillingPayloads.createPayload(6))
                    setup.deliver(BillingResults.ok)
                } else {
                    // The result delivered to the caller is always the fixed setupFailed. The
                    // computed resultCode and debugMessage travel only inside the log entry built
                    // below.
                    val client = setup.client
                    val failure = BillingResults.setupFailed
                    val defaultCode = BillingPayloads.defaultCode
                    var logEntry: B0_2?

                    try {
                        // The details record gets the failure's code and message, then resultCode,
                        // then the debug message only when one exists.
                        val details = G0_2.r()
                        val code = failure.code
                        details.c()
                        G0_2.n(details.e as G0_2, code)

                        val message = failure.message
                        details.c()
                        G0_2.o(details.e as G0_2, message)

                        details.c()
                        G0_2.q(details.e as G0_2, resultCode)
                        debugMessage?.let {
                            details.c()
                            G0_2.p(details.e as G0_2, it)
                        }

                        val entry = B0_2.q()
                        entry.c()
                        B0_2.o(entry.e as B0_2, details.a() as G0_2)

                        val originId = 6
                        entry.c()
                        B0_2.p(entry.e as B0_2, originId)

                        // The entry wraps the details with origin 6. If any of these steps throws,
                        // logEntry becomes null instead.
                        logEntry = entry.a() as B0_2
                    } catch (exception: Exception) {
                        o_2.g("BillingLogger", "Unable to create logging payload", exception)
                        logEntry = null
                    }

                    // The failure is recorded even when the log entry could not be built, so it
                    // may receive null.
                    client.recordFailure(logEntry)
                    setup.deliver(BillingResults.setupFailed)
                }
            }
            // Returns null in every case; the work is the side effect on the holder's playerState.
            3 -> return ensureDeviceId()

            4 -> {
                (payload as CategoriesRepository).load()
            }
            5 -> {
                val action = payload as PendingAction
                action.handle(action.argument as String?)
            }
            // Returns the value built from the measurement source's context.
            6 -> return s2((payload as MeasurementSource).context)
            // Initializes the manager and checks its number utilities, then always throws
            // IllegalStateException, so this branch never returns normally.
            7 -> {
                val service = payload as MeasurementService
                service.manager.initialize()
                val utils = service.manager.numberUtils
                ComponentChecks.requireInitialized(utils)
                utils.ensureReady()
                (utils.host as MeasurementHost).javaClass
                throw IllegalStateException("Unexpected call on client side")
            }
            8 -> {
                val store = payload as DataStore
                // Any Throwable from queuing is caught and logged here, so a failed daily sync
                // does not propagate out of call().
                try {
                    val logger = store.config.b()
                    val tag = store.config.d
                    logger.javaClass
                    Logger.log(tag, "Queuing daily events")
                    store.queueEvents(null, false)
                } catch (th: Throwable) {
                    val logger = store.config.b()
                    val tag = store.config.d
                    logger.javaClass
                    Logger.logError(tag, "Daily profile sync failed", th)
                }
            }
            9 -> {
                val update = payload as ConfigUpdate
                // Tracking the target runs before prepare() and update(), and update() receives
                // the service's target, values and mode as they stand at that moment.
                val service = update.service as ConfigService
                (service.store as DataStore).tracker.track(service.target)
                val current = update.service as ConfigService
                (current.store as DataStore).prepare()
                (current.store as DataStore).update(current.target, current.values as JSONObject?, current.mode)
            }
            // Runs the job with its own stored input.
            10 -> {
                val job = payload as ScheduledJob
                ScheduledJob.execute(job, job.input)
            }
            // Delegates directly, and any exception from run() propagates out of call().
            11 -> (payload as Runnable).run()

            12 -> {
                val settings = payload as p_2
                return try {
                    // The settings map is copied, so removing the interval key below leaves the
                    // live settings unchanged.
                    val hashMap = HashMap<String, Any>(settings.v as Map<String, Any>)
                    // fetch_min_interval_seconds is left out of the written JSON, so it is not
                    // persisted to config_settings.json.
                    hashMap.remove("fetch_min_interval_seconds")
                    (settings.i as FileStore)
                        .writeJson(
                            "Product_Config_" + (settings.e as CleverTapInstanceConfig).d + "_" + (settings.d as String?),
                            "config_settings.json",
                            JSONObject(hashMap)
                        )
                    // Returns TRUE only when writeJson completed without throwing.
                    java.lang.Boolean.TRUE
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    val logger = (settings.e as CleverTapInstanceConfig).b()
                    val tag = ComposeHelpers.buildProductConfigLabel(settings.e as CleverTapInstanceConfig)
                    val message = StringBuilder()
                    message.append("UpdateConfigToFile failed: ")
                    message.append(exception.localizedMessage)
                    logger.javaClass
                    Logger.log(tag, message.toString())
                    // On any Exception, the stack trace is printed, a message with the localized
                    // error text is logged, and FALSE is returned.
                    java.lang.Boolean.FALSE
                }
            }
            else -> {
                // Every kind not matched above lands here, and the payload must be a WeakReference
                // or the cast fails.
                val view = (payload as WeakReference<*>).get() as View?
                return if (view == null || view.width == 0 || view.height == 0) {
                    ""
                } else {
                    // A view that was collected or has zero width or height yields an empty string
                    // and draws nothing. RGB_565 uses 2 bytes per pixel, so a 1080×1920 view needs
                    // about 4 MB.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // JPEG quality 10 on a 0–100 scale keeps the encoded image small at the cost
                    // of visible detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    // Flag 2 is Base64.NO_WRAP, so the returned string contains no line breaks.
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                }

            }
        }
        // Reached by kinds 0, 2, 4, 5, 8, 9, 10 and 11, which produce no value.
        return null
    }
}
