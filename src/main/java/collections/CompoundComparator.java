/*
 * Orders values by a list of comparators: the first nonzero result decides, and a tie falls
 * through to the next comparator. Equality and the hash code depend on the comparators and their
 * order, and toString renders as Ordering.compound followed by the list.
 */
package collections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import text.StringBuilderUtil;

public final class CompoundComparator extends Ordering implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Comparator[] comparators;

    public CompoundComparator(ComponentOrdering primary, ComponentOrdering secondary) {
        this.comparators = new Comparator[]{primary, secondary};
    }

    public int compare(Object left, Object right) {
        // For example, if primary returns 0 and secondary returns -1, the result is -1. If every
        // comparator returns 0, the values tie.
        for (int i = 0; i < this.comparators.length; ++i) {
            int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }

        return 0;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof CompoundComparator) {
            CompoundComparator that = (CompoundComparator) object;
            // Arrays.equals compares position by position, so the same two comparators in swapped
            // order are not equal.
            return Arrays.equals(this.comparators, that.comparators);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public String toString() {
        String parts = Arrays.toString(this.comparators);
        return StringBuilderUtil.build(new StringBuilder("Ordering.compound("), parts, ")");
    }
}
