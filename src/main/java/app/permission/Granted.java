/*
 * Stateless result for a granted permission, shared through the single INSTANCE.
 */
package app.permission;

public final class Granted implements PermissionResult {
    public static final Granted INSTANCE = new Granted();
}
