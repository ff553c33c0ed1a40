package util

import app.data.AvailabilityType
import com.torvitor.android.data.source.newtwork.response.Category

/** The server marks what the user may open as free; a missing category is not available. */
fun isCategoryAvailable(category: Category?): Boolean =
    category != null && category.availabilityType == AvailabilityType.Free
