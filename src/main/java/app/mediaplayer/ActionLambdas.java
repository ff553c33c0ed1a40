/*
 * Two cached composable lambdas wrapping the fourth and fifth IconContent singletons, each drawing
 * one resource icon in the color scheme's icon color.
 */
package app.mediaplayer;

import composable.ComposableLambda;

public abstract class ActionLambdas {
    public static final ComposableLambda actionLambdaA;
    public static final ComposableLambda actionLambdaB;

    static {
        IconContent iconContent = IconContent.FourthIcon;
        actionLambdaA = new ComposableLambda(iconContent, false, 132891978);
        IconContent iconContent2 = IconContent.FifthIcon;
        actionLambdaB = new ComposableLambda(iconContent2, false, 127901811);
    }
}
