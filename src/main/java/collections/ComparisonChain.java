/*
 * Base of a fluent comparison chain with one active state and two inactive states fixed at -1 and
 * 1. Each compare method returns the chain to continue with, and result yields the final int.
 */
package collections;

import java.util.Comparator;

public abstract class ComparisonChain {

    public static final ActiveChain ACTIVE = new ActiveChain();
    public static final InactiveChain LESS = new InactiveChain(-1);
    public static final InactiveChain GREATER = new InactiveChain(1);

    public abstract ComparisonChain compareInts(int left, int right);

    public abstract ComparisonChain compareWith(Object left, Object right, Comparator comparator);

    public abstract int result();

    public abstract ComparisonChain compareFalseFirst(boolean left, boolean right);

    public abstract ComparisonChain compareTrueFirst(boolean left, boolean right);
}
