/*
 * Carries one AppException as a ConfigService; the data class compares instances by it.
 */
package app.ui.color

import app.errors.AppException

data class ErrorDialog(
    val exception: AppException
) : ConfigService()
