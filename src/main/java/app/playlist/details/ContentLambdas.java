/*
 * Wraps four content bodies in ComposableLambda singletons, each with its own fixed key. They are
 * built once when the class loads and are shared by every composition.
 */
package app.playlist.details;

import lambda.ComposableLambda;

public abstract class ContentLambdas {
    public static final ComposableLambda CONTENT_A = new ComposableLambda(TextButtonContentLambda.INSTANCE, false, -573765498);
    public static final ComposableLambda CONTENT_B = new ComposableLambda(ContentLambda.FIRST_CONTENT, false, -1070589538);
    public static final ComposableLambda CONTENT_C = new ComposableLambda(ContentLambda.SECOND_CONTENT, false, -1668996643);
    public static final ComposableLambda CONTENT_D = new ComposableLambda(ContentLambda.THIRD_CONTENT, false, -227450806);
}
