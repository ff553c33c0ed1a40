/*
 * Wraps the IconContentLambda singleton once, at class load, in a ComposableLambda exposed as
 * content.
 */
package app.ui.animation;

import composable.ComposableLambda;

public abstract class IconLambdaHolder {
    public static final ComposableLambda content;

    static {
        IconContentLambda iconContentLambda = IconContentLambda.instance;
        content = new ComposableLambda(iconContentLambda, false, 367091483);
    }
}
