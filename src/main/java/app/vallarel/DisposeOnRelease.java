/*
 * Compose remember observer that writes a fixed enabled flag into the holder's measurement service
 * delegate when it leaves the composition.
 */
package app.vallarel;

import tracking.MeasurementHolder;

import measurement.MeasurementService;

import androidx.compose.runtime.RememberObserver;

public final class DisposeOnRelease implements RememberObserver {
    public final MeasurementHolder holder;
    public final boolean enabled;

    public DisposeOnRelease(MeasurementHolder measurementHolder, boolean bl) {
        this.holder = measurementHolder;
        this.enabled = bl;
    }

    @Override
    public final void onForgotten() {
        // The service is read at forget time, so one set on the holder after construction still
        // gets the flag; a null service skips the write.
        MeasurementService measurementService = this.holder.service;
        if (measurementService != null) {
            measurementService.delegate.setEnabled(this.enabled);
        }
    }

    // Only leaving the composition hands the flag on.
    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onAbandoned() {
    }
}
