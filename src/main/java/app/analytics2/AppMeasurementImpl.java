/*
 * Implements the measurement API on top of a NotificationRepository and the AppService it exposes,
 * sending each call to the service, event processor, config service or utils that owns it. Events
 * and conditional properties are stamped with wall-clock time, while exposure start and stop use
 * elapsed realtime. The two user-property reads block the caller on a task run through the
 * ConfigStore with a 5000 ms limit. They refuse to run on the analytics worker thread or the main
 * thread, and return empty results with a warning in those cases and on timeout.
 */
package app.analytics2;

import checks.Preconditions;

import tasks.TaskRunnable;

import threads.ThreadChecks;

import app.measurement.AppService;
import app.measurement.ConfigService;
import app.measurement.ConfigStore;
import app.measurement.EventBundle;
import app.measurement.EventProcessor;
import app.measurement.MeasurementUtils;
import app.measurement.NotificationRepository;
import app.measurement.UserPropertiesTask;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzno;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import collection.ArrayMap;

public final class AppMeasurementImpl extends AbstractAppMeasurement {
    public final AppService eventManager;
    public final NotificationRepository measurement;

    /**
     * Rejects a null repository, then passes its appService through ensureInitialized before
     * caching it, so the later methods that use the cached field never repeat that step.
     */
    public AppMeasurementImpl(NotificationRepository measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        AppService eventManager = measurement.appService;
        NotificationRepository.ensureInitialized(eventManager);
        this.eventManager = eventManager;
    }

    @Override
    public final void setConditionalProperty(Bundle bundle) {
        // Dereferences the host's clock only so that a null clock fails with NullPointerException;
        // the timestamp itself comes from System.currentTimeMillis.
        AppService eventManager = this.eventManager;
        ((NotificationRepository) eventManager.host).clock.getClass();
        eventManager.storeConditionalProperty(bundle, System.currentTimeMillis());
    }

    @Override
    public final long generateEventId() {
        MeasurementUtils utils = this.measurement.utils;
        NotificationRepository.ensureCreated(utils);
        return utils.nextEventId();
    }

    @Override
    public final void clearConditionalProperty(String origin, String name, Bundle params) {
        // Reads appService from the repository and runs ensureInitialized on each call, instead of
        // using the field cached in the constructor.
        AppService eventManager = this.measurement.appService;
        NotificationRepository.ensureInitialized(eventManager);
        eventManager.removeConditionalProperty(origin, name, params);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        AppService eventManager = this.eventManager;
        // Both thread checks run before any task is posted, so a call from the worker or main
        // thread logs a warning and gets an empty list without waiting.
        if (eventManager.scheduler().isWorkerThread()) {
            eventManager.logger().warn.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        } else if (ThreadChecks.isMainThread()) {
            eventManager.logger().warn.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            ConfigStore configStore = ((NotificationRepository) eventManager.host).configStore;
            NotificationRepository.ensureReady(configStore);
            // runAndWait blocks for up to 5000 ms while the task fills atomicReference; the string
            // names the operation.
            configStore.runAndWait(atomicReference, 5000L, "get conditional user properties", new TaskRunnable(3, eventManager, atomicReference, origin, prefix, false));
            List list = (List) atomicReference.get();
            // A null here means the task left the reference unset within the limit, so the caller
            // gets a fresh empty list instead of a partial result.
            if (list == null) {
                eventManager.logger().warn.logValue((Object) null, "Timed out waiting for get conditional user properties");
                return new ArrayList();
            }
            // Converts the raw list the task produced into the bundles that callers of this API
            // receive.
            return MeasurementUtils.toBundles(list);
        }
    }

    @Override
    public final void beginExposure(String id) {
        NotificationRepository notificationRepository = this.measurement;
        ConfigService configService = notificationRepository.configService();
        notificationRepository.clock.getClass();
        // Uses SystemClock.elapsedRealtime, which counts from boot and ignores wall-clock changes,
        // so endExposure's stop time is measured on the same scale as this start time.
        configService.startExposure(id, SystemClock.elapsedRealtime());
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        AppService eventManager = this.eventManager;
        if (eventManager.scheduler().isWorkerThread()) {
            eventManager.logger().warn.log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else if (ThreadChecks.isMainThread()) {
            eventManager.logger().warn.log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            ConfigStore configStore = ((NotificationRepository) eventManager.host).configStore;
            NotificationRepository.ensureReady(configStore);
            // Same blocking pattern as the conditional-property read; includeInternal is handed to
            // the task, and the trailing 0 is its other argument.
            configStore.runAndWait(atomicReference, 5000L, "get user properties", new UserPropertiesTask(eventManager, atomicReference, origin, prefix, includeInternal, 0));
            List<zzno> list = (List) atomicReference.get();
            if (list == null) {
                eventManager.logger().warn.logValue(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
                return Collections.emptyMap();
            }
            // Sized to the list, though entries are only added when they carry a value. For
            // example, three properties with one null value give a map of two, keyed by each
            // property's e field.
            ArrayMap properties = new ArrayMap(list.size());
            for (zzno property : list) {
                Object value = property.a();
                if (value != null) {
                    properties.put(property.e, value);
                }
            }
            return properties;
        }
    }

    /**
     * Returns null when the event processor has no current screen; otherwise gives that screen's
     * name.
     */
    @Override
    public final String getScreenName() {
        EventProcessor eventProcessor = ((NotificationRepository) eventManager.host).eventProcessor;
        NotificationRepository.ensureInitialized(eventProcessor);
        EventBundle eventBundle = eventProcessor.currentScreen;
        if (eventBundle != null) {
            return eventBundle.name;
        }
        return null;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        AppService eventManager = this.eventManager;
        ((NotificationRepository) eventManager.host).clock.getClass();
        // Both flags are passed as true for every event logged through this API, with a wall-clock
        // timestamp.
        eventManager.recordEvent(origin, name, params, true, true, System.currentTimeMillis());
    }

    @Override
    public final String getCachedInstanceId() {
        // Reads instanceId without waiting or fetching, so the result is whatever the service
        // holds at that moment; getInstanceId reads the same value.
        return (String) eventManager.instanceId.get();
    }

    @Override
    public final String getScreenClass() {
        EventProcessor eventProcessor = ((NotificationRepository) eventManager.host).eventProcessor;
        NotificationRepository.ensureInitialized(eventProcessor);
        EventBundle eventBundle = eventProcessor.currentScreen;
        if (eventBundle != null) {
            return eventBundle.className;
        }
        return null;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        // Only validates origin; every non-empty origin gets the fixed limit of 25.
        Preconditions.checkNotEmpty(origin);
        return 25;
    }

    @Override
    public final void endExposure(String id) {
        NotificationRepository notificationRepository = this.measurement;
        ConfigService configService = notificationRepository.configService();
        notificationRepository.clock.getClass();
        // Stops on the elapsedRealtime scale so it pairs with beginExposure.
        configService.stopExposure(id, SystemClock.elapsedRealtime());
    }

    @Override
    public final String getInstanceId() {
        return (String) eventManager.instanceId.get();
    }
}
