package app.nav

import androidx.lifecycle.ViewModel
import app.ui.sideeffect.showLoginDialog
import app.ui.sideeffect.showSubscriptionDialog

/** A locked file for a signed-in user: the subscription screen. */
fun openFile(viewModel: ViewModel) = viewModel.showSubscriptionDialog()

/** A locked file for a signed-out user: sign-in. */
fun openLogin(viewModel: ViewModel) = viewModel.showLoginDialog()
