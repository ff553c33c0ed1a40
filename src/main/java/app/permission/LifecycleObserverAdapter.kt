package app.permission

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import f4.e_2
import w2.b_2
import w2.c0_2
import w2.d_2

/**
 * A [LifecycleEventObserver] whose behaviour depends on [kind]:
 * 0 refreshes a [NotificationPermissionState] when [target] is the received event,
 * 1 forwards events to a [DefaultLifecycleObserver] and then to an optional further observer,
 * 2 removes itself from the lifecycle in [target] on the first ON_START and notifies [delegate],
 * any other kind dispatches the event to the callbacks collected for [target].
 */
class LifecycleObserverAdapter(
    val target: Any,
    val kind: Int,
    val delegate: Any?
) : LifecycleEventObserver {
    /**
     * Uses kind 1 so each event goes to the default observer first, then to the optional extra
     * observer.
     */
    constructor(
        defaultLifecycleObserver: DefaultLifecycleObserver,
        delegate: LifecycleEventObserver?
    ) : this(target = defaultLifecycleObserver, kind = 1, delegate = delegate)

    /**
     * Kind 3 looks up the callbacks for the target class in a shared cache and builds them on a
     * miss.
     */
    constructor(target: Any) : this(
        target = target,
        kind = 3,
        delegate = d_2.c.let { cache ->
            val klass = target.javaClass
            cache.a[klass] ?: cache.a(klass, null)
        }
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Here target is compared with the event, so only the one chosen lifecycle event
                // triggers a refresh.
                if (event == target) {
                    val state = delegate as NotificationPermissionState
                    // Once Granted, the status is not checked again on later events.
                    if (state.status.value != Granted.INSTANCE) {
                        state.status.value = state.currentStatus()
                    }
                }
            }
            1 -> {
                val owner = target as DefaultLifecycleObserver
                when (event) {
                    Lifecycle.Event.ON_CREATE -> owner.onCreate(source)
                    Lifecycle.Event.ON_START -> owner.onStart(source)
                    Lifecycle.Event.ON_RESUME -> owner.onResume(source)
                    Lifecycle.Event.ON_PAUSE -> owner.onPause(source)
                    Lifecycle.Event.ON_STOP -> owner.onStop(source)
                    Lifecycle.Event.ON_DESTROY -> owner.onDestroy(source)
                    // ON_ANY is only a wildcard key for callbacks and is never sent as a real
                    // event.
                    Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not " + "been send by anybody")
                }
                (delegate as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            2 -> {
                // Every event before the first ON_START is ignored; after it this observer removes
                // itself, so it fires at most once.
                if (event != Lifecycle.Event.ON_START) return
                (target as c0_2).q(this)
                (delegate as e_2).g()
            }
            else -> {
                val callbacks = (delegate as b_2).a
                // Callbacks for the exact event run before those registered for ON_ANY.
                b_2.a(callbacks[event], source, event, target)
                b_2.a(callbacks[Lifecycle.Event.ON_ANY], source, event, target)
            }
        }
    }
}
