/*
 * Serialized replacement for an unmodifiable list. It keeps only the elements and rebuilds the
 * list with UnmodifiableList.copyOf on deserialization.
 */
package collections;

import java.io.Serializable;

public final class SerializedForm implements Serializable {
    public final Object[] elements;
    private static final long serialVersionUID = 0L;

    public SerializedForm(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        return UnmodifiableList.copyOf(this.elements);
    }
}
