/*
 * StageSet of three shared stages, Before, State and After in that order, whose isEnabled reports
 * the constructor flag.
 */
package app.parser;

import app.coroutines.StageSet;
import app.pipeline.Stage;

public final class SimpleStages extends StageSet {
    public static final Stage BEFORE = new Stage("Before", 3);
    /**
     * A separate object from FullStages.STATE, though both carry the name State.
     */
    public static final Stage STATE = new Stage("State", 3);
    public static final Stage AFTER = new Stage("After", 3);
    public final boolean enabled;

    public SimpleStages(boolean enabled) {
        super(BEFORE, STATE, AFTER);
        this.enabled = enabled;
    }

    @Override // app.coroutines.StageSet
    public final boolean isEnabled() {
        return this.enabled;
    }
}
