/*
 * Builds an ICU message format that renders one number as an ordinal in a locale.
 */
package k;

import android.icu.text.MessageFormat;

import java.util.Locale;

/** A shrunk helper of the decompiled code: the ordinal form of a day number in a locale (ICU, API 24 on). */
public final class q_2 {
    private q_2() {
    }

    /** A format of one number as an ordinal ("1st", "2nd"... in English). */
    public static MessageFormat b(Locale locale) {
        // Each call makes a new format; in English, formatting new Object[]{3} gives "3rd".
        return new MessageFormat("{0,ordinal}", locale);
    }
}
