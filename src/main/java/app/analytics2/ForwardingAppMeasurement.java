/*
 * Wraps another MeasurementApi and passes each call to it unchanged, returning its result as is.
 * Thread rules, timeouts and empty results therefore come from the delegate, for example the
 * AppMeasurementImpl shown here.
 */
package app.analytics2;

import app.measurement.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingAppMeasurement extends AbstractAppMeasurement {
    public final MeasurementApi delegate;

    /**
     * The delegate is not null-checked, so a null delegate surfaces as NullPointerException on the
     * first forwarded call.
     */
    public ForwardingAppMeasurement(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setConditionalProperty(Bundle bundle) {
        delegate.setConditionalProperty(bundle);
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public final void clearConditionalProperty(String origin, String name, Bundle params) {
        delegate.clearConditionalProperty(origin, name, params);
    }

    /**
     * Whatever list the delegate returns goes back as is, including its empty-list cases.
     */
    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return delegate.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public final void beginExposure(String id) {
        delegate.beginExposure(id);
    }

    /**
     * Returns the delegate's map directly, so the caller sees the same empty-map behaviour on
     * timeout.
     */
    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final String getScreenName() {
        return delegate.getScreenName();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final String getCachedInstanceId() {
        return delegate.getCachedInstanceId();
    }

    @Override
    public final String getScreenClass() {
        return delegate.getScreenClass();
    }

    /**
     * Leaves origin validation to the delegate.
     */
    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void endExposure(String id) {
        delegate.endExposure(id);
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }
}
