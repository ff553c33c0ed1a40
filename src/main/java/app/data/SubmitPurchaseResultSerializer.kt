package app.data

object SubmitPurchaseResultSerializer : Vd.C_2<SubmitPurchaseResult> {
    /**
     * trial is the only element and it is required.
     */
    val descriptor: Vd.b0_2 = Vd.b0_2("com.torvitor.android.data.source.newtwork.response.SubmitPurchaseResult", SubmitPurchaseResultSerializer, 1).apply {
        m("trial", false)
    }

    override fun a(): Td.g_2 = descriptor

    override fun b(): Array<Rd.b_2<*>> = arrayOf(Vd.f_2.a)

    override fun d(): Array<Rd.b_2<*>> = Vd.Z_2.b

    override fun c(encoder: Xd.s_2, value: SubmitPurchaseResult) {
        val output = encoder.a(descriptor)
        // trial is always written, since it has no default to omit.
        output.c(descriptor, 0, value.trial)
        output.x(descriptor)
    }

    override fun e(decoder: Ud.b_2): SubmitPurchaseResult {
        val input = decoder.m(descriptor)
        var trial: Boolean = false
        var seen = 0; var done = false
        while (!done) {
            when (val index = input.w(descriptor)) {
                -1 -> { done = true; }
                // With a single element, assigning 1 gives the same mask as or-ing it in.
                0 -> { trial = input.C(descriptor, 0); seen = 0x00000001 }
                else -> throw Rd.n_2(index)
            }
        }
        input.x(descriptor)
        // seen is 1 only when trial was present. Otherwise it is 0 and the mask check fails.
        return SubmitPurchaseResult(seen, trial)
    }
}
