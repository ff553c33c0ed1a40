/*
 * Implements one two-argument function whose body is picked per call by kind, with target cast to
 * whatever type that branch expects. Some branches forward their arguments to a method of target,
 * some launch work through Gd.K_2.t, and others compute a value first, such as the pan offset sent
 * to the owner's b0 or the overlap fraction stored by kind 10. Casts are not checked against kind,
 * so a mismatched argument or target ends in an exception.
 */
package app.content

import android.graphics.RectF
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Two-argument lambda shared by several call sites; [kind] selects the body
 * and [target] is the value it captured.
 */
class PanGestureLambda(val kind: Int, val target: Any?) :
    nc.r_2(2),
    Function2<Any?, Any?, Any?> {
    /**
     * The result is Unit for side-effect branches, a Boolean for kind 1 and the final branch, and
     * the computed object for kinds 2, 3, 9 and 15.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            // Nothing happens for a scope that owner.Y rejects; only then are d0, b0 and the
            // launch touched.
            0 -> {
                val scope = p1 as A0.v_2
                val offset = (p2 as n0.c_2).a
                val owner = target as D.U_2
                if (owner.Y.invoke(scope) as Boolean) {
                    // The d0 flag makes the b0 creation and the D.T launch happen once; while d0
                    // stays true later calls only send values, and an existing b0 is kept.
                    if (!owner.d0) {
                        if (owner.b0 == null) owner.b0 = A9.a_2.a(Int.MAX_VALUE, 0, 6)
                        owner.d0 = true
                        Gd.K_2.t(
                            owner.m0(),
                            null,
                            0,
                            D.T(owner, null),
                            3,
                        )
                    }
                    // Each offset component is multiplied by the sign of the matching scope.c
                    // component, read through n0.c_2.d and n0.c_2.e: a scope component of -3.0
                    // gives -1, so an offset component of 5 becomes -5, and a zero component
                    // zeroes that part before n0.c_2.h combines it with scope.c.
                    val signum = Math.signum(n0.c_2.d(scope.c))
                    val c = scope.c
                    val signum1 = Math.signum(n0.c_2.e(c))
                    val h =
                        n0.c_2.h(
                            c,
                            T4.a_2.f(
                                n0.c_2.d(offset) * signum,
                                n0.c_2.e(offset) * signum1,
                            ),
                        )
                    val b0 = owner.b0
                    if (b0 != null) {
                        b0.x(D.v_2(h))
                    }
                }
                Unit
            }

            // Any Number is accepted for the coordinates; both become Float, D.z0_2 is launched
            // and true is returned.
            1 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val owner = target as D.B0_2
                Gd.K_2.t(owner.m0(), null, 0, D.z0_2(owner, x, y, null), 3)
                true
            }

            // Only the low 32 bits of the packed a value reach target.a, through the mask and
            // toInt; p2 is cast only to check its type.
            2 -> {
                val a1 = (p1 as c1.j_2).a
                p2 as c1.k_2
                val e1 =
                    t7.g_2.e(
                        0,
                        (target as h0.f_2).a(0, (a1 and 0xffffffffL).toInt()),
                    )
                c1.h_2(e1)
            }

            3 -> {
                val a1 = (p1 as c1.j_2).a
                val k = p2 as c1.k_2
                val a2 = (target as h0.c_2).a(0L, a1, k)
                c1.h_2(a2)
            }

            4 -> {
                val q = p1 as o0.q_2
                val b = p2 as r0.b_2
                val e1 = target as G0.d0_2
                // The snapshot observer runs B.p_2 with e1 as scope only when e1.T.F() holds,
                // clearing l0; otherwise l0 is just set to true.
                if (e1.T.F()) {
                    val snapshotObserver = (G0.I_2.a(e1.T) as H0.y_2).getSnapshotObserver()
                    val flag: o0.M_2 = G0.d0_2.o0
                    snapshotObserver.a(e1, G0.e_2.v, B.p_2(e1, q, b, 3))
                    e1.l0 = false
                } else {
                    e1.l0 = true
                }
                Unit
            }

            5 -> {
                val r = p1 as V.r_2
                // Only the low two bits of p2 count: 6 gives 6 and 3 = 2, so r.G() is checked and
                // r.V() may run, while 3 gives 3 and goes straight to target.a(0, r).
                if ((((p2 as Number).toInt()) and 3) == 2 && r.G()) {
                    r.V()
                } else {
                    (target as H0.a_2).a(0, r)
                }
                Unit
            }

            6 -> {
                val s = p1 as String
                val list = p2 as List<*>
                (target as Hb.D_2).i_2.j(s, list)
                Unit
            }

            7 -> {
                val eventRecord = p1 as D.k0_2
                val index = (p2 as Number).toInt()
                val e1 = target as J.G_2
                val slot = e1.i(index)
                e1.r.g(slot)
                Unit
            }

            8 -> {
                val scope = p1 as A0.v_2
                val offset = (p2 as n0.c_2).a
                (target as N.p0_2).e(offset)
                Unit
            }

            // Both RectF values go through o0.K_2.E, and target.c's result is returned unchanged.
            9 -> {
                val f = p1 as RectF
                val f1 = p2 as RectF
                val d = o0.K_2.E(f)
                val d1 = o0.K_2.E(f1)
                (target as N3.f1_2).c(d, d1)
            }

            // Stores, per axis, the centre of A's overlap with B as a fraction of B's extent. For
            // x with A from 10 to 30 and B from 0 to 40: 10 plus 30 is 40, halved to 20, minus 0,
            // over 40 gives 0.5. B starting at or after A's end gives 0, B ending at or before A's
            // start gives 1.
            10 -> {
                val rectA = p1 as c1.i
                val rectB = p2 as c1.i
                val scale = S.I0.a
                val bLeft = rectB.a
                val aRight = rectA.c
                val fx =
                    if (bLeft >= aRight) 0.0f
                    else {
                        val bRight = rectB.c
                        // The sum is halved in integer arithmetic before conversion, so a sum of
                        // 41 becomes 20.
                        val aLeft = rectA.a
                        if (bRight <= aLeft) {
                            1.0f
                        } else if (bRight - bLeft != 0) {
                            (
                                (
                                    Math.max(aLeft, bLeft) + Math.min(rectA.c, bRight)
                                ) / 2 - bLeft
                            ).toFloat() / (bRight - rectB.a)
                        } else {
                            // A zero-width B would divide by zero, so it yields 0.
                            0.0f
                        }
                    }
                val bTop = rectB.b
                val aBottom = rectA.d
                val fy =
                    if (bTop >= aBottom) 0.0f
                    else {
                        val bBottom = rectB.d
                        val aTop = rectA.b
                        if (bBottom <= aTop) {
                            1.0f
                        } else if (bBottom - bTop != 0) {
                            (
                                (
                                    Math.max(aTop, bTop) + Math.min(aBottom, bBottom)
                                ) / 2 - bTop
                            ).toFloat() / (bBottom - bTop)
                        } else {
                            0.0f
                        }
                    }
                val packed = o0.K_2.h(fx, fy)
                val offset = o0.U_2(packed)
                (target as V.X_2).setValue(offset)
                Unit
            }

            // Unlike kind 5 there is no fallback: unless p2's low two bits equal 2 and r.G()
            // holds, NullPointerException is thrown and r.V() does not run.
            11 -> {
                val r = p1 as V.r_2
                if ((((p2 as Number).toInt()) and 3) != 2 || !r.G()) {
                    throw NullPointerException()
                }
                r.V()
                Unit
            }

            // Elements are recorded only while e1.s is at or after Idle in V.k0_2's ordering,
            // under the lock e1.c, where e1.y() also supplies the continuation.
            12 -> {
                val set = p1 as Set<*>
                val holder = p2 as f0.h_2
                val e1 = target as V.q0_2
                var continuation: Continuation<Unit>? = null
                synchronized(e1.c) {
                    val value = e1.s.getValue() as V.k0_2
                    if (value.compareTo(V.k0_2.Idle) >= 0) {
                        // Both paths apply the same filter: an element goes to e1.h unless it is
                        // an f0.A_2 whose c(1) is false.
                        if (set is X.f_2) {
                            val table = set.d
                            val set0 = table.b
                            val metadata = table.a
                            val length = metadata.size - 2
                            if (length >= 0) {
                                // Walks the control bytes group by group; a byte below 0x80 marks a filled slot.
                                var i = 0
                                while (true) {
                                    val slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // bits is 8 for each group before the last and 7 when i
                                        // equals length, because (i - length).inv() ushr 31 is 0
                                        // for a negative difference and 1 for zero; a short group
                                        // ends the walk.
                                        val bits = 8 - ((i - length).inv() ushr 31)
                                        var mask = slot
                                        for (j in 0 until bits) {
                                            val masked = mask and 0xffL
                                            if (masked < 128L) {
                                                // Slot j of group i maps to entry i*8 + j, so group
                                                // 2, slot 3 reads entry 19.
                                                val element = set0[(i shl 3) + j]
                                                if (element !is f0.A_2 || element.c(1)) {
                                                    e1.h.a(element)
                                                }
                                            }
                                            mask = mask shr 8
                                        }
                                        if (bits != 8) {
                                            break
                                        }
                                    }
                                    if (i == length) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            val iterator = set.iterator()
                            while (iterator.hasNext()) {
                                val element = iterator.next()
                                if (!(
                                        element is f0.A_2 &&
                                            !element.c(1)
                                    )
                                ) {
                                    e1.h.a(element)
                                }
                            }
                        }
                        continuation = e1.y()
                    }
                }
                // Resuming after the synchronized block keeps whatever resume runs from executing
                // while e1.c is held.
                if (continuation != null) {
                    continuation.resume(Unit)
                }
                Unit
            }

            // target.x gets the whole set at most once: the first element that is not an f0.A_2,
            // or whose c(4) holds, triggers it and ends the scan.
            13 -> {
                val set = p1 as Set<*>
                val holder = p2 as f0.h_2
                if (set is X.f_2) {
                    val table = set.d
                    val set0 = table.b
                    val metadata = table.a
                    val length = metadata.size - 2
                    if (length >= 0) {
                        // Walks the control bytes group by group; a byte below 0x80 marks a filled slot.
                        var i = 0
                        scan@ while (true) {
                            val slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val bits = 8 - ((i - length).inv() ushr 31)
                                var mask = slot
                                for (j in 0 until bits) {
                                    val masked = mask and 0xffL
                                    if (masked < 128L) {
                                        val element = set0[(i shl 3) + j]
                                        if (element !is f0.A_2 || element.c(4)) {
                                            (target as Id.j_2).x(set)
                                            break@scan
                                        }
                                    }
                                    mask = mask shr 8
                                }
                                if (bits != 8) break
                            }
                            if (i == length) break
                            i++
                        }
                    }
                } else {
                    if (!(
                            set is Collection<*> &&
                                set.isEmpty()
                        )
                    ) {
                        val iterator = set.iterator()
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            if (!(
                                    element is f0.A_2 &&
                                        !element.c(4)
                                )
                            ) {
                                (target as Id.j_2).x(set)
                                break
                            }
                        }
                    }
                }
                Unit
            }

            // Merges set into b's current value: null becomes set itself, a pending Set is
            // combined through ac.z_2.h, a pending List through ac.I_2.X, and anything else
            // reports an error and throws.
            14 -> {
                val set = p1 as Set<*>
                p2 as f0.h_2
                // Merges the change set into the pending value, retrying until the swap succeeds.
                retry@ while (true) {
                    val e1 = target as f0.w_2
                    val b = e1.b
                    val o = b.get()
                    val list: Collection<*> =
                        if (o == null) {
                            set
                        } else {
                            if (o !is Set<*>) {
                                if (o !is List<*>) {
                                    V.e_2.A("Unexpected notification")
                                    throw NullPointerException()
                                }
                                ac.I_2.X(o as Collection<*>, ac.y_2.c(set))
                            } else {
                                ac.z_2.h(arrayOf<Set<*>>(o, set))
                            }
                        }
                    // compareAndSet is retried while b still holds the same o by identity; once
                    // another writer changes b, the outer loop recomputes the merge from the new
                    // value.
                    do {
                        if (b.compareAndSet(o, list)) {
                            if (f0.w_2.a(e1)) {
                                val dispatcher = Rd.f_2(20, e1)
                                e1.a.invoke(dispatcher)
                            }
                            break@retry
                        }
                    } while (b.get() === o)
                }
                Unit
            }

            // An h0.j_2 is first resolved by calling its e with h0.m_2.d, target and 0 and
            // combining the result with target; other values reach p.G unchanged.
            15 -> {
                val p = p1 as h0.p_2
                var other: h0.p_2 = p2 as h0.n_2
                if (other is h0.j_2) {
                    val e1 = (other as h0.j_2).e as Function3<h0.p_2, V.r_2, Int, h0.p_2>
                    val d = h0.m_2.d
                    val integer = 0
                    val e2 = target as V.r_2
                    other = h0.a_2.c(e2, e1.invoke(d, e2, integer))
                }
                p.G(other)
            }

            16 -> {
                val key = p1 as String?
                val integer = p2 as Int?
                I7.I_2.M(com.google.firebase.messaging.j_2(integer, 19, target as List<*>))
                Unit
            }

            // Every header except Content-Length goes to target's v; the match is exact and
            // case-sensitive, so content-length is still forwarded.
            17 -> {
                val key = p1 as String
                val value = p2 as String
                Hb.s_2.a
                if (key != "Content-Length") {
                    val e1 = target as C4.b_2
                    (e1.v as A.H0_2).b(key, value)
                }
                Unit
            }

            else -> {
                // Reached for kind 18 and any unlisted kind; returns true only when both states
                // are PostExit and target's a.e is false.
                val state = p1 as z.t_2
                val other = p2 as z.t_2
                val postExit = z.t_2.PostExit
                if (state == postExit && other == postExit) {
                    !(target as z.C_2).a.e
                } else {
                    false
                }
            }
        }
}
