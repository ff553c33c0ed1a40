package app.data

object DareAcademySerializer : Vd.C_2<DareAcademy> {
    /**
     * All three elements are required and always written.
     */
    val descriptor: Vd.b0_2 = Vd.b0_2("com.torvitor.android.data.source.newtwork.response.DareAcademy", DareAcademySerializer, 3).apply {
        m("id", false)
        m("image_url", false)
        m("link", false)
    }

    override fun a(): Td.g_2 = descriptor

    override fun b(): Array<Rd.b_2<*>> = arrayOf(Vd.J_2.a, Vd.n0_2.a, Vd.n0_2.a)

    override fun d(): Array<Rd.b_2<*>> = Vd.Z_2.b

    override fun c(encoder: Xd.s_2, value: DareAcademy) {
        val output = encoder.a(descriptor)
        output.m(0, value.id, descriptor)
        output.w(descriptor, 1, value.imageUrl)
        output.w(descriptor, 2, value.link)
        output.x(descriptor)
    }

    override fun e(decoder: Ud.b_2): DareAcademy {
        // id starts at 0 and the strings start as null. The seen mask, not these values, shows
        // what was read.
        val input = decoder.m(descriptor)
        var id: Int = 0
        var imageUrl: String? = null
        var link: String? = null
        var seen = 0; var done = false
        while (!done) {
            when (val index = input.w(descriptor)) {
                -1 -> { done = true; }
                // Bits 0x1, 0x2 and 0x4 match element indices 0 to 2. All three read gives 7; a
                // missing link gives 3.
                0 -> { id = input.o(descriptor, 0); seen = seen or 0x00000001 }
                1 -> { imageUrl = input.l(descriptor, 1); seen = seen or 0x00000002 }
                2 -> { link = input.l(descriptor, 2); seen = seen or 0x00000004 }
                else -> throw Rd.n_2(index)
            }
        }
        input.x(descriptor)
        // The mask is passed first, ahead of the values it validates.
        return DareAcademy(seen, id, imageUrl, link)
    }
}
