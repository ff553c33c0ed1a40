/*
 * Wraps pointer.c in n0.c_2 and calls callback with owner as its receiver.
 */
package app.content

suspend fun flingPositionContinuation(callback: suspend D.h0_2.(n0.c_2) -> Unit, owner: D.h0_2, pointer: A0.v_2) {
    val c = pointer.c
    callback(owner, n0.c_2(c))
}
