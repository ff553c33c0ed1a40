/*
 * Draws a chip whose content holds an optional label and an optional icon, laid out in named
 * slots. Chip turns its arguments into per-parameter change bits. It then either takes the
 * composer.G() branch or resolves defaults, wraps leadingIcon in ChipLabelLambda and hands a
 * ContentLambda content and a repacked bit mask to S.g2_2.a. ChipLabelAndIcon emits a layout node
 * with a remembered measure policy from N.L0_2 and adds one box tagged "text" and one tagged
 * "icon". Both methods end by storing a replay lambda in the scope from composer.w().
 */
package app.compose

import V.*

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import content.ContentLambda
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import restart.RestartLambda

object ChipComponents {

    /**
     * PairedLayoutPlacer reads labelFontSize, textPadding and iconSpacing to compute positions,
     * and ChipLabelAndIcon passes iconPadding to a_2.k for the label box.
     */
    val labelFontSize: TextUnit = 20.sp
    val iconPadding = 12f.dp
    val textPadding = 14f.dp
    val iconSpacing = 6f.dp
    val minHeight = 72f.dp
    val iconSize = 32f.dp

    /**
     * changed and dirty give each parameter three bits after bit 0: enabled 0xe, onClick 0x70,
     * modifier 0x380, selected 0x1c00, leadingIcon 0xe000, trailingIcon 0x70000, colors 0x380000,
     * containerColor 0x1c00000, contentColor 0xe000000. Where the caller's group is 0, the value
     * is checked here. For example, changed 0 with composer.h(enabled) true gives 4 in the enabled
     * group, and false gives 2.
     */
    @JvmStatic
    fun Chip(
        enabled: Boolean,
        onClick: Function0<Unit>,
        modifier: Modifier,
        selected: Boolean,
        leadingIcon: Function2<V.r_2, Int, Unit>?,
        trailingIcon: Function2<V.r_2, Int, Unit>?,
        colors: F.m_2?,
        containerColor: Long,
        contentColor: Long,
        composer: V.r_2,
        changed: Int
    ) {
        composer.e0(-1248833731)
        // Change-tracking bits for each parameter
        var dirty = if (changed and 6 == 0) (if (composer.h(enabled)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        // selected is never checked: its group always gets 0xc00. Likewise 0x1b0000 fixes the
        // trailingIcon (0x30000) and colors (0x180000) groups.
        dirty = (if (changed and 0x180 == 0) dirty or (if (composer.g(modifier)) 256 else 128) else dirty) or 0xc00
        dirty = (if (changed and 0x6000 == 0) dirty or (if (composer.i(leadingIcon)) 16384 else 8192) else dirty) or 0x1b0000
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composer.f(containerColor)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composer.f(contentColor)) 67108864 else 33554432)
        }
        var isSelected = selected
        val icon: Function2<V.r_2, Int, Unit>?
        val interactionSource: F.m_2?
        if (dirty and 0x2492493 == 38347922 && composer.G()) {
            composer.V()
            icon = trailingIcon
            interactionSource = colors
        } else {
            composer.X()
            // The caller's selected, trailingIcon and colors are kept only when bit 0 of changed
            // is set and composer.E() is false. Otherwise the defaults below replace them.
            if (changed and 1 != 0 && !composer.E()) {
                composer.V()
                icon = trailingIcon
                interactionSource = colors
            } else {
                composer.c0(1214708113)
                val remembered = composer.Q()
                // colors is taken from the slot read by composer.Q(), unless that slot equals
                // V.n_2.a, in which case A0.b_2.w(composer) supplies it. The cast throws if the
                // slot holds another type.
                interactionSource = (if (remembered == V.n_2.a) A0.b_2.w(composer) else remembered) as F.m_2
                composer.s(false)
                // On this default path, selected becomes true and the trailing icon becomes null,
                // whatever the caller passed.
                isSelected = true
                icon = null
            }
            composer.t()
            composer.c0(1214716292)
            // A null leadingIcon gives ContentLambda a null label. Otherwise leadingIcon is
            // wrapped in ChipLabelLambda under its own key.
            val label: d0.a_2? = if (leadingIcon != null) {
                d0.b_2.c(716786574, ChipLabelLambda(leadingIcon, 0), composer)
            } else {
                null
            }
            composer.s(false)
            val content = d0.b_2.c(1991313322, ContentLambda(label, 2, icon), composer)
            // After shr 6, colors' group 0x380000 lands at 0xe000, containerColor's 0x1c00000 at
            // 0x70000 and contentColor's 0xe000000 at 0x380000. This matches their argument
            // positions in S.g2_2.a. The first four groups stay in place, both icon groups are
            // dropped, and 0xc00000 is fixed for content.
            val shifted = dirty shr 6
            S.g2_2.a(
                enabled,
                onClick,
                modifier,
                isSelected,
                interactionSource,
                containerColor,
                contentColor,
                content,
                composer,
                0xc00000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000)
            )
        }
        // composer.w() may return null, in which case nothing is stored. Otherwise the
        // ChipButtonLambda keeps the original changed, so a replay recomputes dirty from the same
        // caller bits.
        val scope = composer.w()
        if (scope != null) {
            scope.d = ChipButtonLambda(
                enabled,
                onClick,
                modifier,
                isSelected,
                leadingIcon,
                icon,
                interactionSource,
                containerColor,
                contentColor,
                changed
            )
        }
    }

    /**
     * label uses the 0xe group and icon the 0x70 group. The check 0x13 == 18 needs bit 0 clear and
     * both groups holding 2.
     */
    fun ChipLabelAndIcon(
        label: d0.a_2?,
        icon: Function2<V.r_2, Int, Unit>?,
        composer: V.r_2,
        changed: Int
    ) {
        composer.e0(-1725650580)
        var dirty = if (changed and 6 == 0) (if (composer.i(label)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.i(icon)) 32 else 16)
        }
        if (dirty and 0x13 == 18 && composer.G()) {
            composer.V()
        } else {
            composer.c0(-1556528230)
            val labelDirty = dirty and 0xe
            // The N.L0_2 policy is rebuilt and stored with composer.m0 when label's group is 4,
            // icon's group is 32, or the slot still holds V.n_2.a. Otherwise the remembered one is
            // reused.
            val invalid = (labelDirty == 4) or (dirty and 0x70 == 32)
            var remembered = composer.Q()
            if (invalid || remembered == V.n_2.a) {
                remembered = N.L0_2(label, 1, icon)
                composer.m0(remembered)
            }
            val measurePolicy = remembered as E0.L_2
            composer.s(false)
            val baseModifier = Modifier
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = h0.a_2.d(composer, baseModifier)
            val nodeFactory = G0.i.b
            // The composer.a type check is made once here. When it fails, V.e_2.K() runs and a
            // NullPointerException is thrown, and the same flag guards both child boxes.
            val hasApplier = composer.a is V.f_2
            if (!hasApplier) {
                V.e_2.K()
                throw NullPointerException()
            }
            composer.g0()
            // composer.m(nodeFactory) runs when composer.O is true, and composer.p0() runs
            // otherwise. Measure policy, local map, key hash and modifier are then set in the same
            // order for the parent and each box.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = G0.i.f
            V.e_2.X(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = G0.i.e
            V.e_2.X(composer, localMap, setLocalMap)
            val setKeyHash = G0.i.i
            // The key hash is written only when composer.O is true or the slot value differs from
            // keyHash.
            if (composer.O || composer.Q() != keyHash) {
                N.F_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = G0.i.c
            V.e_2.X(composer, materialized, setModifier)

            composer.c0(121016263)
            val alignment = h0.b_2.d
            if (label != null) {
                // The label box carries the "text" tag and is modified by a_2.k with iconPadding.
                // The icon box below carries the "icon" tag.
                val labelModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.ui.layout.a_2.c(baseModifier, "text"),
                    iconPadding,
                    0.0f,
                    2
                )
                val boxPolicy = G.o_2.e(alignment, false)
                val boxKeyHash = composer.P
                val boxLocalMap = composer.n()
                val boxModifier = h0.a_2.d(composer, labelModifier)
                if (!hasApplier) {
                    V.e_2.K()
                    throw NullPointerException()
                }
                composer.g0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.p0()
                }
                V.e_2.X(composer, boxPolicy, setMeasurePolicy)
                V.e_2.X(composer, boxLocalMap, setLocalMap)
                if (composer.O || composer.Q() != boxKeyHash) {
                    N.F_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                V.e_2.X(composer, boxModifier, setModifier)
                // label gets only its own group, dirty and 0xe, unshifted.
                label.invoke(composer, labelDirty)
                composer.s(true)
            }
            composer.s(false)

            composer.c0(121023683)
            if (icon != null) {
                val iconModifier = androidx.compose.ui.layout.a_2.c(baseModifier, "icon")
                val boxPolicy = G.o_2.e(alignment, false)
                val boxKeyHash = composer.P
                val boxLocalMap = composer.n()
                val boxModifier = h0.a_2.d(composer, iconModifier)
                if (!hasApplier) {
                    V.e_2.K()
                    throw NullPointerException()
                }
                composer.g0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.p0()
                }
                V.e_2.X(composer, boxPolicy, setMeasurePolicy)
                V.e_2.X(composer, boxLocalMap, setLocalMap)
                if (composer.O || composer.Q() != boxKeyHash) {
                    N.F_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                V.e_2.X(composer, boxModifier, setModifier)
                // The icon group is shifted into the first position: for example, icon bits 32 shr
                // 3 give 4.
                icon.invoke(composer, (dirty shr 3) and 0xe)
                composer.s(true)
            }
            // Each c0 key is matched by composer.s(false), and each node begun with g0 by
            // composer.s(true). The last s(true) pairs with the parent node.
            composer.s(false)
            composer.s(true)
        }
        val scope = composer.w()
        if (scope != null) {
            // On a non-null scope, a RestartLambda holding label, icon and the original changed is
            // stored in scope.d.
            scope.d = RestartLambda(label, icon, changed, 26)
        }
    }
}
