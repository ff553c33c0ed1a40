package com.torvitor.android.data.exception

import app.errors.AppException

// The errors a screen's error handler (app.ui.util2.ComposeHelpers.BillingErrorHandler) tells apart.

/** An error as a screen shows it: the app's AppException under the handler's name. */
typealias DareException = AppException

/** No connection: shown as "no internet connection". */
class DareNetworkException : AppException(null)

/** A failed purchase: shown as its string resource. */
class DareBillingException(messageRes: Int) : AppException(null, messageRes)

/** The session has ended: the handler offers a second button besides OK. */
class DareSessionException(message: String?) : AppException(message)
