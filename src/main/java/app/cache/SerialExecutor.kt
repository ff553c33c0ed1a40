/*
 * Chains tasks through a FIFO queue: execute wraps each command so that its completion calls
 * scheduleNext, which polls the next wrapper into active and hands it to the delegate. The queue
 * and active are only touched under lock, and a null active tells a new submission to start the
 * chain itself.
 */
package app.cache

import concurrency.BackgroundExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

// Runs submitted tasks one after another on the delegate executor.
class SerialExecutor : Executor {
	@JvmField
	var active: Runnable? = null
	@JvmField
	val kind: Int
	@JvmField
	val lock: Any
	@JvmField
	val tasks: ArrayDeque<Runnable>
	@JvmField
	val delegate: Executor?

	constructor(executor: Executor) {
		kind = 0
		this.delegate = executor
		tasks = ArrayDeque()
		lock = Any()
	}

	constructor(executor: ExecutorService?) {
		kind = 2
		this.delegate = executor
		tasks = ArrayDeque()
		lock = Any()
	}

	constructor(executor: BackgroundExecutor?) {
		kind = 1
		lock = Any()
		tasks = ArrayDeque()
		this.delegate = executor
	}

	private fun enqueueChecked(command: Runnable) {
		synchronized(lock) {
			tasks.offer(Runnable {
				try {
					command.run()
				}
				finally {
					// Runs even if the command throws, so one failing task never stalls the tasks
					// queued behind it.
					scheduleNext()
				}
			})
			// Example: A then B are submitted while idle. A's offer finds active null and starts
			// A. B waits until A's finally polls it, and after B the empty poll resets active to
			// null.
			if (active == null) {
				scheduleNext()
			}
		}
	}

	private fun enqueue(runnable: Runnable?) {
		synchronized(lock) {
			tasks.add(Runnable {
				try {
					runnable!!.run()
				}
				finally {
					scheduleNext()
				}
			})
			if (active == null) {
				scheduleNext()
			}
		}
	}

	private fun pollNext() {
		synchronized(lock) {
			val poll = tasks.poll()
			active = poll
			if (poll != null) {
				delegate!!.execute(poll)
			}
		}
	}

	fun hasPendingTasks(): Boolean {
		synchronized(lock) {
			return !tasks.isEmpty()
		}
	}

	fun scheduleNext() {
		when (kind) {
			0 -> synchronized(lock) {
				val poll = tasks.poll()
				active = poll
				if (poll != null) {
					delegate!!.execute(poll)
				}
			}

			1 -> pollNext()

			else -> synchronized(lock) {
				// This kind polls under the lock, like kinds 0 and 1, since the
				// queue is filled under it.
				val poll = tasks.poll()
				active = poll
				if (poll != null) {
					delegate!!.execute(poll)
				}
			}
		}
	}

	override fun execute(command: Runnable?) {
		when (kind) {
			0 -> enqueueChecked(command!!)

			1 -> enqueue(command)

			else -> synchronized(lock) {
				tasks.add(Runnable {
					try {
						command!!.run()
					}
					finally {
						scheduleNext()
					}
				})
				if (active == null) {
					scheduleNext()
				}
			}
		}
	}
}
