/*
 * Mutable holder pairing a name with a raw, untyped Map of attributes.
 */
package app.attributes;

import java.util.Map;

public final class NamedAttributes {
    public String name;
    public Map attributes;
}
