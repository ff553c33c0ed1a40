package products

import app.data.AvailabilityType
import com.torvitor.android.data.source.newtwork.response.Product

/** Whether everyone may open the product, subscribers or not (the server's `available`). */
fun Product.isFree(): Boolean = availabilityType == AvailabilityType.Free
