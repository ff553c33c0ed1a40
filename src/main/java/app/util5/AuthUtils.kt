/*
 * Collects unrelated static helpers: readers and formatters for a billing product's offer phases,
 * a reflective bridge to Unity, null-aware Parcel helpers, small color, bit and HTTP-method
 * checks, Handler creation across API levels, and a set of Compose UI functions. In the UI part,
 * showPlaylistList picks showEmptyState, showEmptyPlaylists or a column of showPlaylistItem rows,
 * each row can open showActionsTray, and showNavigationButton feeds a cached back block into
 * showActionButton. Every UI function takes a changed bitmask with a 3-bit slot per argument,
 * several shift their slots into the masks of the functions they call, and each stores a block
 * built from its own arguments in the scope returned by composer.w(). formatPrice and
 * formatMonthlyPrice combine getCurrencyCode2 and getPriceValue, and the only mutable field is the
 * cached unityPlayer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util5

import D6.W_2
import S.F_2
import S.N2_2
import S.O2_2
import S.P2_2
import S.U_2
import S.x0_2
import S4.j_2
import V.X_2
import V.r_2
import V.*
import h0.G
import S.*
import S4.*
import Y5.k0_2
import ac.ListOf as z_2
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import com.torvitor.android.data.source.newtwork.response.Playlist
import app.util4.v0_2
import java.lang.reflect.InvocationTargetException
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import o0.t_2
import app.util7.l

object AuthUtils {

    /**
     * Looks through the phases of every offer in j, keeps the first phase whose a is 0 and maps
     * its period string c to a day count. Example: phases [a=4990000, c="P1M"], [a=0, c="P1W"]
     * give 7. Returns 0 when j is null, no phase has a == 0, the period is not listed, or any step
     * throws (runCatching prints and swallows the throwable).
     */
    @JvmStatic
    fun getSubscriptionDays(productDetails: j_2): Int {
        val days = runCatching {
            // flatMap over it.b.d keeps the offers' order, so "first" means the earliest matching
            // phase of the earliest offer that has one.
            productDetails.j?.flatMap { it.b.d }?.filter { it.a == 0L }?.map { it.c }?.firstOrNull()
        }.onFailure { it.printStackTrace() }.getOrNull()
        // Matches exact strings only, so an equal period written another way, such as "P7D", falls
        // through to 0; "P4W", "P30D" and "P4W2D" all count as 30.
        return when (days) {
            "P1W" -> 7
            "P2W" -> 14
            "P1M", "P4W", "P30D", "P4W2D" -> 30
            "P1Y" -> 365
            else -> 0
        }
    }

    /**
     * Returns the first positive a across all phases divided by one million, so 4_990_000 becomes
     * 4.99f; phases with a of 0 are skipped, and a null j, no positive value or an exception give
     * 0f. The Float keeps binary rounding, which the format functions pass on to NumberFormat.
     */
    @JvmStatic
    fun getPriceValue(productDetails: j_2): Float {
        val microAmount = runCatching {
            productDetails.j?.flatMap { it.b.d }?.map { it.a }?.firstOrNull { it > 0 }
        }.onFailure { it.printStackTrace() }.getOrNull()
        return microAmount?.let { it / 1_000_000f } ?: 0f
    }



    /**
     * Set once Class.forName succeeds; if that lookup throws, the field stays uninitialized and
     * the next sendUnityMessage call tries again.
     */
    lateinit var unityPlayer: Class<*>

    /**
     * Calls the static UnitySendMessage(String, String, String) by reflection, always aimed at the
     * "UnityFacebookSDKPlugin" object with the given method name and parameter. Any failure,
     * whether the class or method is absent or the invoked method throws, is logged under tag
     * "m4.a" and not rethrown, so callers cannot tell whether the message was delivered.
     */
    @JvmStatic
    fun sendUnityMessage(methodName: String?, param: String?) {
        try {
            if (!::unityPlayer.isInitialized) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            // The Method is looked up again on every call; only the Class is cached. Passing the
            // Class object as receiver works because Method.invoke ignores the receiver for a
            // static method.
            val method = unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
            method.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, param)
        } catch (e: Exception) {
            Log.e("m4.a", "Failed to send message to Unity", e)
        }
    }


    /**
     * Reads the marker written by writeParcelable: 0 means null, any other value means an object
     * follows and creator decodes it. Reads must use the same order and the matching creator as
     * the writes, or later fields read shifted data.
     */
    @JvmStatic
    fun <T> Parcel.readParcelable(creator: Parcelable.Creator<T>): T? {
        return if (readInt() == 0) null else creator.createFromParcel(this)
    }

    /**
     * Writes int 0 for null, or 1 followed by the object's own fields with flags 0; the int prefix
     * lets readParcelable tell null apart without reading a class name.
     */
    @JvmStatic
    fun Parcel.writeParcelable(parcelable: Parcelable?) {
        if (parcelable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            parcelable.writeToParcel(this, 0)
        }
    }


    /**
     * Lays out a rounded box in one of three states: when isLoading is false, showEmptyState wired
     * to onUnlock; when isLoading is true and data is empty, showEmptyPlaylists; otherwise a
     * column with one showPlaylistItem per entry. changed holds a 3-bit slot per argument at bits
     * 3i+1 to 3i+3; within a slot, 4 means the argument differs, 2 means it is the same, and 0
     * makes this function compare it itself.
     */
    @JvmStatic
    fun showPlaylistList(
        data: List<Playlist>,
        isLoading: Boolean,
        innerPadding: h0.p_2,
        onClick: (Playlist) -> Unit,
        onRename: (Playlist) -> Unit,
        onDelete: (Playlist) -> Unit,
        onUnlock: () -> Unit,
        composer: r_2,
        changed: Int,
        defaults: Int
    ) {
        composer.e0(1231773715)
        // data's slot is filled here only when the caller left it zero, taking 4 or 2 from
        // composer.i(data).
        var dirty = if ((changed and 6) == 0) (if (composer.i(data)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(isLoading)) 32 else 16
        }
        // Bit value 4 of defaults stands for the third parameter, innerPadding; when it is set,
        // that slot is forced to 0x180 and the argument is replaced with h0.m_2.d below, so
        // whatever the caller passed is ignored.
        val hasDefaultModifier = defaults and 4
        var modifier = innerPadding
        if (hasDefaultModifier != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.g(innerPadding)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.i(onClick)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.i(onRename)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.i(onDelete)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.i(onUnlock)) 1048576 else 524288
        }
        // Skip when nothing changed since the last composition.
        if ((dirty and 0x92493) == 599186 && composer.G()) {
            // 0x92493 picks bit 0 and the 2-bit of each of the seven slots; 599186 is 0x92492,
            // i.e. 2 in every slot (2 × (1 + 8 + … + 8^6)). Equality therefore needs bit 0 clear
            // and every slot at 2 or 6; only then, and if composer.G() is true, does this branch
            // run instead of the body.
            composer.V()
        } else {
            // h0.m_2.d stands in for a defaulted innerPadding and is also the base of every row's
            // modifier.
            val companion = h0.m_2.d
            if (hasDefaultModifier != 0) {
                modifier = companion
            }
            // Read once and handed to every row, so all items in this pass receive the same
            // globalAlpha.
            val globalAlpha = a.a_2.K(composer)
            // The same 20f shape from M.e_2.a goes to both h5.b_2.F and the background call, so
            // changing the radius changes both together.
            val cornerRadius = 20f
            val boxModifier = androidx.compose.foundation.a_2.b(
                h5.b_2.F(modifier, M.e_2.a(cornerRadius)),
                (composer.l(F_2.a) as S.D_2).j(),
                M.e_2.a(cornerRadius)
            )
            // Each node here follows one sequence: compute the measure policy, key hash, local map
            // and materialized modifier, call composer.g0, then composer.m(constructor) when
            // composer.O is true or composer.p0 otherwise, run the G0.i setters, and end with a
            // matching composer.s(true). The nested column repeats the sequence, and opens and
            // closes must stay balanced when nodes are added or removed.
            val measurePolicy = G.o_2.e(h0.b_2.w, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = h0.a_2.d(composer, boxModifier)
            val constructor = G0.i.b
            // Computed once and reused for the nested column; when composer.a is not a V.f_2,
            // V.e_2.K() runs before a node is opened.
            val hasApplier = composer.a is V.f_2
            if (!hasApplier) {
                V.e_2.K()
            }
            composer.g0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = G0.i.f
            V.e_2.X(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = G0.i.e
            V.e_2.X(composer, localMap, setLocalMap)
            val setKeyHash = G0.i.i
            // The key-hash setter runs on the first pass (composer.O) or when the value from
            // composer.Q() no longer equals compositeKeyHash.
            if (composer.O || composer.Q() != compositeKeyHash) {
                N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = G0.i.c
            V.e_2.X(composer, materialized, setModifier)

            // The order of branches matters: isLoading false wins, so data is inspected only when
            // isLoading is true. Each branch sits between composer.c0 with its own constant and
            // composer.s(false), which keeps the three branches' groups apart.
            if (!isLoading) {
                composer.c0(-1108829323)
                // Slot 0 gets 6, so showEmptyState does not compare its modifier. (dirty shr 15)
                // and 0x70 moves onUnlock's slot from bits 19-21 to bits 4-6, the slot of
                // onDismiss. Example: onUnlock marked changed sets bit 20 (1048576); shifting
                // right by 15 gives 32, the "changed" value of that slot.
                showEmptyState(6 or ((dirty shr 15) and 0x70), composer, androidx.compose.foundation.layout.c_2.a, onUnlock)
                composer.s(false)
            } else if (data.isEmpty()) {
                composer.c0(-1108668774)
                showEmptyPlaylists(androidx.compose.foundation.layout.c_2.a, composer, 6)
                composer.s(false)
            } else {
                composer.c0(-1108572023)
                val columnModifier = androidx.compose.animation.b_2.a(
                    androidx.compose.foundation.layout.c_2.a,
                    A.f_2.r(L6.r_2.a, 0, null, 6),
                    2
                )
                val columnPolicy = G.v_2.a(G.j_2.c, h0.b_2.U, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.n()
                val columnMaterialized = h0.a_2.d(composer, columnModifier)
                if (!hasApplier) {
                    V.e_2.K()
                }
                composer.g0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.p0()
                }
                V.e_2.X(composer, columnPolicy, setMeasurePolicy)
                V.e_2.X(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.Q() != columnKeyHash) {
                    N.F_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                V.e_2.X(composer, columnMaterialized, setModifier)
                composer.c0(1667566058)
                // Odd indexes (1, 3, 5…) get isColored true, so row colors alternate starting with
                // the second row. (dirty shl 3) and 0x3fe000 moves the slots of onClick, onRename
                // and onDelete (bits 10-18) up one slot to bits 13-21, where showPlaylistItem
                // keeps the same callbacks; its first four slots stay zero, so each row compares
                // data, isColored, globalAlpha and its modifier itself.
                data.forEachIndexed { index, playlist ->
                    val itemModifier = h5.b_2.F(companion, l.R(data, index, composer))
                    showPlaylistItem(
                        playlist,
                        index % 2 != 0,
                        globalAlpha,
                        itemModifier,
                        onClick,
                        onRename,
                        onDelete,
                        composer,
                        (dirty shl 3) and 0x3fe000
                    )
                }
                com.google.android.material.datepicker.f_2.w(composer, false, true, false)
            }
            composer.s(true)
        }
        // When composer.w() returns a scope, its d receives a block built from the same arguments
        // and the original changed and defaults; modifier here is already h0.m_2.d if the default
        // was taken.
        val scope = composer.w()
        if (scope != null) {
            scope.d = L6.i(data, isLoading, modifier, onClick, onRename, onDelete, onUnlock, changed, defaults)
        }
    }

    /**
     * Builds a full-size column with a scheme background, a bar from F8.b_2.j titled with resource
     * 2131887094 whose back action calls onRetry, and a message (2131887095) below it. Only one
     * argument is tracked, so the skip test (dirty and 3) == 2 needs bit 0 clear and slot 0 at 2.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showActionButton(onRetry: () -> Unit, composer: r_2, changed: Int) {
        composer.e0(-487924040)
        val dirty = if ((changed and 6) == 0) (if (composer.i(onRetry)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && composer.G()) {
            composer.V()
        } else {
            val companion = h0.m_2.d
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val colorScheme = F_2.a
            val screenModifier = G.c_2.j(
                androidx.compose.foundation.a_2.b(fillMaxSize, (composer.l(colorScheme) as S.D_2).a(), o0.K_2.a)
            )
            val columnPolicy = G.v_2.a(G.j_2.c, h0.b_2.U, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = h0.a_2.d(composer, screenModifier)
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
            V.e_2.X(composer, columnPolicy, G0.i.f)
            V.e_2.X(composer, localMap, G0.i.e)
            val setKeyHash = G0.i.i
            if (composer.O || composer.Q() != compositeKeyHash) {
                N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            V.e_2.X(composer, materialized, G0.i.c)
            val title = v0_2.V(2131887094, composer)
            composer.c0(-578189640)
            // True only when onRetry's slot is exactly 4; a slot of 2 or 6 keeps the stored block.
            // B6.l(onRetry, 27) is rebuilt and stored with composer.m0 only then or when
            // composer.Q() yields V.n_2.a, so the bar gets the same function object across passes.
            val retryChanged = (dirty and 0xe) == 4
            var backBlock = composer.Q()
            if (retryChanged || backBlock === V.n_2.a) {
                backBlock = B6.l(onRetry, 27)
                composer.m0(backBlock)
            }
            val onBack = backBlock as () -> Unit
            composer.s(false)
            F8.b_2.j(null, null, 0L, title, null, 0L, null, null, 0L, false, false, null, onBack, composer, 0, 0, 4087)
            val message = v0_2.V(2131887095, composer)
            val messageModifier = K8.a_2.K(companion, 16f, 29f, 0f, 4).G(androidx.compose.foundation.layout.c_2.a)
            val messageStyle = o7.d_2.u(composer.l(P2_2.b) as O2_2)
            N2_2.b(
                message, messageModifier, (composer.l(colorScheme) as S.D_2).h(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65528
            )
            composer.s(true)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = n7.a_2(onRetry, changed, 0)
        }
    }

    /**
     * Renders one playlist as a card through w7.i.c and, while the isExpanded state is true, a
     * tray from showActionsTray whose confirm path calls onDelete. Three values persist through
     * composer.Q and composer.m0: a float state starting at 0f for the trailing content, and two
     * boolean states handed to the card content, the second of which also gates the tray. Slots
     * follow the same layout as showPlaylistList, seven arguments before composer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showPlaylistItem(
        data: Playlist,
        isColored: Boolean,
        globalAlpha: Float,
        innerPadding: h0.p_2,
        onClick: (Playlist) -> Unit,
        onRename: (Playlist) -> Unit,
        onDelete: (Playlist) -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.e0(-1473475020)
        // data and innerPadding are compared with composer.g, globalAlpha with composer.d and the
        // callbacks with composer.i, each only when the caller left that slot zero.
        var dirty = if ((changed and 6) == 0) (if (composer.g(data)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(isColored)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.d(globalAlpha)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.g(innerPadding)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.i(onClick)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.i(onRename)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.i(onDelete)) 1048576 else 524288
        }
        if ((dirty and 0x92493) == 599186 && composer.G()) {
            composer.V()
        } else {
            composer.c0(2014109783)
            var alphaState = composer.Q()
            val empty = V.n_2.a
            // Created once with 0f; later passes get the same object back from composer.Q(), so
            // values written through it carry over between passes.
            if (alphaState === empty) {
                alphaState = V.e_2.N(0f)
                composer.m0(alphaState)
            }
            val animationAlpha = alphaState as ParcelableSnapshotMutableFloatState
            var expandedState = V0.s_2.n(composer, false, 2014111541)
            val policy = V.S_2.N
            if (expandedState === empty) {
                expandedState = V.e_2.P(false, policy)
                composer.m0(expandedState)
            }
            val isExpanded = expandedState as X_2
            composer.s(false)
            val playlistBackgroundColor: Long
            // isColored chooses between o7.a_2.d and o7.a_2.c of the color scheme; each branch has
            // its own c0 group constant.
            if (isColored) {
                composer.c0(-1986983436)
                playlistBackgroundColor = o7.a_2.d(composer.l(F_2.a) as S.D_2, composer)
                composer.s(false)
            } else {
                composer.c0(-1986918925)
                playlistBackgroundColor = o7.a_2.c(composer.l(F_2.a) as S.D_2, composer)
                composer.s(false)
            }
            composer.c0(2014118625)
            var menuState = composer.Q()
            if (menuState === empty) {
                menuState = V.e_2.P(false, policy)
                composer.m0(menuState)
            }
            val isMenuExpanded = menuState as X_2
            composer.s(false)
            val cardModifier = innerPadding.G(androidx.compose.foundation.layout.c_2.a)
            val cardColors = S.A_2.a(playlistBackgroundColor, 0L, 0L, 0L, composer, 0, 14)
            val zero = 0f
            // All four padding values are 0f, so the card content is laid out with no inset of its
            // own.
            val contentPadding = G.T(zero, zero, zero, zero)
            val shape = o0.K_2.a
            // Both lambdas go through d0.b_2.c with fixed keys; content captures data, both
            // boolean states, onRename and onClick, while trailing captures data, the float state
            // and globalAlpha.
            val content = d0.b_2.c(990962431, L6.p_2(data, isMenuExpanded, onRename, isExpanded, onClick), composer)
            val trailing = d0.b_2.c(1846370140, H6.r_2(data, animationAlpha, globalAlpha), composer)
            val leading = L6.c_2.c
            composer.c0(2014298852)
            val dataChanged = dirty and 0xe
            // Rebuilt when onClick's slot (bits 13-15) is exactly 16384, the changed value, or
            // data's slot is 4; otherwise the stored L6.k_2(onClick, data, 0) is reused. Example:
            // a new playlist with the same onClick gives dataChanged 4 and forces a new block, so
            // a click does not report the previous playlist.
            val clickChanged = ((dirty and 0xe000) == 16384) or (dataChanged == 4)
            var clickBlock = composer.Q()
            if (clickChanged || clickBlock === empty) {
                clickBlock = L6.k_2(onClick, data, 0)
                composer.m0(clickBlock)
            }
            val onCardClick = clickBlock as () -> Unit
            composer.s(false)
            w7.i.c(
                content, cardModifier, false, trailing, leading, cardColors, contentPadding, shape, null, onCardClick,
                composer, 14183430, 260
            )
            if (isExpanded.value as Boolean) {
                val name = data.name
                composer.c0(2014304133)
                var dismissBlock = composer.Q()
                // Built once and never rebuilt, because it only captures isExpanded, which stays
                // the same stored object.
                if (dismissBlock === empty) {
                    dismissBlock = D6.i(isExpanded, 2)
                    composer.m0(dismissBlock)
                }
                val onDismiss = dismissBlock as () -> Unit
                composer.s(false)
                composer.c0(2014304820)
                // Same rule as the click block, using onDelete's slot (bits 19-21) where 1048576
                // is the changed value.
                val deleteChanged = ((dirty and 0x380000) == 1048576) or (dataChanged == 4)
                var confirmBlock = composer.Q()
                if (deleteChanged || confirmBlock === empty) {
                    confirmBlock = L6.l(onDelete, data, isExpanded, 0)
                    composer.m0(confirmBlock)
                }
                val onConfirm = confirmBlock as () -> Unit
                composer.s(false)
                // 48 sets onDismiss's slot (bits 4-6) to 6, so showActionsTray takes the
                // once-built block as is; the slots of name and onConfirm stay zero and are
                // compared there.
                showActionsTray(name, onDismiss, onConfirm, composer, 48)
            }
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = L6.m_2(data, isColored, globalAlpha, innerPadding, onClick, onRename, onDelete, changed)
        }
    }

    /**
     * Shows a dialog through K8.a_2.c with icon L6.c_2.d, text built from name, resources
     * 2131886148 and 2131886471, and both callbacks. The skip test uses 0x93 (bit 0 plus the 2-bit
     * of three slots) against 146, which is 2 + 16 + 128, i.e. 2 in each slot.
     */
    @JvmStatic
    fun showActionsTray(
        name: String,
        onDismissRequest: () -> Unit,
        onConfirmRequest: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.e0(1215325546)
        var dirty = if ((changed and 6) == 0) (if (composer.g(name)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(onDismissRequest)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.i(onConfirmRequest)) 256 else 128
        }
        if ((dirty and 0x93) == 146 && composer.G()) {
            composer.V()
        } else {
            val icon = L6.c_2.d
            val text = d0.b_2.c(-1163937968, L6.g_2(name, 1), composer)
            val dialogModifier = androidx.compose.foundation.layout.c_2.n(h0.m_2.d, null, 3)
            // Shifting by 9 moves onDismissRequest's slot (bits 4-6) to bits 13-15 (mask 0xe000)
            // and onConfirmRequest's (bits 7-9) to 16-18 (mask 0x70000), the fifth and sixth
            // slots, matching their positions in the K8.a_2.c call.
            val shifted = dirty shl 9
            K8.a_2.c(
                icon, text, 2131886148, 2131886471, onDismissRequest, onConfirmRequest, dialogModifier, true, composer,
                (0xe000 and shifted) or 0xd80036 or (shifted and 0x70000), 0
            )
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = B6.h_2(changed, 5, name, onDismissRequest, onConfirmRequest)
        }
    }

    /**
     * Draws a rounded surface box with an image (2131231234) placed by h0.b_2.N and painted with a
     * two-color gradient, plus a column with a description (2131886910) and a button (2131887070)
     * that calls onDismiss. changed comes first in the parameters, yet slot 0 is modifier and slot
     * 1 onDismiss; the skip test (dirty and 0x13) == 18 needs bit 0 clear and both slots at 2 or
     * 6.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showEmptyState(changed: Int, composer: r_2, modifier: h0.p_2, onDismiss: () -> Unit) {
        composer.e0(-678733893)
        val modifierDirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
        val dirty = if ((changed and 0x30) == 0) modifierDirty or (if (composer.i(onDismiss)) 32 else 16) else modifierDirty
        if ((dirty and 0x13) == 18 && composer.G()) {
            composer.V()
        } else {
            val companion = h0.m_2.d
            val colorScheme = F_2.a
            val surfaceColor = (composer.l(colorScheme) as S.D_2).j()
            // Used as the shape size and in three a_2.m calls, so changing it moves the corners,
            // the image offset and the column offsets together.
            val padding = 20f
            val boxModifier = androidx.compose.foundation.a_2.b(modifier, surfaceColor, M.e_2.a(padding))
            val measurePolicy = G.o_2.e(h0.b_2.d, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = h0.a_2.d(composer, boxModifier)
            val constructor = G0.i.b
            val hasApplier = composer.a is V.f_2
            if (!hasApplier) {
                V.e_2.K()
            }
            composer.g0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = G0.i.f
            V.e_2.X(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = G0.i.e
            V.e_2.X(composer, localMap, setLocalMap)
            val setKeyHash = G0.i.i
            if (composer.O || composer.Q() != compositeKeyHash) {
                N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = G0.i.c
            V.e_2.X(composer, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.c0(1976821559)
            val startColor = l.P(composer.l(colorScheme) as S.D_2, composer)
            val endColor = (composer.l(colorScheme) as S.D_2).j()
            // The gradient runs from l.P(...) to the scheme's j() color and is built anew each
            // pass; the draw block L6.j_2(gradient, 0) is rebuilt when composer.g(gradient)
            // returns true or nothing is stored yet.
            val gradient = c3.y_2.S(z_2.h(*arrayOf(t_2(startColor), t_2(endColor))))
            composer.s(false)
            val painter = com.google.android.gms.internal.play_billing.B_2.X(2131231234, composer, 0)
            val imageModifier = androidx.compose.ui.graphics.a_2.a(
                he.d_2.M(
                    androidx.compose.foundation.layout.c_2.g(
                        boxScope.a(androidx.compose.foundation.layout.a_2.m(companion, 0f, 0f, padding, 0f, 11), h0.b_2.N),
                        80f
                    ),
                    -30f
                ),
                A6.k_2(14)
            )
            composer.c0(-1796195082)
            val gradientChanged = composer.g(gradient)
            var drawBlock = composer.Q()
            if (gradientChanged || drawBlock === V.n_2.a) {
                drawBlock = L6.j_2(gradient, 0)
                composer.m0(drawBlock)
            }
            val onDraw = drawBlock as (Any?) -> Unit
            composer.s(false)
            p4.r_2.m(
                painter, androidx.compose.ui.draw.a_2.c(imageModifier, onDraw), h0.b_2.i, E0.j_2.c, 0f, null, composer,
                27696, 96
            )
            val columnModifier = boxScope.a(androidx.compose.foundation.layout.a_2.m(companion, padding, 0f, 0f, 0f, 14), h0.b_2.v)
            val horizontalAlignment = h0.b_2.U
            val columnPolicy = G.v_2.a(G.j_2.c, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.n()
            val columnMaterialized = h0.a_2.d(composer, columnModifier)
            if (!hasApplier) {
                V.e_2.K()
            }
            composer.g0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.p0()
            }
            V.e_2.X(composer, columnPolicy, setMeasurePolicy)
            V.e_2.X(composer, columnLocalMap, setLocalMap)
            if (composer.O || composer.Q() != columnKeyHash) {
                N.F_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            V.e_2.X(composer, columnMaterialized, setModifier)
            val description = v0_2.V(2131886910, composer)
            val largePadding = 24f
            N2_2.b(
                description,
                androidx.compose.foundation.layout.a_2.m(companion, 0f, largePadding, 100f, padding, 1),
                (composer.l(colorScheme) as S.D_2).f(),
                u8.b_2.B(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.l(P2_2.b) as O2_2).b,
                composer, 3072, 0, 65520
            )
            val buttonModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.c_2.k(K8.a_2.K(companion, 0f, 0f, largePadding, 3), 108f),
                32f
            )
            // (dirty shl 6) and 0x1c00 moves onDismiss's slot from bits 4-6 to bits 10-12, the
            // fourth slot, which is onDismiss's position in l.n.
            l.n(v0_2.V(2131887070, composer), buttonModifier, l.m0(composer), onDismiss, composer, (dirty shl 6) and 0x1c00)
            // Two closes: the first ends the inner column, the second the surrounding box,
            // matching the two composer.g0 calls above.
            composer.s(true)
            composer.s(true)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = G6.j_2(changed, 2, modifier, onDismiss)
        }
    }

    /**
     * Color.TRANSPARENT (0) returns false before A1.a_2.d is consulted; any other color is light
     * when A1.a_2.d returns more than 0.5. Other colors with zero alpha but nonzero RGB still go
     * through the threshold test.
     */
    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        return color != Color.TRANSPARENT && A1.a_2.d(color) > 0.5
    }

    /**
     * Scales the alpha channel with rounding, e.g. alpha 200 with scale 0.5 gives 100, writes it
     * into color through A1.a_2.h, then passes the result and transitionOpacity to A1.a_2.f.
     */
    @JvmStatic
    fun withAlphaScale(scale: Float, transitionOpacity: Int, color: Int): Int {
        return A1.a_2.f(
            A1.a_2.h(color, Math.round(Color.alpha(color) * scale)),
            transitionOpacity
        )
    }

    /**
     * mask is a shift distance, not a bit mask: the value is shifted right by it and the low five
     * bits are kept, so the result is always 0..31. Example: extractBits(992, 5) is 992 shr 5 =
     * 31, kept as 31; extractBits(1024, 5) gives 32 and 0x1F = 0.
     */
    @JvmStatic
    fun extractBits(value: Int, mask: Int): Int {
        return value shr mask and 0x1F
    }


    /**
     * Exact, case-sensitive comparison: only "GET" and "HEAD" return false, so "get" or "Head"
     * return true.
     */
    @JvmStatic
    fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"




    /**
     * On API 28 and above delegates to E1.g_2.a; below that it calls Handler's hidden (Looper,
     * Callback, boolean) constructor by reflection with a null callback and true for the flag. If
     * that constructor cannot be found or called, it logs under "HandlerCompat" and returns a
     * plain Handler(looper), which does not carry the flag.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            E1.g_2.a(looper)
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped: a RuntimeException or
                // Error is rethrown as is, and anything else, a null cause included, is wrapped in
                // a new RuntimeException.
                val targetException = e.cause
                if (targetException is RuntimeException) throw targetException
                else if (targetException is Error) throw targetException
                else throw RuntimeException(targetException)
            }
        }
    }

    /**
     * Draws the same image resource as showEmptyState (2131231234) through x0_2.a, tinted with the
     * scheme's i() color and null as second argument. Bit value 1 of defaults marks modifier as
     * not supplied; then its slot is forced to 6 and h0.m_2.d is used instead.
     */
    @JvmStatic
    fun showLeadingIcon(changed: Int, defaults: Int, composer: r_2, modifier: h0.p_2) {
        composer.e0(-1378679890)
        val hasDefaultModifier = defaults and 1
        val dirty = if (hasDefaultModifier != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var iconModifier = modifier
        if ((dirty and 3) == 2 && composer.G()) {
            composer.V()
        } else {
            if (hasDefaultModifier != 0) {
                iconModifier = h0.m_2.d
            }
            // ((dirty shl 6) and 0x380) moves modifier's slot from bits 1-3 to bits 7-9, the third
            // argument's slot, and 0x30 sets the second argument's slot to 6 for the constant
            // null.
            x0_2.a(
                com.google.android.gms.internal.play_billing.B_2.X(2131231234, composer, 0),
                null,
                iconModifier,
                (composer.l(F_2.a) as S.D_2).i(),
                composer,
                ((dirty shl 6) and 0x380) or 0x30,
                0
            )
        }
        val scope = composer.w()
        if (scope != null) {
            // Built with iconModifier, so when the default was taken, h0.m_2.d is passed on
            // together with the unchanged defaults bit.
            scope.d = k0_2(iconModifier, changed, defaults, 1)
        }
    }

    /**
     * Wraps showActionButton, turning navController into the back block C6.a_2(navController, 11),
     * kept until composer.i(navController) returns true. It passes changed 0, so showActionButton
     * compares the block itself; keeping the same object while the controller is unchanged lets
     * that comparison report no change.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showNavigationButton(navController: S3.s_2, composer: r_2, changed: Int) {
        composer.e0(-44619643)
        val dirty = if ((changed and 6) == 0) (if (composer.i(navController)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && composer.G()) {
            composer.V()
        } else {
            composer.c0(-179248240)
            val controllerChanged = composer.i(navController)
            var backBlock = composer.Q()
            if (controllerChanged || backBlock === V.n_2.a) {
                backBlock = C6.a_2(navController, 11)
                composer.m0(backBlock)
            }
            val onBack = backBlock as () -> Unit
            composer.s(false)
            showActionButton(onBack, composer, 0)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = C6.b_2(navController, changed, 2)
        }
    }

    /**
     * Hands everything to U_2.c: onSelectPoint first, modifier second, a 20f M.e_2.a shape, and
     * content W_2(date, locale, progresses, 2) keyed by -269660170. Skip test: 0x2493 covers bit 0
     * and the 2-bit of five slots, and 9362 (0x2492) is 2 in each slot.
     */
    @JvmStatic
    fun showProgressChart(
        date: Date,
        progresses: List<*>,
        locale: Locale,
        modifier: h0.p_2,
        onSelectPoint: () -> Unit,
        composer: r_2,
        changed: Int
    ) {
        composer.e0(-827368688)
        var dirty = if ((changed and 6) == 0) (if (composer.i(date)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(progresses)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.i(locale)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.g(modifier)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.i(onSelectPoint)) 16384 else 8192
        }
        if ((dirty and 0x2493) == 9362 && composer.G()) {
            composer.V()
        } else {
            // (dirty shr 12) and 0xe moves onSelectPoint's slot (bits 13-15) to bits 1-3, slot 0;
            // (dirty shr 6) and 0x70 moves modifier's slot (bits 10-12) to bits 4-6, slot 1,
            // matching the order they are passed.
            U_2.c(
                onSelectPoint,
                modifier,
                M.e_2.a(20f),
                0L,
                0f,
                d0.b_2.c(-269660170, W_2(date, locale, progresses, 2), composer),
                composer,
                ((dirty shr 12) and 0xe) or 0x30000000 or ((dirty shr 6) and 0x70),
                500
            )
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = d7.f_2(date, progresses, locale, modifier, onSelectPoint, changed)
        }
    }

    /**
     * Builds a column with a background and 20f shape, arranged with G.j_2.e and h0.b_2.V, holding
     * an icon (2131231403) tinted by o7.a_2.j, a title (2131886909, style k) and a subtitle
     * (2131886912, style j), both given a1.i(3). Only modifier is tracked, and a zero slot makes
     * it compare modifier with composer.g.
     */
    @JvmStatic
    fun showEmptyPlaylists(modifier: h0.p_2, composer: r_2, changed: Int) {
        composer.e0(-131139730)
        val dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && composer.G()) {
            composer.V()
        } else {
            val companion = h0.m_2.d
            val sizedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 0f, 64f, 1)
            val colorScheme = F_2.a
            val columnModifier = androidx.compose.foundation.a_2.b(
                sizedModifier,
                (composer.l(colorScheme) as S.D_2).j(),
                M.e_2.a(20f)
            )
            val columnPolicy = G.v_2.a(G.j_2.e, h0.b_2.V, composer, 54)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = h0.a_2.d(composer, columnModifier)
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
            V.e_2.X(composer, columnPolicy, G0.i.f)
            V.e_2.X(composer, localMap, G0.i.e)
            val setKeyHash = G0.i.i
            if (composer.O || composer.Q() != compositeKeyHash) {
                N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            V.e_2.X(composer, materialized, G0.i.c)
            x0_2.a(
                com.google.android.gms.internal.play_billing.B_2.X(2131231403, composer, 0),
                null,
                null,
                o7.a_2.j(composer.l(colorScheme) as S.D_2, composer),
                composer,
                48,
                4
            )
            val titleModifier = K8.a_2.K(companion, 0f, 12f, 0f, 5)
            val title = v0_2.V(2131886909, composer)
            val typography = P2_2.b
            val titleStyle = (composer.l(typography) as O2_2).k
            N2_2.b(
                title, titleModifier, (composer.l(colorScheme) as S.D_2).f(), 0L, null, null, null, 0L, null,
                a1.i(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016
            )
            N2_2.b(
                v0_2.V(2131886912, composer), K8.a_2.K(companion, 0f, 2f, 0f, 5),
                (composer.l(colorScheme) as S.D_2).f(), 0L, null, null, null, 0L, null, a1.i(3), 0L, 0, false, 0,
                0, null, (composer.l(typography) as O2_2).j, composer, 0, 0, 65016
            )
            composer.s(true)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = L6.n_2(changed, 0, modifier)
        }
    }


    /**
     * Takes b from the first phase across all offers, whatever its price, and falls back to
     * Currency.getInstance(a.a_2.L()).currencyCode when j is null, holds no phases, or a step
     * throws. This phase may differ from the first positive-priced phase that getPriceValue reads.
     */
    @JvmStatic
    fun getCurrencyCode2(productDetails: j_2): String {
        val currencyCode = runCatching {
            productDetails.j?.flatMap { it.b.d }?.map { it.b }?.firstOrNull()
        }.onFailure { it.printStackTrace() }.getOrNull()
        return currencyCode ?: Currency.getInstance(a.a_2.L()).currencyCode
    }

    /**
     * Uses the default locale's currency format with its currency replaced by the resolved code,
     * so number layout follows the device locale and the symbol follows the code. Example: code
     * "EUR" and 4.99f in a US locale give "€4.99". Currency.getInstance throws
     * IllegalArgumentException for a code that is not ISO 4217, and nothing here catches it.
     */
    @JvmStatic
    fun formatPrice(productDetails: j_2): String {
        val decimalFormat = NumberFormat.getCurrencyInstance()
        decimalFormat.currency = Currency.getInstance(getCurrencyCode2(productDetails))
        return decimalFormat.format(getPriceValue(productDetails))
    }

    /**
     * Divides the full price by 12 whatever the period from getSubscriptionDays; e.g. 59.99 / 12 ≈
     * 4.999, which formats as 5.00 with the currency's two fraction digits.
     */
    @JvmStatic
    fun formatMonthlyPrice(productDetails: j_2): String {
        val decimalFormat = NumberFormat.getCurrencyInstance()
        decimalFormat.currency = Currency.getInstance(getCurrencyCode2(productDetails))
        return decimalFormat.format(getPriceValue(productDetails) / 12)
    }

}
