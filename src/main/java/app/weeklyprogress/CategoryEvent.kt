/*
 * A WeeklyProgressEvent that carries a single Category as its payload.
 */
package app.weeklyprogress

import com.torvitor.android.data.source.newtwork.response.Category

class CategoryEvent(val category: Category) : WeeklyProgressEvent()
