/*
 * Wraps one View, fixed at construction and exposed as a public final field for callers to act on.
 */
package measurement;

import android.view.View;

/**
 * The service DisposeOnRelease enables or disables through its delegate. That the delegate is a
 * view (the one member called is setEnabled) is a guess.
 */
public final class MeasurementService {
    public final View delegate;

    public MeasurementService(View delegate) {
        this.delegate = delegate;
    }
}
