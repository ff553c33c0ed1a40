/*
 * Helpers for composition code: a shared marker object, an empty f_2 instance, packing of values
 * into bit slots, two ways of keeping a ComposableLambdaImpl in the composer's current slot, and a
 * test on two j0_2 scopes.
 */
@file:JvmName("b_2")

package composable.runtime

import V.j0_2
import V.n_2
import V.r_2
import Zb.g_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

val a = Any()

val b = f_2(0, LongArray(0), arrayOfNulls<Any>(0))

// Places the value into a three-bit slot, offset by one bit.
fun a(value: Int, slot: Int): Int = value shl (slot % 10 * 3 + 1)

fun b(composer: r_2, key: Int, block: nc.r_2): ComposableLambdaImpl {
    composer.Z(Integer.rotateLeft(key, 1), a)
    val slot = composer.Q()
    val lambda: ComposableLambdaImpl
    // An empty slot holds n_2.a, so a new lambda is built and stored with m0; otherwise the stored
    // lambda is reused and given the new block through j.
    if (slot === n_2.a) {
        lambda = ComposableLambdaImpl(block, true, key)
        composer.m0(lambda)
    } else {
        lambda = slot as ComposableLambdaImpl
        lambda.j(block)
    }
    composer.s(false)
    return lambda
}

/**
 * Unlike b, no Z or s calls surround the slot access, and j runs even on a lambda that was just
 * created.
 */
fun c(key: Int, block: g_2, composer: r_2): ComposableLambdaImpl {
    var slot = composer.Q()
    if (slot === n_2.a) {
        slot = ComposableLambdaImpl(block, true, key)
        composer.m0(slot)
    }
    val lambda = slot as ComposableLambdaImpl
    lambda.j(block)
    return lambda
}

/**
 * A null scope gives true; otherwise the result is true when scope.b() is false, when both scopes
 * are equal, or when their c values match.
 */
fun d(scope: j0_2?, other: j0_2): Boolean =
    scope == null || scope is j0_2 && (!scope.b() || scope == other || scope.c == other.c)
