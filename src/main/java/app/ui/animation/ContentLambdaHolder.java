/*
 * Wraps the ContentLambda singleton once, at class load, in a composable.ComposableLambda exposed
 * as content.
 */
package app.ui.animation;

public abstract class ContentLambdaHolder {
    public static final composable.ComposableLambda content;

    static {
        ContentLambda contentLambda = ContentLambda.INSTANCE;
        content = new composable.ComposableLambda(contentLambda, false, 1217846622);
    }
}
