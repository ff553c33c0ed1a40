/*
 * Shares one ComposableLambda wrapping PlaceholderIconContent.INSTANCE, created when the class
 * loads.
 */
package app.vallarel;

import composable.ComposableLambda;

public abstract class PlaceholderStyles {
    public static final ComposableLambda defaultStyle = new ComposableLambda(PlaceholderIconContent.INSTANCE, false, 1226188181);
}
