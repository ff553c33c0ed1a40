/*
 * Bundles several small callbacks into one class. Which interface method runs decides what the
 * stored instance and param are cast to, and delta picks the branch inside execute and onComplete.
 * The class can start automatic logging under crash guards, delete or invalidate stored events,
 * and read a capped batch of events from SQLite with their metadata rows attached. It also builds
 * text track options for a track group, reacts to finished service and review tasks, and clears a
 * pending token request. Callers must build it with the instance and param types the chosen method
 * casts to, or a ClassCastException results.
 */
package analytics

import java.util.HashMap
import java.util.HashSet
import java.util.Objects

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import analytics.ImmutableList
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.RequestDeduplicator

import jobs.DeferredTask
import logging.ReviewLog
import media.TrackGroup
import safety.CrashShield
import sdk.SdkCore
import sdk.UserSettings
import settings.AppSettings
import sync.CriticalSection
import timber.log.Timber
import tracking.AutoLogTracker

import analytics.EventQuery
import analytics.EventStore
import analytics.EventEntry
import analytics.EventMetadata

class EventTask(
    @JvmField val instance: Any?,
    @JvmField val delta: Int,
    @JvmField val param: Any?
): TrackOptionFactory, OnCompleteListener<Any>, Continuation<Any, Any>, CriticalSection, StoreFunction {

    // Starts the tracker once, only when both the app settings and the user settings allow automatic logging.
    fun enableAutoLogging() {
        // Skips all work while the crash guard has flagged the tracker class; every throwable
        // below is reported to the guard instead of escaping.
        if (CrashShield.isObjectCrashing(AutoLogTracker::class.java)) return
        try {
            val appId = param as String
            val settings = instance as AppSettings?
            var autoLogEnabled = false
            val settingsEnabled = settings != null && settings.autoLoggingEnabled
            // If the user settings class is flagged or throws, autoLogEnabled stays false, so the
            // tracker is not started.
            if (!CrashShield.isObjectCrashing(UserSettings::class.java)) {
                try {
                    UserSettings.ensureInitialized()
                    autoLogEnabled = UserSettings.autoLogSetting.isEnabled()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(UserSettings::class.java, e)
                }
            }
            if (settingsEnabled && autoLogEnabled) {
                val tracker = AutoLogTracker
                if (CrashShield.isObjectCrashing(tracker)) return
                try {
                    // The flag is set before the deferred task is queued, so later calls return
                    // here even while that task is still pending.
                    if (AutoLogTracker.isStarted) return
                    AutoLogTracker.isStarted = true
                    SdkCore.getExecutor().execute(DeferredTask(20, appId))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(tracker, e)
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(AutoLogTracker::class.java, e)
        }
    }

    /**
     * Casts the incoming value to the database and delegates to fetch with the store and query
     * held by this instance.
     */
    override fun apply(o: Any?): Any? {
        return fetch(o as SQLiteDatabase, instance as EventStore, param as EventQuery)
    }

    override fun execute(): Any? {
        // Delta 3 deletes events by id; any other delta marks the mapped entries as invalid
        // payloads; the result is always null.
        when (delta) {
            3 -> delete(instance as EventStoreHolder, param as Iterable<Long>)
            else -> remove(instance as EventStoreHolder, param as Map<String, Int>)
        }
        return null
    }

    override fun create(rendererIndex: Int, group: TrackGroup, supports: IntArray): ImmutableList<TextTrackOption> {
        val builder = ImmutableList.builder<TextTrackOption>()
        // Builds one option per track, so supports must hold at least group.length entries or
        // indexing throws; an empty group returns an empty list without any casts.
        for (trackIndex in 0 until group.length) {
            val support = supports[trackIndex]
            val parameters = instance as SelectionParameters
            val language = param as String
            builder.add(TextTrackOption(rendererIndex, group, trackIndex, parameters, support, language))
        }
        return builder.build()
    }

    override fun onComplete(task: Task<Any>) {
        when (delta) {
            // Delta 1 finishes the intent held in param; every other delta treats the task as a
            // review info request.
            1 -> (instance as EnhancedIntentService).finishTask(param as Intent)
            else -> {
                val manager = instance as ReviewManager
                // On success the review flow is launched on the activity held in param, and its
                // completion is ignored.
                if (task.isSuccessful) {
                    val info = task.result as ReviewInfo
                    Timber.tag("Review")
                    Objects.toString(info)
                    ReviewLog.logRequested()
                    manager.launchReviewFlow(param as Activity, info).addOnCompleteListener { }
                } else {
                    Timber.tag("Review")
                    task.exception
                    ReviewLog.logFailed()
                }
            }
        }
    }

    override fun then(task: Task<Any>): Any {
        val deduplicator = instance as RequestDeduplicator
        val key = param as String
        // Removal happens under the deduplicator's lock, and the same task is returned so the
        // chain continues with the original result.
        synchronized(deduplicator) {
            deduplicator.getTokenRequests.remove(key)
            return task
        }
    }

    private fun remove(worker: EventStoreHolder, param: Map<String, Int>) {
        // Passes each value widened to Long, together with its key, to removeEntry, tagged with
        // ErrorCode.INVALID_PAYLOD.
        param.forEach {
            worker.metricsStore.removeEntry(it.value.toLong(), ErrorCode.INVALID_PAYLOD, it.key)
        }
    }

    private fun delete(worker: EventStoreHolder, param: Iterable<Long>) {
        val store = worker.store
        val values = param
        // An empty id list returns early, so no statement with an empty IN list is compiled.
        if (!values.iterator().hasNext()) return
        val query = "DELETE FROM events WHERE _id in " + EventStore.join(values)
        store.database().compileStatement(query).execute()
    }

    private fun fetch(database: SQLiteDatabase, store: EventStore, query: EventQuery): List<EventEntry> {
        val config = store.config
        // The query's own type is read first with the full limit, and the loop then tops up with
        // other types. For example, with a limit of 100 and 60 rows returned, the next type may
        // add 40, and once the list reaches 100 the loop stops.
        val events = store.fetch(database, query, config.limit)
        for (type in EventType.values()) {
            if (type != query.type) {
                val remaining = config.limit - events.size
                if (remaining <= 0) break
                events.addAll(store.fetch(database, query.copyFor(type), remaining))
            }
        }
        val metadata = HashMap<Long, HashSet<EventMetadata>>()
        val selection = StringBuilder()
            .append("event_id IN (")
            .also {
                // Joins ids with commas and none after the last, so ids 4, 7 and 9 give event_id
                // IN (4,7,9).
                events.forEachIndexed { index, event ->
                    it.append(event.id)
                    if (index < events.size - 1) {
                        it.append(',')
                    }
                }
            }
            .append(')')
            .toString()

        val projection = arrayOf(
            "event_id",
            "name",
            "value"
        )

        val cursor = database.query(
            "event_metadata",
            projection,
            selection,
            null,
            null,
            null,
            null
        )
        // Column indexes follow the projection order; rows are grouped per event id, and use
        // closes the cursor even when reading fails.
        cursor.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val existing = metadata[id] ?: HashSet<EventMetadata>().apply {
                    metadata[id] = this
                }
                existing.add(EventMetadata(c.getString(1), c.getString(2)))
            }
        }
        // Events with metadata are replaced in place by a copy whose payload also holds each name
        // and value pair; other events stay as fetched, and order is kept.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (metadata.containsKey(it.id)) {
                val builder = it.payload.builder()
                metadata[it.id]!!.forEach { metadata ->
                    builder.add(metadata.name, metadata.value)
                }
                iterator.set(EventEntry(it.id, it.type, builder.build()))
            }
        }
        return events
    }
}
