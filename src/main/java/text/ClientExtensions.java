/*
 * Ends a toString-style text: appends an int and a suffix, so "Id(n=" with 5 and ")" gives
 * "Id(n=5)".
 */
package text;

/** The string building that data classes' toString ends with. */
public final class ClientExtensions {
    private ClientExtensions() {
    }

    /** Appends [value] and [suffix] to [builder] and gives the whole text. */
    public static String build(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
