/*
 * Base for maps whose values view comes from a backing ArrayMap, where it is created on first
 * request and cached. Serialization writes a SerializedMap, and direct deserialization is refused.
 */
package collections;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Collection;

public abstract class MapBase extends UnmodifiableMap {

    private static final long serialVersionUID = 912559L;

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public Object writeReplace() {
        return new SerializedMap(this);
    }

    @Override
    public final UnmodifiableCollection createValues() {
        throw new AssertionError("should never be called");
    }

    public final UnmodifiableCollection immutableValues() {
        // Casts this to ArrayMap, so every subclass must be one. The view is built once and stored
        // on the source, so repeated calls return the same instance.
        ArrayMap map = ((ArrayMap) this).source;
        ValuesView values = map.valuesView;
        if (values == null) {
            values = map.createValuesView();
            map.valuesView = values;
        }
        return values;
    }

    public final Collection values() {
        ArrayMap map = ((ArrayMap) this).source;
        ValuesView values = map.valuesView;
        if (values == null) {
            values = map.createValuesView();
            map.valuesView = values;
        }
        return values;
    }
}
