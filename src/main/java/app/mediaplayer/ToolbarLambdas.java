/*
 * Three cached composable lambdas wrapping IconContent singletons 0, 1 and 2, each drawing one
 * fixed resource icon in the color scheme's icon color; callers reuse these instances rather than
 * making new lambdas.
 */
package app.mediaplayer;

import composable.ComposableLambda;

public abstract class ToolbarLambdas {
    public static final ComposableLambda toolbarLambdaA;
    public static final ComposableLambda toolbarLambdaB;
    public static final ComposableLambda toolbarLambdaC;

    static {
        IconContent iconContent = IconContent.FirstIcon;
        toolbarLambdaA = new ComposableLambda(iconContent, false, 1890830034);
        IconContent iconContent2 = IconContent.SecondIcon;
        toolbarLambdaB = new ComposableLambda(iconContent2, false, 996223547);
        IconContent iconContent3 = IconContent.ThirdIcon;
        toolbarLambdaC = new ComposableLambda(iconContent3, false, 1018395085);
    }
}
