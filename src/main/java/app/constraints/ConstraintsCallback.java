/*
 * Callback that receives a constraints target together with its new constraints state.
 */
package app.constraints;

import app.common.ConstraintsTarget;

public interface ConstraintsCallback {
    public void onConstraintsChanged(ConstraintsTarget target, ConstraintsState state);
}
