/*
 * Calls N2_2.a with a keyed ContentSlotLambda around the stored content, in one of three branches
 * chosen by variant. Each branch casts its three arguments and folds a scope check into flags. It
 * then either calls composer.V() or makes the N2_2.a call. The branches differ only in the group
 * key, the first argument to N2_2.a and whether content is cast to d0.a_2.
 */
package app.compose

import V.*

import S.*
import S.N2_2
import S.O2_2
import S.P2_2

class ButtonVariantContent2(
    val content: mc.l,
    val variant: Int,
) : mc.l {
    override fun g(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = scopeArg as G.a0_2
                val composer = composerArg as V.r_2
                var flags = (changedArg as Number).toInt()
                // When bits 2 and 4 are both clear, composer.g(scope) picks one of them: 4 if it
                // returns true, 2 otherwise.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.g(scope)) 4 else 2)
                }
                // Only bits 2 and 16 set with bit 1 clear reach composer.G(). For example, flags
                // 16 becomes 18 when g(scope) is false and passes, while flags 20 stays 20, masks
                // to 16 and goes straight to N2_2.a.
                if ((flags and 19) == 18 && composer.G()) {
                    composer.V()
                } else {
                    N2_2.a(
                        o7.d_2.d.k,
                        d0.b_2.c(695958867, ContentSlotLambda(content, scope, 0), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
            // Same steps as variant 0, except content must be a d0.a_2 here or the cast throws
            // ClassCastException.
            1 -> {
                val scope = scopeArg as G.a0_2
                val composer = composerArg as V.r_2
                var flags = (changedArg as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.g(scope)) 4 else 2)
                }
                if ((flags and 19) == 18 && composer.G()) {
                    composer.V()
                } else {
                    N2_2.a(
                        o7.d_2.d.k,
                        d0.b_2.c(42762025, ContentSlotLambda(content as d0.a_2, scope, 1), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1 lands here; the first argument is read through
                // composer.l(P2_2.b) instead of the fixed o7.d_2.d.k.
                val scope = scopeArg as G.a0_2
                val composer = composerArg as V.r_2
                var flags = (changedArg as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.g(scope)) 4 else 2)
                }
                if ((flags and 19) == 18 && composer.G()) {
                    composer.V()
                } else {
                    N2_2.a(
                        (composer.l(P2_2.b) as O2_2).k,
                        d0.b_2.c(1232912109, ContentSlotLambda(content as d0.a_2, scope, 2), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }
        }
    }

}
