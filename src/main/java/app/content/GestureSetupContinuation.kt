/*
 * Creates one B0.d_2 state shared by two callbacks, bundles every callback with inputScope into a
 * D.J_2 coroutine and passes it to Gd.K_2.i.
 */
package app.content

suspend fun gestureSetupContinuation(inputScope: A0.O_2, owner: D.U_2) {
    val state = B0.d_2()
    val pan = PanGestureLambda(0, owner)
    val multi = A.T(state, 11, owner)
    val firstCallback = D.L_2(owner, 0)
    val secondCallback = D.L_2(owner, 1)
    val stateCallback = D.K_2(state, 0, owner)
    val coroutine = D.J_2(owner, inputScope, pan, multi, firstCallback, secondCallback, stateCallback, null)
    Gd.K_2.i(coroutine)
}
