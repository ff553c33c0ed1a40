/*
 * Holds one ComposableLambda that wraps the ProductIconContent singleton as icon content.
 */
package app.productlist;

import composable.ComposableLambda;

public abstract class IconContentHolder {

    public static final ComposableLambda iconContent = new ComposableLambda(ProductIconContent.instance, false, -814276798);
}
