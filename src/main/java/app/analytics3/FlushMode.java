/*
 * Two flush mode constants, AUTO and EXPLICIT_ONLY, with no fields or methods of their own.
 */
package app.analytics3;

public enum FlushMode {
    AUTO,
    EXPLICIT_ONLY;

}
