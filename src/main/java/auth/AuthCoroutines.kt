/*
 * Wraps each of AuthViewModel's sign-in suspend functions in a class with the shape of a coroutine
 * launch block. Each class holds the call's arguments until the block runs. The provider blocks
 * check for a null result first and call showError(null) instead of signing in.
 */
package auth

import app.request.RequestFacebookLogin
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.torvitor.android.ui.screen.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The sign-in's coroutines as the decompiled code launches them (`launch(block = EmailLoginCoroutine(viewModel, email,
// password, null))`, app.mediaplayer.ScreenActionHandler kind 7): each runs the view model's suspend function of its name.

class EmailLoginCoroutine(val viewModel: AuthViewModel, val email: String, val password: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The email and password reach the view model exactly as given; no checking happens here.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emailLoginCoroutine(email, password)
}

/**
 * A null Facebook result never reaches facebookLoginCoroutine.
 */
class FacebookLoginCoroutine(val viewModel: AuthViewModel, val result: RequestFacebookLogin?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No profile from Facebook: the sign-in fails as any other.
        if (result == null) viewModel.showError(null) else viewModel.facebookLoginCoroutine(result)
    }
}

/**
 * A null account takes the same error path as a null Facebook result.
 */
class GoogleSignInCoroutine(val viewModel: AuthViewModel, val account: GoogleSignInAccount?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (account == null) viewModel.showError(null) else viewModel.googleSignInCoroutine(account)
    }
}

/**
 * These last two blocks pass no arguments of their own, so they hold only the view model.
 */
class EmitDialogCoroutine(val viewModel: AuthViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitDialogCoroutine()
}

class EmitNavigationCoroutine(val viewModel: AuthViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitNavigationCoroutine()
}
