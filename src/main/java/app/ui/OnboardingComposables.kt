/*
 * Draws one of eight composable bodies chosen by kind, using first and second as that body's
 * values and the composer argument for slot and node bookkeeping. Every branch except 5 first
 * tests the changed bits and calls composer.V() instead of drawing when the test passes and
 * composer.G() is true. Branches 1, 4 and 6 open a layout node with the same sequence (applier
 * check, g0, create or reuse, set policy, locals, key hash and modifier) and close it with
 * s(true). Callbacks are cached in composer slots and rebuilt only when their keys change.
 */
package app.ui

import G.S_2
import S.N2_2
import S.O2_2
import S.P2_2
import S.x0_2
import V.Q0_2
import V.n_2
import V.r_2
import V.*
import S.*
import h0.G
import app.main.BannerData
import bottombar.BottomBarItem
import callbacks.ClickCallback
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.google.android.gms.internal.play_billing.B_2
import components.BannerView
import components.ViewModelAction
import components.ViewModelCallback
import h0.m_2
import navigation.BottomTab
import onboarding.OnboardingScreen
import tabs.TabItems
import textfield.TextFieldDecoration

/**
 * The types of first and second depend on kind: the view model and a state holder in branch 0, two
 * strings or a string and a lambda in branch 3, and a BannerData and a callback in branch 5. A
 * mismatch fails at the cast inside g.
 */
