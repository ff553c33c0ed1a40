/*
 * Caches a value from a factory provider, so every get() after the first returns the same object,
 * across threads.
 */
package pb;

import Yb.a_2;

/**
 * A provider that builds its value once, on the first get(), and hands the same one back after
 * (a double-checked scoped provider, under the decompiled code's invented name). a is the factory,
 * b the value, c the marker of a value not built yet.
 */
public final class b_2<T> implements a_2<T> {
    public static final Object c = new Object();

    public volatile a_2<T> a;

    public volatile Object b = c;

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object value = b;
        // Checked again under the lock so that two racing threads build the value only once. A
        // null result is cached too, since only c marks a value not yet built.
        if (value == c) {
            synchronized (this) {
                value = b;
                if (value == c) {
                    value = a.get();
                    b = value;
                    // Dropping the factory lets it be garbage-collected.
                    a = null;
                }
            }
        }
        return (T) value;
    }
}
