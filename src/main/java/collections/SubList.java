/*
 * View over a window of a parent UnmodifiableList, holding an offset and a length and shifting
 * each index by the offset. It shares the parent's backing array and always reports itself as a
 * partial view.
 */
package collections;

import checks.IndexChecks;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubList extends UnmodifiableList {
    public final transient int length;
    public final transient int offset;
    public final UnmodifiableList parent;

    public SubList(UnmodifiableList parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    public UnmodifiableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view and then shifted. For example, with offset 3,
        // subList(1, 4) asks the parent for 4 to 7.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        UnmodifiableList list = this.parent;
        int start = this.offset;
        return list.subList(fromIndex + start, toIndex + start);
    }

    public Object get(int index) {
        // The index is checked against length, not the parent's size, so elements outside the
        // window cannot be reached.
        IndexChecks.checkElementIndex(index, this.length);
        UnmodifiableList list = this.parent;
        int start = this.offset;
        return list.get(index + start);
    }

    public int size() {
        return this.length;
    }

    public int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    public int arrayEnd() {
        // The end is the start plus length. For example, parent start 0, offset 3 and length 4
        // give 3 to 7.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    public Object[] backingArray() {
        return this.parent.backingArray();
    }

    public Iterator iterator() {
        return this.listIterator(0);
    }

    public ListIterator listIterator() {
        return this.listIterator(0);
    }

    public boolean isPartialView() {
        return true;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
