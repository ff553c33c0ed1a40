/*
 * Home event subtype that carries one Category instance and nothing else.
 */
package app.home

import com.torvitor.android.data.source.newtwork.response.Category

internal class CategoryEvent(val category: Category): HomeEvent()
