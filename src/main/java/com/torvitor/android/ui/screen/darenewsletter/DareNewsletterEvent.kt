/*
 * Events the newsletter screen sends. Only OnEmailChange carries data, the submitted address; back
 * and animation-end are singletons with no data.
 */
package com.torvitor.android.ui.screen.darenewsletter

/** What the newsletter screen reports to its view model. */
sealed interface DareNewsletterEvent {
    data object OnBackClick : DareNewsletterEvent

    /** The form was submitted with this address. */
    data class OnEmailChange(val email: String) : DareNewsletterEvent

    /** The loading overlay finished fading. */
    data object OnAnimationEnd : DareNewsletterEvent
}
