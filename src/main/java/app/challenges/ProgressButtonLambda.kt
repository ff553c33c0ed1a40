/*
 * Lays out the progress tile as a constraint layout. The content is ProgressRowLambda, and the
 * constraint set comes from SwitchLambda(0), whose "productData", "progressText" and
 * "progressIndicator" references match the tags that ProgressRowLambda applies. A remeasure value
 * and a measurer are created once and then read back on later invocations, and Q7.a_2.T combines
 * them into the measure policy. The measurer's i value picks one of two paths: a box-wrapped,
 * scaled layout followed by measurer.b, or a direct layout.
 */
package app.challenges

import V.r_2
import layouts.ConstraintLayoutContent
import semantics.MeasurerSemantics

class ProgressButtonLambda(
    val done: Int,
    val total: Int,
    val iconUrl: String,
    val productName: String
) : Function3<G.a0_2, r_2, Int, Unit> {
    override fun invoke(buttonScope: G.a0_2, composer: r_2, changed: Int) {
        // Masking with 0x11 keeps bits 4 and 0. The result equals 16 only when bit 4 is set and
        // bit 0 is clear: changed = 0x10 allows the skip if composer.G() holds, but changed = 0x11
        // always renders.
        if ((changed and 0x11) == 16 && composer.G()) {
            composer.V()
        } else {
            val enabled = androidx.compose.foundation.layout.c_2.a
            val constraintSet = Q7.a_2.b(SwitchLambda(0))
            val content = d0.b_2.c(48947417, ProgressRowLambda(done, total, iconUrl, productName), composer)
            composer.d0(-270262697)
            A.f_2.r(0, 0, null, 7)
            composer.d0(-270260906)
            composer.d0(-3687241)
            // The value read back is reused unless it equals the V.n_2.a marker. Only then is a
            // new one built and handed to m0, so the remeasure state and the measurer each survive
            // across invocations.
            var remembered = composer.Q()
            val empty = V.n_2.a
            if (remembered == empty) {
                remembered = V.e_2.P(0L, V.S_2.N)
                composer.m0(remembered)
            }
            composer.s(false)
            val remeasureState = remembered as V.X_2
            composer.d0(-3687241)
            var rememberedMeasurer = composer.Q()
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = i1.y_2()
                composer.m0(rememberedMeasurer)
            }
            composer.s(false)
            val measurer = rememberedMeasurer as i1.y_2
            val measurePolicy = Q7.a_2.T(remeasureState, constraintSet, measurer, composer)
            val scale = measurer.i
            // A NaN measurer.i selects the plain path. Any other value scales the modifier through
            // he.l.V and adds a box around the layout.
            if (!scale.isNaN()) {
                composer.d0(-270260292)
                val scaled = he.l.V(enabled, measurer.i)
                composer.d0(-1990474327)
                val boxPolicy = G.o_2.f(h0.b_2.d, false, composer, 0)
                composer.d0(1376089335)
                val density = composer.l(H0.r0_2.f) as c1.b_2
                val layoutDirection = composer.l(H0.r0_2.l) as c1.k_2
                val constructor = G0.i.b
                val skippable = E0.b0_2.j()
                // The box is only built when composer.a is a V.f_2. Otherwise V.e_2.K() runs and a
                // NullPointerException is thrown.
                if (composer.a !is V.f_2) {
                    V.e_2.K()
                    throw NullPointerException()
                }
                composer.g0()
                // composer.O chooses between m(constructor) and p0() before the policy, density
                // and layout direction are stored into the G0.i slots.
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.p0()
                }
                composer.x_3 = false
                V.e_2.X(composer, boxPolicy, G0.i.f)
                V.e_2.X(composer, density, G0.i.d)
                V.e_2.X(composer, layoutDirection, G0.i.g)
                composer.r()
                N.F_2.t(0, skippable, V.v0_2(composer), composer, 2058660585)
                composer.d0(-1253629305)
                E0.b0_2.a(
                    N0.k_2.a(scaled, false, MeasurerSemantics(measurer, 10)),
                    d0.b_2.b(composer, -819900598, ConstraintLayoutContent(measurer, content, 9)),
                    measurePolicy,
                    composer,
                    48
                )
                // Only the non-NaN path passes the scale to measurer.b after the layout.
                measurer.b(scale, composer, 518)
                N.F_2.u(composer, false, false, true, false)
                composer.s(false)
                composer.s(false)
            } else {
                composer.d0(-270259702)
                E0.b0_2.a(
                    N0.k_2.a(enabled, false, MeasurerSemantics(measurer, 11)),
                    d0.b_2.b(composer, -819901122, ConstraintLayoutContent(measurer, content, 8)),
                    measurePolicy,
                    composer,
                    48
                )
                composer.s(false)
            }
            composer.s(false)
            composer.s(false)
        }
    }
}
