/*
 * Parses an HTML string into styled Spanned text through HtmlCompat, passing the flags straight on
 * to select the parsing mode.
 */
package G1;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** HtmlCompat under the decompiled code's invented name. */
public final class c_2 {
    private c_2() {
    }

    /** HtmlCompat.fromHtml(source, flags) */
    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
