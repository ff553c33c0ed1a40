/*
 * The data storage items, each with a title resource and an optional message resource.
 */
package storedata

import com.torvitor.android.R

/**
 * The items of the how-we-store-data screen: each shows its message when tapped, and the right to
 * delete opens the account deletion screen.
 */
enum class StoreDataAction(val title: Int, val messageRes: Int?) {
    WhatWeStore(R.string.store_data_what, R.string.store_data_what_message),
    WhyWeStore(R.string.store_data_why, R.string.store_data_why_message),
    /**
     * null means this item has no message to show.
     */
    RightDelete(R.string.store_data_right_delete, null),
}
