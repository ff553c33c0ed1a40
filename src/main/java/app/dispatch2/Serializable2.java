/*
 * Annotation kept at runtime whose with element names a serializer class; it defaults to
 * KSerializer itself.
 */
package app.dispatch2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable2 {

    // Specify custom serializer class
    Class with() default KSerializer.class;
}
