package app.content

// Hands queued events to [function] until a terminal event is held.
suspend fun stateCollectContinuation(
    function: (D.u_2) -> Unit,
    holder: nc.I_2,
    owner: D.U_2,
) {
    // Values that are not D.u_2 are skipped, but they are still replaced by the next value from
    // owner.b0.
    while (true) {
        val d = holder.d
        if (d is D.w_2 || d is D.t_2) break
        val u = d as? D.u_2
        if (u != null) function(u)
        val b0 = owner.b0
        val x = b0?.u()
        holder.d = x
    }
}
