/*
 * Two separate FontFamilyResolver instances with no state of their own here; only their identity
 * tells them apart.
 */
package app.mediaplayer;

import fonts.FontFamilyResolver;

public final class TypefaceHolder extends FontFamilyResolver {
    public static final TypefaceHolder regular = new TypefaceHolder();
    public static final TypefaceHolder bold = new TypefaceHolder();
}
