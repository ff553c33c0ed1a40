/*
 * Maps each kind to one screen composable and renders it with the host, a null second argument,
 * the composer and 0, always returning Unit. Kinds 14 and 15 use only the composer argument. Every
 * other kind first casts the transition scope and back-stack entry and passes them through
 * requireComposableArgs before dispatching.
 */
package app.nav

import app.AppScreens
import checks.ComposableArgs
import com.google.android.gms.internal.play_billing.B_2
import content.ContentScreens
import dialogs.DialogScreens
import displays.DisplayScreens
import extras.ExtraScreens
import flow.NavigationHooks
import forms.FormScreens
import functions.QuadFunction
import layouts.LayoutScreens
import pages.PageScreens
import panels.PanelScreens
import routing.BackStackRecord
import routing.HostController
import runtime.ComposerHandle
import sections.SectionScreens
import sheets.SheetScreens
import tabs.TabScreens
import transitions.TransitionScope
import uikit.UiKit
import uitools.UiTools
import views.ViewScreens

// Composable and bottom sheet route content; kind selects which screen is shown.
class ComposableScreenRoute(
    @JvmField val host: HostController,
    @JvmField val kind: Int,
) : QuadFunction {
    override fun apply(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // Kinds 14 and 15 skip the scope, entry and changed-flag arguments, so callers may
            // pass any value for them.
            14 -> {
                val composer = composerArg as ComposerHandle
                SheetScreens.MainSheet(host, null, composer, 0)
            }

            15 -> {
                val composer = composerArg as ComposerHandle
                DialogScreens.MainDialog(host, null, composer, 0)
            }

            else -> {
                // These casts throw ClassCastException if the route passes other argument types.
                val transitionScope = scopeArg as TransitionScope
                val backStackEntry = entryArg as BackStackRecord
                val composer = composerArg as ComposerHandle
                // changedArg must be a Number here, or the cast throws.
                ComposableArgs.requireComposableArgs(changedArg as Number, transitionScope, "\$this\$composable", backStackEntry, "it")
                // Kinds 14 and 15 never reach this inner when, since the outer one handles them
                // first.
                when (kind) {
                    0 -> PanelScreens.DetailPanel(host, null, composer, 0)
                    1 -> NavigationHooks.FlowScreen(host, null, composer, 0)
                    2 -> LayoutScreens.MainLayout(host, null, composer, 0)
                    3 -> PageScreens.DetailPage(host, null, composer, 0)
                    4 -> DisplayScreens.MainDisplay(host, null, composer, 0)
                    5 -> UiKit.KitScreen(host, null, composer, 0)
                    6 -> SectionScreens.MainSection(host, null, composer, 0)
                    7 -> UiTools.ToolsScreen(host, null, composer, 0)
                    8 -> ContentScreens.MainContent(host, null, composer, 0)
                    9 -> TabScreens.MainTab(host, null, composer, 0)
                    10 -> AppScreens.MainScreen(host, null, composer, 0)
                    11 -> B_2.k(host, null, composer, 0)
                    12 -> ContentScreens.DetailContent(host, null, composer, 0)
                    13 -> ViewScreens.DetailView(host, null, composer, 0)
                    // Kinds 16 and 18 render the same EntryForm. Any kind not listed, such as 19
                    // or a negative value, falls to SummaryPage in the else branch.
                    16 -> FormScreens.EntryForm(host, null, composer, 0)
                    17 -> ExtraScreens.MainExtra(host, null, composer, 0)
                    18 -> FormScreens.EntryForm(host, null, composer, 0)
                    else -> PageScreens.SummaryPage(host, null, composer, 0)
                }
            }
        }
        return Unit
    }
}
