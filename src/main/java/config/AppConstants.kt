/*
 * Holds the app's default content language code as a compile-time constant.
 */
package config

object AppConstants {
    /** The language the app's content is written in first. */
    const val DEFAULT_LANGUAGE = "en"
}
