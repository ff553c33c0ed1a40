/*
 * Contract for something that can be shut down and asked whether it has terminated.
 */
package app.lifecycle;

public interface ShutdownHandle {
    boolean isTerminated();
    void shutdown();
}
