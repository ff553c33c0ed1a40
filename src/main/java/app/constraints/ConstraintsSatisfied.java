/*
 * Constraints state for the satisfied case, with no fields, shared through the static INSTANCE.
 */
package app.constraints;

public final class ConstraintsSatisfied extends ConstraintsState {
    public static final ConstraintsSatisfied INSTANCE = new ConstraintsSatisfied();
}
