/*
 * A read-only List with no elements, shared through INSTANCE; add, set and remove throw
 * UnsupportedOperationException as AbstractList makes them, and iteration ends at once.
 */
package lists;

import java.util.AbstractList;

/** Kotlin's EmptyList (emptyList()) under the decompiled code's invented name. */
public final class EmptyList extends AbstractList<Object> {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
