/*
 * EntryBuilder for ArrayMap. build returns the shared ArrayMap.EMPTY when no entries were added.
 * Otherwise it returns an ArrayMap over the accumulated size and entries array.
 */
package collections;

import mapbuilder.EntryBuilder;

import entries.EntryItem;

public final class ChainedComparison extends EntryBuilder {

    @Override
    public final ArrayMap build() {
        switch(this.size) {
            case 0:
                return ArrayMap.EMPTY;
            default:
                Object[] array = (Object[])this.entries;
                return new ArrayMap(this.size, array);
        }
    }

    @Override
    public final EntryBuilder put(Object key, Object value) {
        // Returns this so calls to put can be chained.
        super.put(key, value);
        return this;
    }

    @Override
    public final EntryBuilder putAll(Iterable entries) {
        throw null;
    }

    public ChainedComparison(int expectedSize, int kind) {
        super(expectedSize,kind);
    }

    public void addEntry(EntryItem entry,String key){
        // Stores the entry as the key and the string as its value.
        super.put(entry,key);
    }
}