class OnboardingComposables(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : mc.l {

    override fun g(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        when (kind) {
            0 -> {
                val paddingValues = scope as S_2
                val composer = composerObject as r_2
                val changed = (changedObject as Number).toInt()
                // When bits 1 and 2 of changed (mask 6) are empty, this adds 4 if
                // composer.g(paddingValues) is true and 2 otherwise. For example, changed 16 with
                // g false gives dirty 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
                // Mask 0x13 keeps bits 16, 2 and 1, and the body is skipped only when they equal
                // 18. In the example, 18 and 0x13 is 18, so V() runs if G() is true. Dirty 20 (g
                // true) masks to 16, so the body draws.
                if ((dirty and 0x13) == 18 && composer.G()) {
                    composer.V()
                } else {
                    val categories = (second as Q0_2).getValue() as List<*>
                    val modifier = androidx.compose.foundation.layout.a_2.h(m_2.d, paddingValues)
                    composer.c0(-56112418)
                    val viewModel = first as OnboardingViewModel
                    val skipChanged = composer.i(viewModel)
                    var skipAction = composer.Q()
                    val empty = n_2.a
                    // A new action is built only when composer.i(viewModel) returns true or the
                    // slot from Q() still holds the n_2.a marker. It is then stored with m0;
                    // otherwise the cached instance is reused.
                    if (skipChanged || skipAction == empty) {
                        skipAction = ViewModelAction(1, viewModel)
                        composer.m0(skipAction)
                    }
                    val onSkipClicked = skipAction as () -> Unit
                    composer.s(false)
                    composer.c0(-56110530)
                    val itemChanged = composer.i(viewModel)
                    var itemAction = composer.Q()
                    // This uses the same caching as the skip action and the same view model key,
                    // inside its own c0 and s(false) group.
                    if (itemChanged || itemAction == empty) {
                        itemAction = ViewModelCallback(1, viewModel)
                        composer.m0(itemAction)
                    }
                    val onItemClicked = itemAction as (Any?) -> Unit
                    composer.s(false)
                    OnboardingScreen.CategoriesContent(categories, modifier, onSkipClicked, onItemClicked, composer, 0)
                }
            }
            1 -> {
                val composer = composerObject as r_2
                val changed = (changedObject as Number).toInt()
                // Mask 0x11 keeps bits 16 and 1, and the body is skipped only when the result is
                // 16 and G() is true. Changed 16 can skip, but 17 always draws. Branches 2, 4, 6
                // and the default use the same test.
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c,
                            first as o0.D_2, null, 6)
                    val measurePolicy = G.o_2.e(h0.b_2.w, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = h0.a_2.d(composer, modifier)
                    val constructor = G0.i.b
                    if (composer.a !is V.f_2) {
                        V.e_2.K()
                    }
                    // g0 opens the node. When composer.O is true, m creates a new node from
                    // G0.i.b; otherwise p0 reuses the existing one. The setters below run in both
                    // cases.
                    composer.g0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, measurePolicy, G0.i.f)
                    V.e_2.X(composer, localMap, G0.i.e)
                    val setKeyHash = G0.i.i
                    // The key hash is written only for a new node or when the slot value from Q()
                    // differs from composer.P.
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, materialized, G0.i.c)
                    val textAlign = a1.i(3)
                    val style = o7.d_2.d.k
                    N2_2.b(second as String, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65022)
                    composer.s(true)
                }
            }
            2 -> {
                val composer = composerObject as r_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    TabItems.TabItemContent(first as d0.a_2, second as Function2<*, *, *>, composer, 0)
                }
            }
            3 -> {
                val innerTextField = scope as Function2<*, *, *>
                val composer = composerObject as r_2
                var changed = (changedObject as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.i(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.G()) {
                    composer.V()
                } else {
                    // This moves the low bits up one three-bit group, because innerTextField is
                    // DecorationBox's second argument. Changed 4 becomes 32, changed 2 becomes 16,
                    // and 0x70 drops every bit outside that group.
                    val flags = changed shl 3 and 0x70
                    TextFieldDecoration.DecorationBox(first as String, innerTextField, second as Function2<*, *, *>,
                            composer, flags)
                }
            }
            4 -> {
                val composer = composerObject as r_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.a(m_2.d,
                            z7.l.m0(composer), first as M.d_2, 4), 46f, 16)
                    val measurePolicy = G.o_2.e(h0.b_2.w, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = h0.a_2.d(composer, modifier)
                    val constructor = G0.i.b
                    if (composer.a !is V.f_2) {
                        V.e_2.K()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, measurePolicy, G0.i.f)
                    V.e_2.X(composer, localMap, G0.i.e)
                    val setKeyHash = G0.i.i
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, materialized, G0.i.c)
                    // Color and style are read through composer.l at this point, so the text
                    // follows whatever S.F_2.a and P2_2.b provide here.
                    val color = (composer.l(S.F_2.a) as S.D_2).j()
                    val textAlign = a1.i(3)
                    val style = (composer.l(P2_2.b) as O2_2).b
                    N2_2.b(second as String, null, color, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65018)
                    composer.s(true)
                }
            }
            // This branch has no changed-bit test and no V() call, so the banner is emitted on
            // every invocation.
            5 -> {
                val composer = composerObject as r_2
                val banner = first as BannerData
                val title = banner.title
                val modifier = androidx.compose.foundation.layout.c_2.m(G.c_2.h(m_2.d))
                val type = banner.type
                BannerView.Banner(title, banner.message, modifier, banner.icon, type, null, second as Function1<*, *>,
                        composer, 0)
            }
            6 -> {
                val composer = composerObject as r_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val companion = m_2.d
                    val modifier = K8.a_2.K(companion, 8f, 5f, 0.0f, 4).G(androidx.compose.foundation.layout.c_2.c)
                    val alignment = h0.b_2.S
                    val rowPolicy = G.X_2.a(G.j_2.f, alignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = h0.a_2.d(composer, modifier)
                    val constructor = G0.i.b
                    if (composer.a !is V.f_2) {
                        V.e_2.K()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, rowPolicy, G0.i.f)
                    V.e_2.X(composer, localMap, G0.i.e)
                    val setKeyHash = G0.i.i
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, materialized, G0.i.c)
                    // This outer group around the loop is closed by the first s(false) after it.
                    // Each tab opens and closes its own inner group inside the loop.
                    composer.c0(-242252793)
                    for (tab in BottomTab.values()) {
                        val itemModifier = androidx.compose.foundation.layout.c_2.g(companion, 64f)
                        // A tab is selected when the value read from second equals it. Enum
                        // entries are distinct, so at most one tab matches.
                        val selected = (second as V.X_2).getValue() as BottomTab == tab
                        composer.c0(-666567830)
                        val onTabSelected = first as Function1<*, *>
                        // This uses or rather than ||, so composer.g runs for both onTabSelected
                        // and tab every time. The click callback is rebuilt when either returns
                        // true.
                        val tabChanged = composer.g(onTabSelected) or composer.g(tab)
                        var clickAction = composer.Q()
                        if (tabChanged || clickAction == n_2.a) {
                            clickAction = ClickCallback(8, tab, onTabSelected)
                            composer.m0(clickAction)
                        }
                        val onClick = clickAction as () -> Unit
                        composer.s(false)
                        BottomBarItem.NavigationItem(tab, selected, onClick, itemModifier, composer, 3072)
                    }
                    composer.s(false)
                    // This closes the node opened by g0, after the outer group has been closed
                    // with s(false).
                    composer.s(true)
                }
            }
            else -> {
                val composer = composerObject as r_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    // The painter comes from a fixed resource id. Its size is read from second's
                    // current value as a Float, so a change there resizes the icon on the next
                    // draw.
                    val painter = B_2.X(2131231122, composer, 0)
                    val companion = m_2.d
                    x0_2.a(painter, null, he.d_2.M(companion, ((second as Q0_2).getValue() as Number).toFloat()), 0L,
                            composer, 48, 8)
                    val textModifier = androidx.compose.foundation.layout.a_2.m(companion, 4f, 0.0f, 0.0f, 0.0f, 14)
                    N2_2.b(first as String, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 48, 0, 131068)
                }
            }
        }
        return Unit
    }
}
