/*
 * Fixed key-value pair. Both references are set once at construction, and setValue always throws,
 * so neither can be replaced later.
 */
package collections;

import java.io.Serializable;

public final class ImmutableEntry extends EntryBase implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
