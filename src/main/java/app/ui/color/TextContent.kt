/*
 * Holds display text as a ScreenState; as a plain class, instances compare by identity.
 */
package app.ui.color

class TextContent(val text: String) : ScreenState() {
}
