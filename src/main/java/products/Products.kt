package products

import app.data.AvailabilityType
import com.torvitor.android.data.source.newtwork.response.Product

/** Whether everyone may open the product, subscribers or not (the server's `available`). */
fun Product.isFree(): Boolean = availabilityType == AvailabilityType.Free

/** A product that is a single file: it opens as that file's details rather than as a list of files. */
val Product.isFileProduct: Boolean
    get() = filesCount == 1
