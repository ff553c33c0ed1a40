/*
 * A mutable public slot, so any code holding this box sees the service once it is set.
 */
package tracking;

import measurement.MeasurementService;

/**
 * Holds the measurement service that DisposeOnRelease hands its flag to; null while there is none.
 */
public final class MeasurementHolder {
    public MeasurementService service;
}
