package app.measurement;

import app.events.EventMap;

import com.google.android.gms.measurement.internal.zzbc;

import java.util.Iterator;
import java.util.Map;

// Iterator implementation supporting multiple modes
public final class MultiModeIterator implements Iterator {
    // Modes for different iteration patterns
    public final int mode;  // 0 = zzbc key mode, 1 = map-entry mode, 2 = EventMap mode
    /**
     * Not set by the no-arg constructor, so it must be assigned before the iterator is used.
     */
    public Iterator delegate;

    // Constructor for zzbc key mode
    public MultiModeIterator(zzbc params) {
        this.mode = 0;
        // Iterates over the key set, so the keys are the elements.
        this.delegate = params.d.keySet().iterator();
    }

    // Constructor for EventMap mode
    public MultiModeIterator(EventMap map) {
        this.mode = 2;
        this.delegate = map.elements.iterator();
    }

    // Constructor for map-entry mode
    public MultiModeIterator() {
        this.mode = 1;
    }

    // Checks if there are more elements
    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    // Returns next element based on mode
    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return (String)delegate.next();
            case 1:
                Map.Entry entry = (Map.Entry)delegate.next();
                entry.getValue();  // Value is read but not used
                // Entries are returned whole; the other modes cast to String.
                return entry;
            default:
                return (String)delegate.next();
        }
    }

    // Handles removal based on mode
    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Remove not supported");
            case 1:
                // Only map-entry mode supports removal, and it removes through the underlying
                // iterator.
                delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
