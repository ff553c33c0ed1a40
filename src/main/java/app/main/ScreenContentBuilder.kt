/*
 * Composable body with two constructors that store their arguments in the same untyped fields, so
 * each field means something different for each kind. invoke casts the fields back to the types
 * its constructor stored. Kind 0 shows an AnimatedVisibility around AnimatedBottomBarContent only
 * on a fixed set of routes, with a positioning callback kept in the composer and keyed on the
 * holder and the metrics. Kind 1 emits a layout node step by step and then runs the header slot, a
 * wrapper around ItemBodyContent, and the footer slot, all with the same column scope and entry.
 */
package app.main

import uishims.AnimationCalls.AnimatedVisibility
import V.*
import h0.G
import body.ItemBodyContent
import com.torvitor.android.ui.MainActivity
import entry.ListEntry
import layoutstate.BarPositionHolder
import positioning.PositionCallback
import routes.routePattern
import slots.DefaultSlots

// kind 0: bottom bar host shown on the main routes; kind 1: column with optional header, body and footer slots.
class ScreenContentBuilder : Function2<V.r_2, Int, Unit> {
    /**
     * Set to 0 by the bar constructor and 1 by the column constructor, and invoke sends every
     * value other than 0 to the column branch.
     */
    val kind: Int
    /**
     * MainActivity for kind 0, H.c_2 scope for kind 1.
     */
    val owner: Any?
    val header: Any?
    val data: Any?
    val expanded: Boolean
    /**
     * Enter transition for kind 0, optional mc.n_2 wrapper for kind 1, and exit likewise holds the
     * exit transition or the footer slot.
     */
    val enter: Any?
    val exit: Any?
    val active: Boolean
    /**
     * V.X_2 bar state for kind 0, d0.a_2 body for kind 1.
     */
    val content: Any?

    constructor(
        activity: MainActivity,
        positionHolder: BarPositionHolder,
        metrics: c1.b_2,
        visible: Boolean,
        enterTransition: z.B_2,
        exitTransition: z.C_2,
        active: Boolean,
        state: V.X_2
    ) {
        // header gets the position holder and data gets the metrics.
        kind = 0
        owner = activity
        header = positionHolder
        data = metrics
        expanded = visible
        enter = enterTransition
        exit = exitTransition
        this.active = active
        content = state
    }

    /**
     * enter and exit hold wrapper and footerSlot here, so their names fit only the bar
     * constructor.
     */
    constructor(
        fillWidth: Boolean,
        scope: H.c_2,
        active: Boolean,
        headerSlot: mc.m_2?,
        entry: ListEntry,
        wrapper: mc.n_2?,
        footerSlot: mc.m_2?,
        body: d0.a_2
    ) {
        kind = 1
        expanded = fillWidth
        owner = scope
        this.active = active
        header = headerSlot
        data = entry
        enter = wrapper
        exit = footerSlot
        content = body
    }

    override fun invoke(composer: V.r_2, changed: Int) {
        when (kind) {
            0 -> {
                // The branch is skipped through composer.V() only when the low two bits of changed
                // equal 2 and composer.G() is true. For example, changed=2 may skip, while
                // changed=3 always draws.
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val activity = owner as MainActivity
                    val route = activity.currentRoute
                    // On any route outside this list, kind 0 emits nothing at all.
                    if (route == "home" || route == routePattern("relax") || route == "sos"
                        || route == "challenges" || route == "profile"
                        || route == "breath_player" || route == routePattern("product_list")
                        || route == routePattern("file_list") || route == "search"
                        || route == routePattern("playlist_details")
                    ) {
                        val modifier = G.c_2.h(h0.m_2.d).G(androidx.compose.foundation.layout.c_2.a)
                        composer.c0(-265047449)
                        val positionHolder = header as BarPositionHolder
                        val holderChanged = composer.g(positionHolder)
                        val metrics = data as c1.b_2
                        val anyChanged = holderChanged or composer.g(metrics)
                        var positionCallback = composer.Q()
                        // The callback is rebuilt only when positionHolder or metrics changed
                        // according to composer.g, or when the slot is empty.
                        if (anyChanged || positionCallback == V.n_2.a) {
                            positionCallback = PositionCallback(positionHolder, 5, metrics)
                            composer.m0(positionCallback)
                        }
                        val onPositioned = positionCallback as Function1<*, *>
                        composer.s(false)
                        // onPositioned is attached to the full-width modifier, so the holder gets
                        // the bar's layout data.
                        val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)
                        val state = content as V.X_2
                        val bottomBarContent = d0.b_2.c(
                            -210750321,
                            AnimatedBottomBarContent(active, activity, state),
                            composer
                        )
                        AnimatedVisibility(
                            expanded,
                            positionedModifier,
                            enter as z.B_2,
                            exit as z.C_2,
                            null,
                            bottomBarContent,
                            composer,
                            196608,
                            16
                        )
                    }
                }
            }

