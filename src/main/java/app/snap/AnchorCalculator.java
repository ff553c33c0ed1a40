/*
 * Single-method contract that computes an anchor from a decay record, a velocity, a threshold, an
 * offset updater and a continuation.
 */
package app.snap;

import app.content.EventRecord;

public interface AnchorCalculator {
  Object calculateAnchor(EventRecord decay, Float velocity, Float threshold, SnapOffsetUpdater rawOffsetGetter, SnapPositionContinuation snapOffset);
}
