/*
 * Holds a URL string as a ConfigService subclass, kept as given.
 */
package app.ui.color

class ExternalUrl(
    val url: String,
) : ConfigService()
