/*
 * Composes the splash, sign-in, registration, password-reset and onboarding routes, each bound to
 * its own view model. Every screen but onboarding first passes its view model's one-off event flow
 * to ScreenEvents. ScreenEvents collects that flow in a LaunchedEffect and shows an error dialog
 * while the shared error state holds an AppException. Form fields read the view model's form
 * through collectAsState and write each keystroke back with update on the matching mutable state
 * flow, copying only the field that changed. Google and Facebook sign-in run through launchers and
 * callbacks remembered across recompositions, and their results reach the view model as events.
 */
package app.routes

import authui.AuthUtils
import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.draw.alpha
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import auth.AuthEventHandler
import app.files.EventActionLambda
import app.ui.forgotpassword.FilledButtonContent
import registration.AuthProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.support.UiUtils
import app.compose.ButtonContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.signup.screenAction
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.permission.NotificationPermissionState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.compose.FieldState
import app.errors.AppException
import app.request.RequestFacebookLogin
import androidx.lifecycle.viewModelScope
import app.effects.ActionCallback
import auth.observeStateCoroutine
import kotlinx.coroutines.launch
import app.effects.CollectEffectsCoroutine
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.TextContent
import app.ui.onboarding.OnboardingPageContent
import app.auth.AuthSimpleEvent
import app.mediaplayer.ScreenActionHandler
import auth.EmailLoginEvent
import auth.FacebookLoginEvent
import auth.GoogleSignInEvent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.torvitor.android.R
import com.torvitor.android.ui.screen.auth.AuthViewModel
import com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel
import com.torvitor.android.ui.screen.auth.login.LoginViewModel
import com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.torvitor.android.ui.screen.splash.SplashViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import ui.splash.ConstrainAsLambda
import ui.splash.ConstraintLambda
import ui.splash.NotificationPermissionRequest
import validation.ValidationError

/**
 * The splash: the logo while the start-up step runs; once the notification permission has been
 * asked (Android 13 and later), the view model decides where to go.
 */
@Composable
fun SplashScreen(navController: NavHostController, viewModel: SplashViewModel) {
    // Collects the navigation flow through ScreenEvents; the effect inside restarts only when a
    // different flow object is passed, not on recomposition.
    ScreenEvents(viewModel.navigation, navController)
    val context = LocalContext.current
    // Remembered so that the permission state, and the launcher assigned to it on the next line,
    // survive recomposition; findActivity unwraps the composition's context down to its Activity.
    val permissionState = remember { NotificationPermissionState(context, context.findActivity()) }
    // The launcher is reassigned on every recomposition. The callback ignores the granted flag and
    // calls refreshData whatever the user answers, so the splash goes on after either a yes or a
    // no.
    permissionState.permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.refreshData() }
    // The logo pulses and fades, then the permission is asked while not granted, unless the user
    // has already said no (a rationale would be due); then the splash goes on.
    val logoAlpha = remember { mutableStateOf<Any?>(1f) }
    // Keyed on Unit, so the request runs once each time the splash enters composition; it writes
    // logoAlpha, which the image below reads for its alpha.
    LaunchedEffect(Unit) { NotificationPermissionRequest(permissionState, viewModel, logoAlpha).requestPermission() }
    ConstraintLayout(Modifier.fillMaxSize()) {
        val (logo, name) = createRefs()
        // logoAlpha is held as Any? and cast to Float here, which holds as long as only Float
        // values, starting from 1f, are written into it.
        Image(painterResource(R.drawable.apple_touch_icon), null, Modifier.constrainAs(logo, ConstrainAsLambda).alpha(logoAlpha.value as Float))
        Text(stringResource(R.string.app_name), Modifier.constrainAs(name, ConstraintLambda(logo, 0)), style = MaterialTheme.typography.headlineMedium)
    }
}

