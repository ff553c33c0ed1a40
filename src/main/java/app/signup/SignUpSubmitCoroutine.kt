/*
 * Registers a user through the model's auth repository and reports progress in model.resultState:
 * secondary during the call, tertiary on success, and otherwise the exception's message, or its
 * toString when the message is null. On success it also logs an email-registration event and
 * passes the returned tokens to clearUserData.
 */
package app.signup

import app.data.TokensHolder
import app.ui.color.ColorStateVariant
import app.ui.color.TextContent as RegisterState
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel

suspend fun SignUpSubmitCoroutine(model: RegistrationViewModel, email: String, firstName: String, surname: String, password: String) {
  // Runs before runCatching, so a failure here is not caught.
  model.storageRepository.addItem(TokensHolder())

  runCatching {
    model.resultState.value = ColorStateVariant.secondary
    model.authRepository.register(email = email, firstName = firstName, surname = surname, password = password)
  }.onSuccess { tokens ->
    model.resultState.value = ColorStateVariant.tertiary

    model.appsFlyerController.logEvent(
      eventName = "af_email_registration",
      eventValues = hashMapOf<String, Any>(
        "af_registration_method" to "email",
      ),
    )
    RegistrationViewModel.clearUserData(model,tokens)
  }.onFailure { exception ->
    (exception.message ?: exception.toString()).let { errorMessage ->
      model.resultState.value = RegisterState(errorMessage)
    }
  }
}
