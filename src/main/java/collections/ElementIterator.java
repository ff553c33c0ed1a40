/*
 * Read-only bidirectional iterator over an UnmodifiableList, with a cursor between elements that
 * runs from 0 to size. next reads at the cursor and then advances; previous steps back and then
 * reads. For example, at position 2, next returns element 2 and moves to 3, and previous then
 * returns element 2 again. The size is captured at construction, and set and add always throw.
 */
package collections;

import checks.IndexChecks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ElementIterator extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int position;
    public final UnmodifiableList list;

    public ElementIterator(UnmodifiableList list,int index) {
        super();
        int listSize = list.size();
        // index may equal the size, which places the cursor after the last element.
        IndexChecks.checkPositionIndex(index, listSize);
        this.size = listSize;
        this.position = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Post-increment reads the current slot before moving the cursor forward.
            return this.elementAt(this.position++);
        }
    }

    public final int nextIndex() {
        return this.position;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            // Pre-decrement moves back first, so at position 0 hasPrevious is false and this
            // branch is never reached.
            return this.elementAt(--this.position);
        }
    }

    public final int previousIndex() {
        return this.position - 1;
    }

    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
