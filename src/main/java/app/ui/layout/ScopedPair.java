/*
 * Immutable pairing of a Priority with a Task, both fixed at construction.
 */
package app.ui.layout;

import jobs.Task;
import mutation.Priority;

public final class ScopedPair {
    public final Priority first;
    public final Task second;

    public ScopedPair(Priority first, Task second) {
        this.first = first;
        this.second = second;
    }
}
