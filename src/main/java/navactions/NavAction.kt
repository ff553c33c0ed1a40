/*
 * Acts as a click callback that pops the NavController's back stack once each time it is invoked.
 */
package navactions

import androidx.navigation.NavController

/** A navigation click (an R8-merged lambda under its invented name); kind 15 goes back. */
class NavAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
