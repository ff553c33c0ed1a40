/*
 * Abstract base that adds no members of its own to the MeasurementApi interface, so its subclasses
 * supply every method.
 */
package app.analytics2;

import app.measurement.MeasurementApi;

public abstract class AbstractAppMeasurement implements MeasurementApi {
}
