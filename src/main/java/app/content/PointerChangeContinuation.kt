/*
 * Runs one pointer interaction on scope: it launches owner.c(), reports the D.j1_2.c position to
 * block unless block is the shared default, then launches a release coroutine and calls onConsumed
 * when D.j1_2.e finds a change, or a cancel coroutine when it returns null.
 */
package app.content

suspend fun pointerChangeContinuation(
    scope: Gd.I_2,
    block: suspend D.h0_2.(n0.c_2) -> Unit,
    onConsumed: ((n0.c_2) -> Unit)?,
    owner: D.h0_2,
    pointerChange: A0.L_2,
) {
    val change = pointerChange
    Gd.K_2.t(scope, null, 0, { flingObserverContinuation(owner) }, 3)

    val down = D.j1_2.c(change, 3)
    down.a()
    val a1 = D.j1_2.a
    // The shared default handler is skipped by identity.
    if (block !== a1) {
        Gd.K_2.t(scope, null, 0, { flingPositionContinuation(block, owner, down) }, 3)
    }

    val up = D.j1_2.e(change, A0.l.Main)
    if (up == null) {
        val cancelCoroutine = D.Q0_2(owner, null)
        Gd.K_2.t(scope, null, 0, cancelCoroutine, 3)
    } else {
        up.a()
        val releaseCoroutine = D.R0_2(owner, null)
        Gd.K_2.t(scope, null, 0, releaseCoroutine, 3)
        onConsumed?.invoke(n0.c_2(up.c))
    }
}
