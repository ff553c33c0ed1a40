package app.ui.effect

import com.torvitor.android.data.source.newtwork.response.Product

/** A product only subscribers may open; a missing product asks for nothing. */
fun Product?.requiresSubscription(): Boolean = this != null && subscriptionRequire == 1
