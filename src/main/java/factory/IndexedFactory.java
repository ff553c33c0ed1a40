package factory;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/** The activity component's factory of its retained lifecycle (binding index kept as given). */
public final class IndexedFactory implements Yb.a_2<Object> {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
