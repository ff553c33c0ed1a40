/*
 * Single cached composable lambda over IconContent.SixthIcon, whose invoke draws nothing and only
 * handles skipping.
 */
package app.mediaplayer;

import composable.ComposableLambda;

public abstract class ClearLambda {
    public static final ComposableLambda clearLambda;

    static {
        IconContent iconContent = IconContent.SixthIcon;
        clearLambda = new ComposableLambda(iconContent, false, -1625618726);
    }
}
