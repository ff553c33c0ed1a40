/*
 * Opens a URL through an ACTION_VIEW intent; the new-task flag lets contexts other than an
 * activity start it.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser (or whatever app handles it), from any context. */
fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
