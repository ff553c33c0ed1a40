/*
 * Declares six named singleton instances of a DaresService subclass that adds no state or
 * behavior. The field each one is stored in is the only thing that sets them apart here.
 */
package app.profile;

public final class ProfileDestination extends DaresService {
    public static final ProfileDestination header = new ProfileDestination();
    public static final ProfileDestination body = new ProfileDestination();
    public static final ProfileDestination footer = new ProfileDestination();
    public static final ProfileDestination sidebar = new ProfileDestination();
    public static final ProfileDestination banner = new ProfileDestination();
    public static final ProfileDestination divider = new ProfileDestination();
}
