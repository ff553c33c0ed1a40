/*
 * Bundles unrelated callbacks into a single Function1 whose behaviour is chosen by switchingField.
 * The cases cover constraint setup, navigation options, list content, constraint tweaks and
 * Context-based construction. Each case casts obj to the type it expects, so a mismatched argument
 * throws ClassCastException. The return value is Unit, true, false or a built object depending on
 * the case.
 */
package app.challenges

import S3.J_2
import S3.Q_2
import android.content.Context
import app.ui.webinar.WebinarConstraint
import i1.t_2
import app.compose.ButtonLayoutConstraints
import app.settings.ArrayIndexer
import steps.ProgressStep

class SwitchLambda(val switchingField: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (switchingField) {
            0 -> {
                // The three references use the same tag strings as ProgressRowLambda. The data
                // block is constrained against the text and the indicator, and the text and the
                // indicator are each constrained against the data block.
                val constraintSetScope = obj as t_2

                val referenceFor = constraintSetScope.h("productData")
                val referenceFor2 = constraintSetScope.h("progressText")
                val referenceFor3 = constraintSetScope.h("progressIndicator")

                constraintSetScope.g(referenceFor, ButtonLayoutConstraints(referenceFor2, referenceFor3, 2))
                constraintSetScope.g(referenceFor2, WebinarConstraint(referenceFor, 5))
                constraintSetScope.g(referenceFor3, WebinarConstraint(referenceFor, 6))

                return Unit
            }

            // Cases 1, 4, 6 and 7 do nothing and return Unit.
            1, 7 -> return Unit

            2 -> {
                val navOptions = obj as J_2

                // Cases 2 and 10 do the same thing. Each sets b and registers "profile" with a
                // nested SwitchLambda (3 or 11), and both of those cases clear a.
                navOptions.b = true
                navOptions.a("profile", SwitchLambda(3))

                return Unit
            }

            3 -> {
                val popUpTo = obj as Q_2

                popUpTo.a = false

                return Unit
            }

            4 -> return Unit

            5 -> {
                val lazyListScope = obj as H.i

                // Every ProgressStep value becomes one list item, with the count taken from
                // values().size.
                val steps = ProgressStep.values()
                lazyListScope.d(
                    steps.size,
                    null,
                    ArrayIndexer(5, steps),
                    d0.a_2(H.h_2(3, steps), true, -1043393750)
                )

                return Unit
            }

            6 -> return Unit

            8 -> {
                val constrainScope = obj as i1.f_2

                T4.a_2.z(constrainScope.e, constrainScope.c.c, 12f, 4)
                constrainScope.c(i1.v_2(i1.u_2.i))

                return Unit
            }

            9 -> {
                val context = obj as Context

                val set = X1.l.a
                val migrationKeys = X1.k_2(set, null)
                val migrationRule = X1.j_2(3, null)
                val set2 = W1.e_2.a

                // The Context, both sets and the X1 key and rule objects are passed to W1.d_2, and
                // that result is wrapped by ac.y_2.c.
                return ac.y_2.c(W1.d_2(context, set2, migrationKeys, migrationRule))
            }

            10 -> {
                val navOptions = obj as J_2

                navOptions.b = true
                navOptions.a("profile", SwitchLambda(11))

                return Unit
            }

            11 -> {
                val popUpTo = obj as Q_2

                popUpTo.a = false

                return Unit
            }

            // Case 12 returns true, and any unlisted field, including negatives and values above
            // 12, returns false.
            12 -> return true

            else -> return false
        }
    }
}
