/*
 * Appends a boolean and one closing character, then returns the whole text: "A(b=" with true and
 * ')' gives "A(b=true)".
 */
package text;

/** R8's outlined string building steps. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends the value and the closing character, and gives the string. */
    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
