/*
 * Holds an atomic reference that starts as null, next to a Lock obtained from Locks.create.
 */
package app.ui.layout;

import java.util.concurrent.atomic.AtomicReference;

import sync.Lock;
import sync.Locks;

public final class AsyncHolder {
    public final AtomicReference reference = new AtomicReference(null);
    public final Lock signal = Locks.create();
}
