/*
 * Supplies a value on demand; RemoteFlag calls it as a flag's loader.
 */
package app.measurement;

public interface ValueSupplier {
    Object get();
}
