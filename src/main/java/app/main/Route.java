/*
 * Base type for navigation destinations, holding an immutable routeName string.
 */
package app.main;

public abstract class Route {

    public final String routeName;
    public Route(String routeName) { this.routeName = routeName; }
}
