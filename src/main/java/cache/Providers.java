/*
 * Wraps a factory in a new provider object whose field a holds it.
 */
package cache;

/** Scoped providers of the activity component: the factory's value is built once and kept. */
public final class Providers {
    private Providers() {
    }

    public static <T> pb.b_2<T> scoped(Yb.a_2<T> factory) {
        pb.b_2<T> provider = new pb.b_2<>();
        // Every call gives a fresh provider, even for the same factory.
        provider.a = factory;
        return provider;
    }
}
