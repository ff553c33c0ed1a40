package app.data

object ResponseSerializer : Vd.C_2<Response> {
    /**
     * Both elements are required. Decoding checks that seen has bits 0 and 1 set, which is mask 3.
     */
    val descriptor: Vd.b0_2 = Vd.b0_2("com.torvitor.android.data.source.newtwork.response.Response", ResponseSerializer, 2).apply {
        m("status", false)
        m("message", false)
    }

    override fun a(): Td.g_2 = descriptor

    override fun b(): Array<Rd.b_2<*>> = arrayOf(Vd.f_2.a, Vd.n0_2.a)

    override fun d(): Array<Rd.b_2<*>> = Vd.Z_2.b

    override fun c(encoder: Xd.s_2, value: Response) {
        val output = encoder.a(descriptor)
        // Both fields are written unconditionally, since neither is optional.
        output.c(descriptor, 0, value.status)
        output.w(descriptor, 1, value.message)
        output.x(descriptor)
    }

    override fun e(decoder: Ud.b_2): Response {
        val input = decoder.m(descriptor)
        var status: Boolean = false
        var message: String? = null
        var seen = 0; var done = false
        while (!done) {
            when (val index = input.w(descriptor)) {
                -1 -> { done = true; }
                // status starts as false, so an absent status is caught only by the seen mask, not
                // by its value.
                0 -> { status = input.C(descriptor, 0); seen = seen or 0x00000001 }
                1 -> { message = input.l(descriptor, 1); seen = seen or 0x00000002 }
                else -> throw Rd.n_2(index)
            }
        }
        input.x(descriptor)
        // The argument order differs from the field order: message, then status, then seen.
        return Response(message, status, seen)
    }
}
