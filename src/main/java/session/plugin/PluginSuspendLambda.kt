/*
 * Runs nine suspend bodies from one SuspendLambda class, picked by variant: request conversion, an
 * error fallback that emits fresh preferences, a scoped block, Bundle and text event sends,
 * receive-failure notification, status selection, download-progress wrapping, InputStream body
 * adaptation and request job handling. invoke builds a fresh instance that holds its arguments in
 * firstArg and secondArg, then runs invokeSuspend from label 0. Before each suspending call a body
 * sets label. If the callee returns COROUTINE_SUSPENDED, the body returns it too, and the later
 * resume re-enters invokeSuspend, which uses label and the delivered result to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package session.plugin

import android.os.Bundle
import android.util.Log
import app.call.ClientCall
import app.client.Client
import app.collections.HandlerMap
import app.content.SuspendBlock
import app.events.HandlerRegistration
import app.flow.FlowSink
import app.jobs.HandleDisposer
import app.observe.ContentObservers
import app.pipeline.PipelineScope
import app.plugins.ClosingInputStream
import app.plugins.JobCompletionHandler
import app.plugins.ProgressKeys
import app.prefs.MutablePrefs
import app.request.RequestBuilder
import app.response.ClientResponse
import app.response.ReceiveFailure
import app.response.ResponseContainer
import app.screen.BundleEvent
import app.screen.ScreenEventSink
import app.screen.TextEvent
import app.shared.SharedStateHolder
import app.status.StatusDefaults
import app.wrap.WrappedResponse
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/** Suspend lambda shared by several interceptors; [variant] selects the body that runs. */
class PluginSuspendLambda(
    arity: Int,
    val variant: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    Function3<Any?, Any?, Continuation<Any?>?, Any?> {
    /**
     * Resume point within the current variant: it is 0 on first entry and is set before each
     * suspending call so the next invokeSuspend continues after it. Any label a variant does not
     * handle throws IllegalStateException.
     */
    var label = 0

    /**
     * Per-call slot whose type depends on variant: the pipeline scope, a flow collector, the
     * holder, a Bundle or a String, or the CompletableJob while variant 9 is suspended.
     */
    var firstArg: Any? = null
    /**
     * Holds the value captured at construction (plugin, block, sink or client) or, for variants 1,
     * 6, 7 and 8, the second argument passed to invoke.
     */
    var secondArg: Any? = null

    /**
     * Builds a variant 2 instance with the holder and block already in the slots; invoke for
     * variant 2 reads them back to create each per-call copy.
     */
    constructor(holder: SharedStateHolder, block: SuspendBlock, completion: Continuation<Any?>?) : this(3, 2, completion) {
        this.firstArg = holder
        this.secondArg = block
    }

    /**
     * Builds an instance for a variant whose captured value lives in secondArg; invoke fills
     * firstArg afterwards. The arity is always 3.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Int) : this(3, variant, completion) {
        this.secondArg = captured
    }

    /**
     * Dispatches on variant, then on label. Each branch calls result.getOrThrow() on entry or
     * resumption, so a failure delivered by the awaited call surfaces here.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val scope: PipelineScope
                val converted: Any?
                when (this.label) {
                    0 -> {
                        // Label 0 reads the request builder and current subject from the scope and
                        // asks the plugin to convert them. firstArg keeps the scope so label 1 can
                        // find it after a suspension.
                        result.getOrThrow()
                        scope = this.firstArg as PipelineScope
                        val builder = scope.context as RequestBuilder
                        val subject = scope.subject()
                        this.firstArg = scope
                        this.label = 1
                        converted = (this.secondArg as ConverterPlugin).convertRequest(builder, subject, this)
                        if (converted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        scope = this.firstArg as PipelineScope
                        // Resumed after convertRequest suspended, so the converted value arrives
                        // as the result.
                        converted = result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                        return kotlin.Unit
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null conversion leaves the subject as it is: the body returns without calling
                // proceedWith.
                if (converted == null) return kotlin.Unit
                // Label 2 never reads firstArg, so the scope reference is dropped before
                // proceedWith may suspend.
                this.firstArg = null
                this.label = 2
                if (scope.proceedWith(this, converted) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return kotlin.Unit
            }

            1 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = this.firstArg as FlowSink
                        val th: kotlin.Throwable = this.secondArg as kotlin.Throwable
                        // The throwable in secondArg is logged but not rethrown; a new
                        // MutablePrefs(true) is emitted to the collector in its place.
                        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", th)
                        val preferences = MutablePrefs(true)
                        this.firstArg = null
                        this.label = 1
                        if (collector.emit(
                                preferences,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                        return kotlin.Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return kotlin.Unit
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            2 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Variant 2 calls the stored block with the holder's scope as its first
                        // argument; label 1 only rethrows a failure from that block.
                        val scope = (this.firstArg as SharedStateHolder).scope
                        val f = this.secondArg as Function2<Any?, Continuation<Any?>, Any?>
                        this.label = 1
                        if (f.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }

            3 -> {
                val sink = this.secondArg as ScreenEventSink
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Variant 3 wraps the Bundle from firstArg in a BundleEvent and sends it
                        // through the sink captured in secondArg.
                        val bundle = this.firstArg as Bundle
                        this.label = 1
                        val sent = sink.send(this, BundleEvent(bundle))
                        if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return kotlin.Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return kotlin.Unit
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            4 -> {
                val sink = this.secondArg as ScreenEventSink
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Follows the same steps as variant 3, but wraps the String in a
                        // TextEvent.
                        val str = this.firstArg as kotlin.String
                        this.label = 1
                        val sent = sink.send(this, TextEvent(str))
                        if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return kotlin.Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return kotlin.Unit
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            5 -> {
                // Variant 5 lets the rest of the pipeline run. If that run throws, either at once
                // or after resuming, the body notifies receive-failure handlers and rethrows the
                // same cause.
                val e = this.firstArg as PipelineScope
                val cause: Throwable
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // The scope stays in firstArg because the label 1 path reads it at the
                            // top and needs its call for the handlers.
                            this.firstArg = e
                            this.label = 1
                            val proceeded = e.proceed(
                                this,
                            )
                            if (proceeded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return kotlin.Unit
                        } catch (th: Throwable) {
                            cause = th
                        }
                    }

                    1 -> {
                        try {
                            // A failure delivered on resumption is caught so it takes the same
                            // notify-then-rethrow path as one thrown at once.
                            result.getOrThrow()
                            return kotlin.Unit
                        } catch (th: Throwable) {
                            cause = th
                        }
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Walk the handlers registered for the receive-failure event, then rethrow.
                val monitor = (this.secondArg as Client).monitor
                // A null entry means no handler is registered for this event, so the cause is
                // rethrown without notifications.
                val handlers = (monitor.handlers as HandlerMap).get(ContentObservers.responseReceiveFailed) as LockFreeLinkedListHead?
                if (handlers != null) {
                    // The list is circular with the head as sentinel: the walk starts at head.next
                    // and stops when it returns to the head, and nodes that are not
                    // HandlerRegistration are skipped.
                    var node = handlers.next as LockFreeLinkedListNode
                    while (node != handlers) {
                        // Each registered handler hears of the failed response and its cause.
                        (node as? HandlerRegistration)?.handler?.invoke(ReceiveFailure((e.context as ClientCall).response(), cause))
                        node = node.nextNode
                    }
                }
                throw cause
            }

            6 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val e = this.firstArg as FlowSink
                        val values =
                            this.secondArg as Array<*>
                        // Emits the first array value that differs from StatusDefaults.DEFAULT.
                        // For example, [DEFAULT, A, B] yields A, while an empty or all-DEFAULT
                        // array yields DEFAULT.
                        val selected =
                            values.firstOrNull { it != StatusDefaults.DEFAULT } ?: StatusDefaults.DEFAULT
                        this.label = 1
                        if (e.emit(selected, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }

            7 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val e = this.firstArg as PipelineScope
                        val response = this.secondArg as ClientResponse
                        // Variant 7 acts only when the request carries a download listener
                        // attribute; without one it returns and leaves the response unwrapped.
                        val listener = response.call().request().attributes().getOrNull(ProgressKeys.downloadListener) as Function3<*, *, *, *>?
                            ?: return kotlin.Unit
                        val content = response.content()
                        val context = response.coroutineContext()
                        val headers = response.headers()
                        // Content-Length is optional, and when it is absent a null length goes to
                        // observe. A value of "2048" becomes 2048L, while non-numeric text makes
                        // parseLong throw NumberFormatException.
                        val contentLength = headers.get("Content-Length")
                        val observed = ContentObservers.observe(
                            content,
                            context,
                            if (contentLength != null) java.lang.Long.parseLong(contentLength) else null,
                            listener,
                        )
                        // The response is rebuilt around the observed content with the same call
                        // and passed on in place of the original.
                        val wrapped = WrappedResponse(response.call(), observed, response)
                        this.firstArg = null
                        this.label = 1
                        if (e.proceedWith(this, wrapped) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return kotlin.Unit
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }

            8 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val e = this.firstArg as PipelineScope
                        val container = this.secondArg as ResponseContainer
                        val typeInfo = container.typeInfo
                        val body = container.body
                        // Variant 8 proceeds only when the body has this type and the requested
                        // type is InputStream; in every other case it returns without proceedWith.
                        if (body !is io.ktor.utils.io.q_2) return kotlin.Unit
                        if (typeInfo.type == InputStream::class) {
                            // The call's Job, which is null if the call context has none, is
                            // passed with the body to h_2.
                            val callJob = (e.context as ClientCall).coroutineContext()[Job]

                            val stream = io.ktor.utils.io.jvm.javaio.h_2(callJob, body)
                            val closing = ClosingInputStream(stream, e)
                            // The new container keeps the original type info but carries the
                            // wrapped stream as its body.
                            val next = ResponseContainer(typeInfo, closing)
                            this.firstArg = null
                            this.label = 1
                            if (e.proceedWith(this, next) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return kotlin.Unit
            }

            else -> {
                // The else branch, which invoke reaches as variant 9, runs the rest of the
                // pipeline inside a new job that becomes the builder's executionJob.
                val job: CompletableJob
                var cause: Throwable? = null
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val e = this.firstArg as PipelineScope
                        val builder = e.context as RequestBuilder
                        // The new job is a child of the builder's current executionJob, which is
                        // why it is created before that field is replaced.
                        job = Job(builder.executionJob)
                        // The client's context must contain a Job; otherwise the !! throws
                        // NullPointerException.
                        val element = (this.secondArg as Client).coroutineContext[Job]!!
                        // Tie the request job to the client job in both directions.
                        val handle = element.invokeOnCompletion(JobCompletionHandler(job, 1))
                        // The handle from the client-job registration goes to a HandleDisposer
                        // that runs when the request job completes.
                        job.invokeOnCompletion(HandleDisposer(handle, 1))
                        try {
                            builder.executionJob = job
                            // firstArg switches from the scope to the job because label 1 only
                            // needs the job to finish it.
                            this.firstArg = job
                            this.label = 1
                            if (e.proceed(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (th: Throwable) {
                            cause = th
                        }
                    }

                    1 -> {
                        job = this.firstArg as CompletableJob
                        try {
                            result.getOrThrow()
                        } catch (th: Throwable) {
                            cause = th
                        }
                    }

                    else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On failure the job is completed exceptionally with the cause, the cause is
                // rethrown, and complete() still runs in finally. On success the job is just
                // completed.
                if (cause != null) {
                    try {
                        job.completeExceptionally(cause)
                        throw cause
                    } finally {
                        job.complete()
                    }
                }
                job.complete()
                return kotlin.Unit
            }
        }
    }

    /**
     * Entry point that takes up to two arguments and the caller's continuation. It builds a fresh
     * instance so label and slots are never shared between calls, then starts that instance's body
     * at label 0.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Continuation<Any?>?,
    ): Any? {
        when (this.variant) {
            0 -> {
                // Variants 0, 5 and 9 carry over the captured secondArg and take p1 as firstArg;
                // p2 is ignored.
                val that = PluginSuspendLambda(this.secondArg, p3, 0)
                that.firstArg = p1
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            1 -> {
                // Variants 1, 6, 7 and 8 capture nothing, so both slots come from p1 and p2.
                val that = PluginSuspendLambda(3, 1, p3)
                that.firstArg = p1
                that.secondArg = p2
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            2 -> {
                // Variant 2 ignores p1 and p2 and reuses the holder and block this instance was
                // built with.
                val that = PluginSuspendLambda(this.firstArg as SharedStateHolder, this.secondArg as SuspendBlock, p3)
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            3 -> {
                val that = PluginSuspendLambda(this.secondArg, p3, 3)
                // Variants 3 and 4 keep their captured sink value but store p2 as the first slot;
                // their bodies read secondArg as the sink.
                that.firstArg = p2
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            4 -> {
                val that = PluginSuspendLambda(this.secondArg, p3, 4)
                that.firstArg = p2
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            5 -> {
                val that = PluginSuspendLambda(this.secondArg, p3, 5)
                that.firstArg = p1
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            6 -> {
                val that = PluginSuspendLambda(3, 6, p3)
                that.firstArg = p1
                that.secondArg = p2
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            7 -> {
                val that = PluginSuspendLambda(3, 7, p3)
                that.firstArg = p1
                that.secondArg = p2
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            8 -> {
                val that = PluginSuspendLambda(3, 8, p3)
                that.firstArg = p1
                that.secondArg = p2
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }

            else -> {
                // Any variant not matched above becomes 9 in the copy, which invokeSuspend runs
                // through its else branch.
                val that = PluginSuspendLambda(this.secondArg, p3, 9)
                that.firstArg = p1
                return that.invokeSuspend(Result.success(kotlin.Unit))
            }
        }
    }
}
