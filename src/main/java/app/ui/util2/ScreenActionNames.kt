/*
 * Names the sign-in check that the screens' callbacks use, and logs an opened challenge's
 * progress.
 */
package app.ui.util2

import android.util.Log
import com.torvitor.android.data.source.newtwork.response.Product

/** The sign-in check of the screens' bound callbacks (app.signup.ScreenActionHandler). */
typealias AuthUtils = app.auth.AuthUtils

/**
 * Notes a challenge the user opens while it is unfinished. Its body is a guess: the first commit
 * only calls it; it writes the product and its progress to the log.
 */
fun logProduct(product: Product) {
    // For id 7 named Calm with 3 of 10 files done, this logs "open 7 Calm: 3/10" at debug level.
    Log.d("Challenges", "open ${product.id} ${product.name}: ${product.completedFilesCount}/${product.filesCount}")
}
