/*
 * Serialized form of an UnmodifiableMap. newBuilder rebuilds the map with a ChainedComparison of
 * the given size and kind 6.
 */
package collections;

import mapbuilder.EntryBuilder;

public final class SerializedMap extends MapSerializedForm {
    private static final long serialVersionUID = 0L;

    public SerializedMap(UnmodifiableMap map) {
        super(map);
    }

    @Override
    public final EntryBuilder newBuilder(int size) {
        return new ChainedComparison(size, 6);
    }
}
