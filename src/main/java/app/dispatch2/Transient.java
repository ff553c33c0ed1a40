/*
 * Marker annotation kept at runtime that has no elements.
 */
package app.dispatch2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Transient {
}
