/*
 * Unchecked IllegalArgumentException whose message is the given name, with an optional cause.
 */
package app.dispatch2;

public class FieldError extends IllegalArgumentException {

    public FieldError(String name) {
        super(name);
    }

    public FieldError(String name, Throwable cause) {
        super(name, cause);
    }
}
