/*
 * Stores every argument of one list screen call and replays it through invoke, choosing
 * CategoriesContent when kind is 0 and PlaylistsContent otherwise.
 */
package app.ui

import V.r_2
import composeui.OptionalModifier as p_2
import onboarding.OnboardingScreen
import playlists.PlaylistsScreen

class OnboardingContentHost(
    val items: List<*>,
    val modifier: p_2,
    val onStart: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val changed: Int,
    val kind: Int,
) : (r_2, Int) -> Unit {

    /**
     * force is unused. Both branches OR 1 into the stored changed value before passing it through
     * V.e_2.b0.
     */
    override fun invoke(composer: r_2, force: Int) {
        when (kind) {
            0 -> {
                val flags = V.e_2.b0(changed or 1)
                OnboardingScreen.CategoriesContent(items, modifier, onStart, onSelect, composer, flags)
            }
            else -> {
                val flags = V.e_2.b0(changed or 1)
                PlaylistsScreen.PlaylistsContent(items, modifier, onStart, onSelect, composer, flags)
            }
        }
    }
}
