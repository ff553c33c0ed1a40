/*
 * Base for read-only, serializable collections. Every mutator throws
 * UnsupportedOperationException, and iteration goes through a ReadOnlyIterator. toArray copies
 * straight from a backing array when a subclass exposes one, and fills arrays through copyInto
 * otherwise. Serialization writes a SerializedForm of the elements, and direct deserialization is
 * refused.
 */
package collections;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class UnmodifiableCollection extends AbstractCollection implements Serializable {
    private static final long serialVersionUID = 912559L;
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract boolean isPartialView();

    @Override
    public abstract boolean contains(Object element);

    public abstract UnmodifiableList asList();

    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] backingArray() {
        // Null means there is no backing array, so toArray falls back to copyInto.
        return null;
    }

    public abstract ReadOnlyIterator readOnlyIterator();

    public Iterator iterator() {
        return this.readOnlyIterator();
    }

    public abstract int copyInto(int offset, Object[] dst);

    public final Object[] toArray() {
        return this.toArray(EMPTY_ARRAY);
    }

    public final Object[] toArray(Object[] dst) {
        // Throws NullPointerException for a null array before any work is done.
        dst.getClass();
        int size = this.size();
        if (dst.length < size) {
            Object[] internal = this.backingArray();
            if (internal != null) {
                // Copies only the arrayStart to arrayEnd range, typed as dst. For example, range 2
                // to 5 gives a length-3 array.
                return Arrays.copyOfRange(internal, this.arrayStart(), this.arrayEnd(), dst.getClass());
            }
            // Allocate a new array of the same component type
            if (dst.length != 0) {
                dst = Arrays.copyOf(dst, 0);
            }
            // Copying to length 0 and then to size gives a fresh, null-filled array of dst's
            // runtime type.
            dst = Arrays.copyOf(dst, size);
        } else if (dst.length > size) {
            // Nulls the slot right after the last element. For example, size 3 in a length-5 array
            // sets index 3 to null.
            dst[size] = null;
        }

        // Fills the first size slots starting at offset 0.
        this.copyInto(0, dst);
        return dst;
    }

    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public Object writeReplace() {
        // Copies the elements into a new array and reads back as a list via copyOf.
        return new SerializedForm(this.toArray(EMPTY_ARRAY));
    }

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }
}