/** Sign-in: email and password (the form held by [loginViewModel]), Google, Facebook, "later" where the route allows it. */
@Composable
fun AuthScreen(navController: NavHostController, viewModel: AuthViewModel, loginViewModel: LoginViewModel = viewModel()) {
    ScreenEvents(viewModel.eventFlow, navController)
    val state by viewModel.uiState.collectAsState()
    // The fields show the login view model's form, while loading and the "later" button come from
    // the auth view model; loginViewModel defaults to the instance from the current
    // ViewModelStoreOwner.
    val form by loginViewModel.form.collectAsState()
    val context = LocalContext.current
    // Google's launcher starts the account picker with the request code auth.AuthEventHandler passes.
    val googlePicker = remember { GoogleSignInPicker() }
    val google = rememberLauncherForActivityResult(googlePicker) { result ->
        try {
            // getResult throws ApiException when the picker returns no account, for example after
            // a cancel, and the catch below drops it without showing an error.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            ScreenActionHandler(7, viewModel)(GoogleSignInEvent(account))
        } catch (cancelled: ApiException) {
            // The user left the account picker: nothing to sign in with.
        }
    }
    // One callback manager for each time the screen enters composition; the Facebook login
    // callback below is registered on it.
    val facebook = remember { CallbackManager.Factory.create() }
    // Keyed on viewModel, so the callback is registered once for each view model rather than again
    // on every recomposition.
    remember(viewModel) {
        LoginManager.getInstance().registerCallback(facebook, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The backend wants the Facebook user's id with the email and names of the profile.
                val me = GraphRequest.newMeRequest(result.accessToken) { profile, _ ->
                    if (profile == null) {
                        // A null profile means the Graph request gave no user data; showError gets
                        // null because there is no FacebookException to pass.
                        viewModel.showError(null)
                    } else {
                        // The id is read with getString, which throws if it is missing, while
                        // email and the names use optString, which does not throw when the user
                        // did not share that field.
                        val request = RequestFacebookLogin(
                            profile.getString("id"), profile.optString("email"),
                            profile.optString("first_name"), profile.optString("last_name"),
                        )
                        ScreenActionHandler(7, viewModel)(FacebookLoginEvent(request))
                    }
                }
                // Limits the response to the four fields read above.
                me.parameters = Bundle().apply { putString("fields", "id,email,first_name,last_name") }
                // Runs asynchronously, so onSuccess returns before the profile callback above
                // fires with the response.
                me.executeAsync()
            }

            // A cancelled Facebook login sends nothing and shows no error.
            override fun onCancel() = Unit

            // The Facebook exception goes to showError, the same path a missing profile takes with
            // null.
            override fun onError(error: FacebookException) = viewModel.showError(error)
        })
    }
    // The secondary variant of screenState marks a request in flight: it disables every button
    // below and shows the spinner at the end of the column.
    val loading = state.screenState == ColorStateVariant.secondary
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        FormField(R.string.label_email, form.email) { value ->
            loginViewModel.formState.update { it.copy(email = it.email.copy(value = value)) }
        }
        FormField(R.string.auth_label_password, form.password, secret = true) { value ->
            loginViewModel.formState.update { it.copy(password = it.password.copy(value = value)) }
        }
        PlainButtonPiece(stringResource(R.string.auth_forgot_password), EventActionLambda(14) { ScreenActionHandler(7, viewModel)(it) })
        ButtonPiece(stringResource(R.string.button_log_in), {
            // Recomputes submitEnabled from the current form before it is read, so a value left
            // over from an earlier edit is not used.
            loginViewModel.refreshSubmitEnabled()
            if (loginViewModel.submitEnabled.value) {
                // Sends the email and password from the form captured at this composition; each
                // keystroke updates the form and recomposes, so they match what is on screen.
                ScreenActionHandler(7, viewModel)(EmailLoginEvent(form.email.value, form.password.value))
            }
        }, enabled = !loading)
        // Each provider's button marks it pending; auth.AuthEventHandler starts its launcher and clears it.
        val provider = remember { mutableStateOf(AuthProvider.None) }
        // Remembered per context. Launching it calls LoginManager.logIn with the email and
        // public_profile permissions, and the answer comes back through the callback registered on
        // the callback manager above.
        val facebookLogin = remember(context) { FacebookLoginLauncher { LoginManager.getInstance().logIn(context.findActivity(), listOf("email", "public_profile")) } }
        @Suppress("UNCHECKED_CAST")
        val startPending = AuthEventHandler(facebookLogin, google as ActivityResultLauncher<Any?>, { ScreenActionHandler(7, viewModel)(it) }, provider)
        ButtonPiece(stringResource(R.string.auth_continue_google), {
            // The provider is set before startPending runs, because that call reads the pending
            // provider to choose which launcher to start.
            provider.value = AuthProvider.Google
            startPending()
        }, enabled = !loading, outlined = true)
        ButtonPiece(stringResource(R.string.auth_continue_facebook), {
            provider.value = AuthProvider.Facebook
            startPending()
        }, enabled = !loading, outlined = true)
        // The sign-up button sends its event through the same ScreenActionHandler as the other
        // buttons, not through a direct view model call.
        TextButton(onClick = EventActionLambda(16) { ScreenActionHandler(7, viewModel)(it) }) { ButtonContent(2)(this) }
        if (state.showLaterButton) {
            // Launched in the view model's own scope, so the coroutine keeps running if this
            // screen leaves composition.
            PlainButtonPiece(stringResource(R.string.auth_later), { viewModel.viewModelScope.launch { viewModel.observeStateCoroutine() } })
        }
        if (loading) {
            CircularProgressIndicator()
        }
    }
}