            else -> {
                // This mask is 0xb instead of 3. For example, changed=6 gives 2 and may skip,
                // while changed=3 gives 3 and always draws.
                if ((changed and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val baseModifier = h0.m_2.d
                    val scope = owner as H.c_2
                    val fillWidth = expanded
                    // When fillWidth is true, c_2.a is used. Otherwise lazy.a_2.b is applied to
                    // scope and baseModifier.
                    val widthModifier: h0.p_2 = if (fillWidth) androidx.compose.foundation.layout.c_2.a
                    else androidx.compose.foundation.lazy.a_2.b(scope, baseModifier)
                    // When active, the second modifier is c_2.b or lazy.a_2.a to match fillWidth.
                    // When inactive, it is c_2.m on baseModifier. For example, fillWidth=false
                    // with active=true chains lazy.a_2.b and then lazy.a_2.a.
                    val sizedModifier = widthModifier.G(
                        if (active) {
                            if (fillWidth) androidx.compose.foundation.layout.c_2.b
                            else androidx.compose.foundation.lazy.a_2.a(scope, baseModifier)
                        } else {
                            androidx.compose.foundation.layout.c_2.m(baseModifier)
                        }
                    )
                    val measurePolicy = G.v_2.a(G.j_2.c, h0.b_2.U, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = h0.a_2.d(composer, sizedModifier)
                    val nodeFactory = G0.i.b
                    // V.e_2.K() runs before the node is emitted whenever composer.a is not a
                    // V.f_2.
                    if (composer.a !is V.f_2) {
                        V.e_2.K()
                    }
                    composer.g0()
                    // A node is created from nodeFactory only when composer.O is true. Otherwise
                    // composer.p0() runs instead.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // The measure policy and the local map are written through V.e_2.X with their
                    // G0.i setters.
                    V.e_2.X(composer, measurePolicy, G0.i.f)
                    V.e_2.X(composer, localMap, G0.i.e)
                    val setKeyHash = G0.i.i
                    // The key hash is written when the node is new or when the stored slot differs
                    // from compositeKeyHash.
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, materializedModifier, G0.i.c)
                    val columnScope = G.y_2.a
                    composer.c0(-1532649470)
                    val headerSlot = header as mc.m_2?
                    val entry = data as ListEntry
                    // The header runs only when a header slot was given, inside its own
                    // c0/s(false) group.
                    if (headerSlot != null) {
                        headerSlot.p(columnScope, entry, composer, 6)
                    }
                    composer.s(false)
                    val defaultWrapper = DefaultSlots.wrapper
                    val wrapper = enter as mc.n_2?
                    val usedWrapper = if (wrapper != null) wrapper else defaultWrapper
                    val body = content as d0.a_2
                    usedWrapper.q(
                        columnScope,
                        entry,
                        d0.b_2.c(-764534267, ItemBodyContent(active, entry, body), composer),
                        composer,
                        390
                    )
                    composer.c0(-1532610334)
                    val footerSlot = exit as mc.m_2?
                    if (footerSlot != null) {
                        footerSlot.p(columnScope, entry, composer, 6)
                    }
                    composer.s(false)
                    // Ends the node begun with g0() after the header, body and footer have all
                    // run.
                    composer.s(true)
                }
            }
        }
    }
}
