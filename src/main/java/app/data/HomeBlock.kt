package app.data

/**
 * Elements that are absent when decoding take the constructor defaults: 0, "", 0,
 * PurchaseState.Other and "".
 */
@kotlinx.serialization.Serializable(with = HomeBlockSerializer::class)
 data class HomeBlock constructor(
    val id: Int = 0,
    val name: String = "",
    val order: Int = 0,
    val type: PurchaseState = PurchaseState.Other,
    val title: String = "",
) {
    /** Creates a block from decoded elements; each bit of [seen] marks an element that was read. */
    constructor(
        seen: Int,
        id: Int,
        name: String?,
        order: Int,
        type: PurchaseState?,
        title: String?,
    ) : this(
        id = if ((seen and 1) == 0) 0 else id,
        name = if ((seen and 2) == 0) "" else name!!,
        order = if ((seen and 4) == 0) 0 else order,
        type = if ((seen and 8) == 0) PurchaseState.Other else type!!,
        title = if ((seen and 0x10) == 0) "" else title!!,
    )

    /**
     * This empty companion object still gives HomeBlock a HomeBlock.Companion member.
     */
    companion object

}
