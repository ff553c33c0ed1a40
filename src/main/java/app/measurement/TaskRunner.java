/*
 * Runs one of six jobs chosen by mode against the host AppService and hands results back through a
 * shared AtomicReference. Mode 0 reads a saved Bundle, using an empty one if none exists, checks
 * the measurement service's thread and initialization, builds metadata, and enqueues a
 * TaskRunnable that receives resultRef. Modes 1 to 4, and any other value, each read one config
 * value for the app id (a string, long, int, double, or by default a boolean), store it in
 * resultRef and notify on it, so a thread waiting on resultRef's monitor can pick it up.
 */
package app.measurement;

import android.os.Bundle;

import app.work.TaskRunnable;

import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

// TaskRunner for handling different types of measurement operations
public final class TaskRunner implements Runnable {
    // Mode flags to determine operation type
    public final int mode;
    /**
     * Must be set before run(); the no-argument constructor leaves it and resultRef null.
     */
    public AppService host;
    /**
     * Serves both as the result slot and as the monitor on which a waiting thread is woken.
     */
    public AtomicReference resultRef;

    // Default constructor
    public TaskRunner() {
        // Selects mode 0 only; host and resultRef must still be assigned through the public fields
        // before run().
        this.mode = 0;
    }

    // Main run method that delegates to specific handlers based on mode
    @Override
    public final void run() {
        // Modes 1 to 4 pick a typed lookup; every other value, negative ones included, falls
        // through to the boolean lookup.
        switch (mode) {
            case 0:
                handleModeZero();
                return;
            case 1:
                storeFirstResult();
                return;
            case 2:
                storeSecondResult();
                return;
            case 3:
                storeThirdResult();
                return;
            case 4:
                storeFourthResult();
                return;
            default:
                handleDefaultMode();
                return;
        }
    }

    // Handler for mode 0 - main service interaction
    private void handleModeZero() {
        AppService service = this.host;
        Bundle savedState = service.getStore().bundlePref.get();
        MeasurementService measurementService = 
            ((NotificationRepository) service.owner).getMeasurementService();

        // A missing saved bundle is replaced by an empty one so the enqueued task always receives
        // a non-null Bundle.
        if (savedState == null) {
            savedState = new Bundle();
        }

        // The thread and initialization checks run before metadata is built and the task is
        // enqueued.
        measurementService.checkThread();
        measurementService.checkInitialized();
        zzo zzoData = measurementService.buildMetadata(false);
        
        // Nothing is stored in resultRef here; instead, resultRef, the metadata and the bundle are
        // passed to a TaskRunnable constructed with 4.
        measurementService.enqueue(
            new TaskRunnable(4, measurementService, resultRef, 
                zzoData, savedState, false)
        );
    }

    // First result handler
    private void storeFirstResult() {
        // The monitor must be held for notify to be legal; calling it outside the synchronized
        // block throws IllegalMonitorStateException.
        synchronized(resultRef) {
            try {
                NotificationRepository notificationRepo = (NotificationRepository) host.owner;
                resultRef.set(
                    notificationRepo.config.getString(
                        notificationRepo.getAppInfo().getAppId(),
                        Flags.STRING_FLAG
                    )
                );
            } finally {
                // Placing notify in finally wakes a waiter even if the lookup throws, in which
                // case resultRef keeps its previous value; notify wakes only one waiting thread.
                resultRef.notify();
            }
        }
    }

    // Second result handler
    private void storeSecondResult() {
        synchronized(resultRef) {
            try {
                NotificationRepository notificationRepo = (NotificationRepository) host.owner;
                resultRef.set(
                    notificationRepo.config.getLong(
                        notificationRepo.getAppInfo().getAppId(),
                        Flags.LONG_FLAG
                    )
                );
            } finally {
                // Same pattern as the string case, storing a long read under Flags.LONG_FLAG.
                resultRef.notify();
            }
        }
    }

    // Third result handler
    private void storeThirdResult() {
        synchronized(resultRef) {
            try {
                NotificationRepository notificationRepo = (NotificationRepository) host.owner;
                resultRef.set(
                    notificationRepo.config.getInt(
                        notificationRepo.getAppInfo().getAppId(),
                        Flags.INT_FLAG
                    )
                );
            } finally {
                // Same pattern, storing an int read under Flags.INT_FLAG.
                resultRef.notify();
            }
        }
    }

    // Fourth result handler
    private void storeFourthResult() {
        synchronized(resultRef) {
            try {
                NotificationRepository notificationRepo = (NotificationRepository) host.owner;
                resultRef.set(
                    notificationRepo.config.getDouble(
                        notificationRepo.getAppInfo().getAppId(),
                        Flags.DOUBLE_FLAG
                    )
                );
            } finally {
                // Same pattern, storing a double read under Flags.DOUBLE_FLAG.
                resultRef.notify();
            }
        }
    }

    // Default mode handler
    private void handleDefaultMode() {
        synchronized(resultRef) {
            try {
                NotificationRepository notificationRepo = (NotificationRepository) host.owner;
                resultRef.set(
                    notificationRepo.config.getBoolean(
                        notificationRepo.getAppInfo().getAppId(),
                        Flags.BOOLEAN_FLAG
                    )
                );
            } finally {
                // Same pattern, storing a boolean read under Flags.BOOLEAN_FLAG.
                resultRef.notify();
            }
        }
    }

    // Constructor for specific modes
    public TaskRunner(AppService host, AtomicReference resultRef, int mode) {
        // Takes host and resultRef directly, so every mode, including 0, can run without further
        // setup.
        this.mode = mode;
        this.resultRef = resultRef;
        this.host = host;
    }
}
