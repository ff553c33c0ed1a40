/*
 * Fills the list scope passed to invoke, in one of two fixed layouts chosen by which constructor
 * was used. Kind 0 passes the category list with an item content built from it. Kind 1 passes
 * every SettingItem, then every SettingOption, each with its own content-type object, and three
 * fixed singleton entries between and after them.
 */
package app.ui

import E0.X_2
import H.d
import settings.ItemContentType
import settings.SettingItem
import settings.SettingItemContent
import settings.SettingOption
import settings.SettingsComposableSingletons

class OnboardingListContent : (H.i) -> Unit {
    val kind: Int
    /**
     * This holds the category list for kind 0 and the option-click callback for kind 1, so the
     * casts in invoke rely on kind matching the constructor.
     */
    val data: Any
    val flag: Boolean
    val callback: (Any?) -> Unit

    constructor(categories: List<*>, flag: Boolean, onItemClicked: (Any?) -> Unit) {
        kind = 0
        data = categories
        this.flag = flag
        callback = onItemClicked
    }

    override fun invoke(scope: H.i) {
        when (kind) {
            0 -> {
                val categories = data as List<*>
                val onItemClicked = callback
                val size = categories.size
                val contentType = X_2(1, categories)
                val itemContent = ListItemContent(categories, flag, onItemClicked, 0)
                // The item count is the list size, so an empty category list passes 0 to scope.d.
                scope.d(size, null, contentType, d0.a_2(itemContent, true, -1091073711))
            }
            else -> {
                val onSettingClick = callback
                val onOptionClick = data as (Any?) -> Unit

                val settingItems = SettingItem.values()
                val settingCount = settingItems.size
                val settingContentType = ItemContentType(0, settingItems)
                val settingContent = SettingItemContent(settingItems, 0, onSettingClick)
                scope.d(settingCount, null, settingContentType, d0.a_2(settingContent, true, -1043393750))
                // The calls run in this order: settings, beforeOptionsItem, options,
                // afterOptionsItem, lastItem.
                A0.b_2.r(scope, SettingsComposableSingletons.beforeOptionsItem)

                val options = SettingOption.values()
                val optionCount = options.size
                val optionContentType = ItemContentType(1, options)
                val optionContent = ListItemContent(options, flag, onOptionClick, 2)
                scope.d(optionCount, null, optionContentType, d0.a_2(optionContent, true, -1043393750))
                A0.b_2.r(scope, SettingsComposableSingletons.afterOptionsItem)
                A0.b_2.r(scope, SettingsComposableSingletons.lastItem)
            }
        }
    }

    constructor(onSettingClick: (Any?) -> Unit, onOptionClick: (Any?) -> Unit, flag: Boolean) {
        kind = 1
        callback = onSettingClick
        this.flag = flag
        data = onOptionClick
    }
}
