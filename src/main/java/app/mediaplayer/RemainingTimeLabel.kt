/*
 * Emits a row node holding two text calls: the label, then the formatted time between position and
 * duration. Both text calls sit between the node setup calls, starting at composer.g0, and the
 * final composer.s(true).
 */
package app.mediaplayer

import S.*
import V.*

/** Row with the label and the time left until [duration] is reached. */
class RemainingTimeLabel(
    val duration: Long,
    val position: Long,
    val label: String
) : Function2<V.r_2, Int, Unit> {
    override fun invoke(
        composer: V.r_2,
        changed: Int
    ) {
        // When the low two bits of changed equal 2 and composer.G() returns true, only
        // composer.V() runs and nothing is emitted.
        if ((changed and 3) == 2 && composer.G()) {
            composer.V()
        } else {
            val verticalAlignment = h0.b_2.S
            val modifier = h0.m_2.d
            val measurePolicy = G.X_2.a(G.j_2.a, verticalAlignment, composer, 48)
            val compoundKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = h0.a_2.d(composer, modifier)
            val factory = G0.i.b
            if (composer.a !is V.f_2) {
                V.e_2.K()
            }
            composer.g0()
            // composer.O picks between composer.m(factory) and composer.p0(). The same flag also
            // forces the key hash write below.
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.p0()
            }
            V.e_2.X(composer, measurePolicy, G0.i.f)
            V.e_2.X(composer, localMap, G0.i.e)
            val setCompositeKeyHash = G0.i.i
            // The key hash is written whenever composer.O is set or the value from composer.Q()
            // differs from composer.P, which was read above.
            if (composer.O || composer.Q() != compoundKeyHash) {
                N.F_2.s(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            V.e_2.X(composer, materializedModifier, G0.i.c)
            val textModifier = A0.b_2.J(modifier, 1.0f)
            S.N2_2.b(
                label,
                textModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                true,
                1,
                0,
                null,
                null,
                composer,
                0,
                3504,
                116732,
            )
            // The value passed to B_2.H is duration minus position; for example, 300000 and 120000
            // give 180000. A position past duration gives a negative value.
            S.N2_2.b(
                com.google.android.gms.internal.play_billing.B_2.H(duration - position),
                androidx.compose.foundation.layout.a_2.m(modifier, 12f, 0.0f, 0.0f, 0.0f, 14),
                (composer.l(S.F_2.a) as S.D_2).g(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composer.l(S.P2_2.b) as S.O2_2).k,
                composer,
                48,
                0,
                65528,
            )
            composer.s(true)
        }
    }

}
