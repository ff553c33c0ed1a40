/*
 * Wraps a link string as a ConfigService subclass, held unchanged.
 */
package app.ui.color

class DeepLink(
    val link: String,
) : ConfigService()
