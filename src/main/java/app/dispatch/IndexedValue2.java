/*
 * Immutable pairing of an int index with a job handle.
 */
package app.dispatch;

import coroutines.JobHandle;

public final class IndexedValue2 {
    public final int index;
    public final JobHandle value;

    public IndexedValue2(int idx, JobHandle val) {
        this.index = idx;
        this.value = val;
    }
}
