/*
 * Renders one of four route screens chosen by kind, passing the controller, a null second
 * argument, the composer and 0. Kinds 0 to 2 check the transition scope and back-stack entry
 * before drawing. Every other kind reads an email argument from the back-stack entry and opens the
 * email form with it.
 */
package app.nav

import android.os.BaseBundle
import checks.ComposableArgs
import forms.FormScreens
import functions.QuadFunction
import pages.PageScreens
import panels.PanelScreens
import routing.BackStackRecord
import routing.RouteController
import runtime.ComposerHandle
import transitions.TransitionScope
import views.ViewScreens

// Composable route content; kind selects which screen is shown.
class NavComposableAdapter(
    @JvmField val controller: RouteController,
    @JvmField val kind: Int,
) : QuadFunction {
    override fun apply(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val transitionScope = scopeArg as TransitionScope
                val backStackEntry = entryArg as BackStackRecord
                val composer = composerArg as ComposerHandle
                // Kinds 0 to 2 repeat the same casts and check and differ only in the screen they
                // call.
                ComposableArgs.requireComposableArgs(changedArg as Number, transitionScope, "\$this\$composable", backStackEntry, "it")
                PageScreens.MainPage(controller, null, composer, 0)
            }

            1 -> {
                val transitionScope = scopeArg as TransitionScope
                val backStackEntry = entryArg as BackStackRecord
                val composer = composerArg as ComposerHandle
                ComposableArgs.requireComposableArgs(changedArg as Number, transitionScope, "\$this\$composable", backStackEntry, "it")
                PanelScreens.MainPanel(controller, null, composer, 0)
            }

            2 -> {
                val transitionScope = scopeArg as TransitionScope
                val backStackEntry = entryArg as BackStackRecord
                val composer = composerArg as ComposerHandle
                ComposableArgs.requireComposableArgs(changedArg as Number, transitionScope, "\$this\$composable", backStackEntry, "it")
                ViewScreens.MainView(controller, null, composer, 0)
            }

            else -> {
                // This branch neither casts nor checks scopeArg and changedArg, so they may be any
                // value.
                val backStackEntry = entryArg as BackStackRecord
                val composer = composerArg as ComposerHandle
                val bundle: BaseBundle? = backStackEntry.arguments
                // Falls back to an empty string when the entry has no arguments or no email key,
                // so EmailForm never receives null.
                val email = bundle?.getString("email") ?: ""
                FormScreens.EmailForm(controller, null, email, composer, 0)
            }
        }
        return Unit
    }
}
