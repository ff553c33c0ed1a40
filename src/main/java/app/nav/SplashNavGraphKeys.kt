/*
 * Re-exposes the package-level argument keys under one object, each through a getter read on every
 * access rather than a stored copy.
 */
package app.nav

/** The shared navigation arguments of SplashNavGraph.kt, as the decompiled graph names them (`SplashNavGraph.categoryIdKey`). */
object SplashNavGraph {
    /**
     * Each property returns the top-level value of the same name in app.nav, so a key changed
     * there changes here too.
     */
    val categoryIdKey get() = app.nav.categoryIdKey
    val categoryNameKey get() = app.nav.categoryNameKey
    val productIdKey get() = app.nav.productIdKey
    val dareFileIdKey get() = app.nav.dareFileIdKey
    val isFileFavoriteKey get() = app.nav.isFileFavoriteKey
    val isFileDetailsVisibleKey get() = app.nav.isFileDetailsVisibleKey
    val isCategoryFileKey get() = app.nav.isCategoryFileKey
    val linkKey get() = app.nav.linkKey
    val titleKey get() = app.nav.titleKey
    val dateKey get() = app.nav.dateKey
    val subscriptionTypeKey get() = app.nav.subscriptionTypeKey
    val playlistIdKey get() = app.nav.playlistIdKey
}
