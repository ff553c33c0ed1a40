/*
 * Collects elements into an internal array with a default capacity of 4, then builds an
 * UnmodifiableList over the first count entries.
 */
package collections;

import builders.Request;

public final class ImmutableBuilder extends Request {
    public ImmutableBuilder() {
        super(4);
    }

    @Override
    public final Request add(Object element) {
        super.addElement(element);
        return this;
    }

    public final RegularList build() {
        // Marks the contents as shared before handing the array to the returned list.
        this.shared = true;
        Object[] array = this.contents;
        return UnmodifiableList.ofArray(this.count, array);
    }

    public ImmutableBuilder(int capacity) {
        super(capacity);
    }
}