/** A new account: first and last name, email and password; once created, the user is signed in. */
@Composable
fun RegistrationScreen(navController: NavHostController, viewModel: RegistrationViewModel) {
    // Collects sideEffects the way the other screens collect their event flows, showing an error
    // dialog when one arrives.
    ScreenEvents(viewModel.sideEffects, navController)
    // First and last name are written straight into formState. Email and password go through the
    // handlers below instead.
    val form by viewModel.form.collectAsState()
    val result by viewModel.result.collectAsState()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.button_create_account), style = MaterialTheme.typography.headlineMedium)
        FormField(R.string.auth_label_first_name, form.firstName) { value ->
            viewModel.formState.update { it.copy(firstName = it.firstName.copy(value = value)) }
        }
        FormField(R.string.auth_label_last_name, form.lastName) { value ->
            viewModel.formState.update { it.copy(lastName = it.lastName.copy(value = value)) }
        }
        // The email and the password as typed go through the first commit's bound references
        // (app.signup.ScreenActionHandler kinds 0, 1): the value, its check passing until submitted.
        val onEmail = remember(viewModel) { screenAction<String>(viewModel, "onEmailChanged", 0) }
        // Both handlers are remembered per view model, so the fields get stable onChange lambdas;
        // screenAction builds each one from the view model, a method name and a kind.
        val onPassword = remember(viewModel) { screenAction<String>(viewModel, "onPasswordChanged", 1) }
        FormField(R.string.label_email, form.email, onChange = onEmail)
        FormField(R.string.auth_label_password, form.password, secret = true, onChange = onPassword)
        // Shows the backend's message or the spinner, depending on result.
        ResultText(result)
        // Disabled while result is the secondary variant, the in-flight state that ResultText
        // draws as a spinner, so a second tap cannot send the form again.
        Button(
            onClick = { viewModel.submitRegistration() },
            enabled = result != ColorStateVariant.secondary,
            modifier = Modifier.fillMaxWidth(),
        ) { ButtonContent(2)(this) }
    }
}

/** The first step of a password reset: the email the code is sent to. */
@Composable
fun ResetPasswordScreen(navController: NavHostController, viewModel: ResetPasswordViewModel) {
    ScreenEvents(viewModel.events, navController)
    // The field is read from the view model's password flow and writes to passwordState. On this
    // screen that state holds the email being typed.
    val email by viewModel.password.collectAsState()
    val result by viewModel.result.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.reset), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.auth_reset_prompt))
        FormField(R.string.label_email, email) { value -> viewModel.passwordState.update { it.copy(value = value) } }
        ResultText(result)
        // Like the registration button, enabled only while result is not the in-flight variant.
        Button(
            onClick = { viewModel.submit() },
            enabled = result != ColorStateVariant.secondary,
            modifier = Modifier.fillMaxWidth(),
        ) { FilledButtonContent(this, currentComposer, 0) }
    }
}

/** The second step of a password reset: the code mailed to [email] and the new password. */
@Composable
fun ForgotPasswordScreen(navController: NavHostController, viewModel: ForgotPasswordViewModel, email: String) {
    // ScreenEvents also handles the navigation the view model emits once the reset has been sent.
    ScreenEvents(viewModel.events, navController)
    val form by viewModel.form.collectAsState()
    val result by viewModel.result.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.reset), style = MaterialTheme.typography.headlineMedium)
        // email arrives as a route argument and is used only to fill the prompt's placeholder.
        Text(stringResource(R.string.auth_code_sent, email))
        FormField(R.string.auth_label_code, form.code) { value ->
            viewModel.formState.update { it.copy(code = it.code.copy(value = value)) }
        }
        FormField(R.string.auth_label_new_password, form.password, secret = true) { value ->
            viewModel.formState.update { it.copy(password = it.password.copy(value = value)) }
        }
        // Drawn above the confirmation view, whose tap handler checks the same result before
        // submitting.
        ResultText(result)
        // While the reset is sent, another tap sends nothing.
        AuthUtils.ConfimationViewBottom(0, currentComposer, Modifier) { if (result != ColorStateVariant.secondary) viewModel.submit() }
    }
}

