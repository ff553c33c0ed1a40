package app.player

import android.os.Bundle
import androidx.core.os.bundleOf

/** The arguments that name a file of a product, as the player's routes read them. */
fun playerArguments(fileId: Long, productId: Int): Bundle = bundleOf("dareFileId" to fileId, "productId" to productId)
