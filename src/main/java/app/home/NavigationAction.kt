/*
 * One Function1 implementation serves many configuration lambdas: invoke casts its argument to the
 * type the chosen branch expects and mutates it in place. Branches that get a J_2 set its b flag
 * and call a with a string key, passing a nested lambda that sets q.a; other branches set single
 * fields or wrap a nested NavigationAction. Every branch returns Unit except 27, so callers
 * expecting a value only get one from that id.
 */
package app.home

import Ab.c_2
import Ha.h_2
import S3.J_2
import S3.Q_2
import Wd.g_2
import addtoplaylist.state.AddToPlaylistAction
import o0.M_2
import S3.a
import S3.b
import Wd.a
import Wd.c
import Wd.d
import Ha.a
import o0.g

/**
 * Shared lambda body for several builder blocks; [id] selects which block runs.
 */
class NavigationAction(
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * A wrong argument type for the chosen id throws ClassCastException at the cast; no branch
     * checks the type first.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val jb = p1 as J_2
                jb.b = true
                // The inner lambda does what branch 1 does; the "onboarding" and "splash" branches
                // set q.a true instead of false.
                jb.a("home") { q ->
                    q.a = false
                }
            }
            1 -> {
                val q = p1 as Q_2
                q.a = false
            }

            2 -> {
                val jb = p1 as J_2
            }

            3 -> {
                val jb = p1 as J_2
            }

            4 -> {
                val jb = p1 as J_2
            }

            5 -> {
                val jb = p1 as J_2
            }

            6 -> {
                val jb = p1 as J_2
                jb.b = true
                // Branches 6 and 16 have the same body, as do 17 and 19.
                jb.a("profile") { q ->
                    q.a = false
                }
            }

            7 -> {
                val q = p1 as Q_2
                q.a = false
            }

            8 -> {
                val jb = p1 as J_2
                jb.b = true
                jb.a("onboarding") { q ->
                    q.a = true
                }
            }

            9 -> {
                val q = p1 as Q_2
                q.a = true
            }

            10 -> {
                val jb = p1 as AddToPlaylistAction
            }

            11 -> {
                val c = p1 as c_2
                // Builds a fresh NavigationAction(12), so the inner configuration comes from
                // branch 12 of this same class.
                Nb.b_2.a(c, T4.a_2.d(NavigationAction(12)))
            }

            12 -> {
                val g = p1 as g_2
                g.d = true
                g.a = true
                g.c = true
            }

            13 -> {
                val h = p1 as h_2
                h.a = 3600L
            }

            14 -> {
                val m = p1 as M_2
                m.g(1)
            }

            15 -> {
                // Same body as branches 1, 7, 18, 20 and 22.
                val q = p1 as Q_2
                q.a = false
            }

            16 -> {
                val jb = p1 as J_2
                jb.b = true
                jb.a("profile") { q ->
                    q.a = false
                }
            }

            17 -> {
                val jb = p1 as J_2
                jb.b = true
                jb.a("edit_profile") { q ->
                    q.a = false
                }
            }

            18 -> {
                val q = p1 as Q_2
                q.a = false
            }

            19 -> {
                val jb = p1 as J_2
                jb.b = true
                jb.a("edit_profile") { q ->
                    q.a = false
                }
            }

            20 -> {
                val q = p1 as Q_2
                q.a = false
            }

            21 -> {
                val jb = p1 as J_2
                jb.b = true
                jb.a("settings") { q ->
                    q.a = false
                }
            }

            22 -> {
                val q = p1 as Q_2
                q.a = false
            }

            23 -> {
                val c = p1 as c_2
                // Same pattern as branch 11, nesting branch 24, whose body matches branch 12.
                Nb.b_2.a(c, T4.a_2.d(NavigationAction(24)))
            }

            24 -> {
                val g = p1 as g_2
                g.d = true
                g.a = true
                g.c = true
            }

            25 -> {
                val jb = p1 as J_2
                jb.b = true
                jb.a("splash") { q ->
                    q.a = true
                }
            }

            26 -> {
                val q = p1 as Q_2
                q.a = true
            }

            27 -> {
                val s = p1 as Int
                // Returns the Int argument itself instead of Unit; a non-Int argument throws at
                // the cast.
                return s
            }

            28 -> {
                val jb = p1 as J_2
                // Sets only the flag, without the keyed call that the other J_2 branches make.
                jb.b = true
            }

            else -> {
                // Any id outside 0 to 28, negatives included, lands here and passes S3.b_2.S where
                // other branches pass a lambda.
                val jb = p1 as J_2
                jb.b = true
                jb.a("home", S3.b_2.S)
            }
        }
        // Reached by every branch except 27, which has already returned.
        return Unit
    }
}