/**
 * Onboarding: the pages about the app, then the topics to pick from (UiUtils.renderOnboardingScreen);
 * a pick or "skip" completes it.
 */
@Composable
fun OnboardingScreen(navController: NavHostController, viewModel: OnboardingViewModel) {
    // The pager always has four pages, fixed here whatever the content.
    val pages = rememberPagerState { 4 }
    Column(Modifier.fillMaxSize()) {
        // The pager and the topic pane below each take weight 1f, so they split the column's
        // height evenly.
        HorizontalPager(pages, Modifier.fillMaxWidth().weight(1f)) { page ->
            with(OnboardingPageContent) { invoke(page) }
        }
        // renderOnboardingScreen receives the nav controller, so the navigation that follows a
        // pick or a skip happens inside it.
        Box(Modifier.weight(1f)) { UiUtils.renderOnboardingScreen(navController, viewModel, currentComposer, 0) }
    }
}

/** The backend's message when a request failed. */
@Composable
private fun ResultText(result: Any) {
    // result is typed Any because the view models expose more than one shape. A TextContent draws
    // its text in the error colour, the secondary variant draws a spinner, and any other value
    // draws nothing.
    if (result is TextContent) {
        Text(result.text, color = MaterialTheme.colorScheme.error)
    }
    if (result == ColorStateVariant.secondary) {
        CircularProgressIndicator()
    }
}

/**
 * Carries out a screen's one-off events through the first commit's effect handler
 * ([CollectEffectsCoroutine]); an error is shown until dismissed ([ActionCallback] clears it).
 */
@Composable
private fun ScreenEvents(events: SharedFlow<ConfigService>, navController: NavHostController) {
    val context = LocalContext.current
    // Shared with the collector, which writes an error into it. The dialog below shows while it
    // holds an AppException, and ActionCallback resets it.
    val error = remember { mutableStateOf<Any?>(null) }
    // Keyed by the flow, so a new flow object restarts collection, while a plain recomposition
    // leaves the running collector alone.
    LaunchedEffect(events) {
        CollectEffectsCoroutine(events, navController, null, context, context.findActivity(), error)
    }
    (error.value as? AppException)?.let { shown ->
        ErrorDialogPiece(shown.message ?: stringResource(R.string.error_400), ActionCallback({}, error))
    }
}

/**
 * Recurses through ContextWrapper layers until it reaches an Activity; for example, a theme
 * wrapper around the activity resolves in two steps.
 */
internal fun Context.findActivity(): Activity =
    this as? Activity ?: (this as ContextWrapper).baseContext.findActivity()

/** Google's account picker as an activity-result contract: the input is the request code (unused by the picker's intent). */
private class GoogleSignInPicker : androidx.activity.result.contract.ActivityResultContract<Int, androidx.activity.result.ActivityResult>() {
    // input is ignored: the intent depends only on the options built here.
    override fun createIntent(context: Context, input: Int): android.content.Intent {
        // DEFAULT_SIGN_IN plus requestEmail, so the returned account carries the user's email
        // address.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        return GoogleSignIn.getClient(context, options).signInIntent
    }

    // The result code and intent are passed through unparsed, so the caller decodes the account
    // from result.data.
    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = androidx.activity.result.ActivityResult(resultCode, intent)
}

/** Facebook's login as a launcher: LoginManager starts it and answers through the screen's callback manager. */
private class FacebookLoginLauncher(private val logIn: () -> Unit) : ActivityResultLauncher<Any?>() {
    /**
     * Any caller that reads contract gets an UnsupportedOperationException.
     */
    override val contract: androidx.activity.result.contract.ActivityResultContract<Any?, *>
        get() = throw UnsupportedOperationException("Facebook's login has no contract of its own")

    /**
     * Ignores both input and options; the login flow runs entirely inside LoginManager.
     */
    override fun launch(input: Any?, options: androidx.core.app.ActivityOptionsCompat?) = logIn()

    /**
     * There is no registry entry to remove, so unregistering does nothing.
     */
    override fun unregister() = Unit
}
