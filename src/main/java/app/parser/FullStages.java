/*
 * StageSet of five shared stages in the order Receive, Parse, Transform, State, After, each built
 * with value 3; isEnabled returns the flag given at construction.
 */
package app.parser;

import app.coroutines.StageSet;
import app.pipeline.Stage;

public final class FullStages extends StageSet {
    /**
     * Static, so every FullStages instance shares the same Stage objects.
     */
    public static final Stage RECEIVE = new Stage("Receive", 3);
    public static final Stage PARSE = new Stage("Parse", 3);
    public static final Stage TRANSFORM = new Stage("Transform", 3);
    public static final Stage STATE = new Stage("State", 3);
    public static final Stage AFTER = new Stage("After", 3);
    public final boolean enabled;

    public FullStages(boolean enabled) {
        super(RECEIVE, PARSE, TRANSFORM, STATE, AFTER);
        this.enabled = enabled;
    }

    @Override // app.coroutines.StageSet
    public final boolean isEnabled() {
        return this.enabled;
    }
}
