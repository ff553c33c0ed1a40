package app.data

import com.torvitor.android.data.source.newtwork.response.Category

/**
 * Serializer for [Category]. Elements that hold their default value are only written
 * when the encoder asks for defaults.
 */
object CategorySerializer : Vd.C_2<Category> {
    /**
     * Element indices 0 to 9 here must match the positions used in b(), c() and e(). The flag is
     * true for elements that may be absent when decoding.
     */
    val descriptor: Vd.b0_2 =
        Vd.b0_2("com.torvitor.android.data.source.newtwork.response.Category", CategorySerializer, 10).apply {
            m("id", true)
            m("name", false)
            m("description", true)
            m("image_url", true)
            m("main", true)
            m("onboarding", true)
            m("order", true)
            m("type", true)
            m("products", true)
            // name and available are the required elements, so c() writes them unconditionally.
            m("available", false)
        }

    override fun a(): Td.g_2 = descriptor

    /**
     * Order follows the element indices: id, name, description, image_url, main, onboarding,
     * order, type, products, available.
     */
    override fun b(): Array<Rd.b_2<*>> = arrayOf(
        Vd.J_2.a, Vd.n0_2.a, Vd.n0_2.a, Vd.n0_2.a,
        Vd.J_2.a, Vd.J_2.a, Vd.J_2.a,
        ReviewStatusHolder.serializer, Category.childSerializers[8], ProfileStatusHolder.serializer
    )

    override fun d(): Array<Rd.b_2<*>> = Vd.Z_2.b

    override fun c(encoder: Xd.s_2, value: Category) {
        val output = encoder.a(descriptor)
        // id is left out when it equals -1, its default. The same rule covers main, onboarding and
        // order, and the empty string for description and image_url.
        if (output.z(descriptor) || value.id != -1) {
            output.m(0, value.id, descriptor)
        }
        output.w(descriptor, 1, value.name)
        if (output.z(descriptor) || value.description != "") {
            output.w(descriptor, 2, value.description)
        }
        if (output.z(descriptor) || value.imageUrl != "") {
            output.w(descriptor, 3, value.imageUrl)
        }
        if (output.z(descriptor) || value.main != -1) {
            output.m(4, value.main, descriptor)
        }
        if (output.z(descriptor) || value.onboarding != -1) {
            output.m(5, value.onboarding, descriptor)
        }
        if (output.z(descriptor) || value.order != -1) {
            output.m(6, value.order, descriptor)
        }
        // type is omitted when it is CategoryType.Default, and products when the list is empty.
        if (output.z(descriptor) || value.type != CategoryType.Default) {
            output.s(descriptor, 7, ReviewStatusHolder.serializer, value.type)
        }
        if (output.z(descriptor) || value.products != emptyList<Any>()) {
            output.s(descriptor, 8, Category.childSerializers[8], value.products)
        }
        output.s(descriptor, 9, ProfileStatusHolder.serializer, value.available)
        output.x(descriptor)
    }

    override fun e(decoder: Ud.b_2): Category {
        val input = decoder.m(descriptor)
        val childSer = Category.childSerializers
        var id: Int = 0
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var main: Int = 0
        var onboarding: Int = 0
        var order: Int = 0
        var type: CategoryType? = null
        var products: List<*>? = null
        var available: AvailabilityType? = null
        // Bit n of seen is set once element n is read. For example, reading only id and name gives
        // 0x3. The Category constructor receives this mask.
        var seen = 0
        var done = false
        while (!done) {
            // -1 ends the object. Any index outside 0 to 9 throws with that index.
            when (val index = input.w(descriptor)) {
                -1 -> { done = true; }
                0 -> { id = input.o(descriptor, 0); seen = seen or 0x00000001 }
                1 -> { name = input.l(descriptor, 1); seen = seen or 0x00000002 }
                2 -> { description = input.l(descriptor, 2); seen = seen or 0x00000004 }
                3 -> { imageUrl = input.l(descriptor, 3); seen = seen or 0x00000008 }
                4 -> { main = input.o(descriptor, 4); seen = seen or 0x00000010 }
                5 -> { onboarding = input.o(descriptor, 5); seen = seen or 0x00000020 }
                6 -> { order = input.o(descriptor, 6); seen = seen or 0x00000040 }
                7 -> { type = input.y(descriptor, 7, ReviewStatusHolder.serializer, type); seen = seen or 0x00000080 }
                8 -> { products = input.y(descriptor, 8, childSer[8], products) as List<*>; seen = seen or 0x00000100 }
                9 -> { available = input.y(descriptor, 9, ProfileStatusHolder.serializer, available); seen = seen or 0x00000200 }
                else -> throw Rd.n_2(index)
            }
        }
        input.x(descriptor)
        // Unread elements keep the zero or null starting values here. The seen mask is passed
        // first so the constructor can tell them apart from decoded values.
        return Category(seen, id, name, description, imageUrl, main, onboarding, order, type, products, available)
    }
}
