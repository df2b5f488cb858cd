/*
 * Turns a drawer highlight item click into a handleHighlightClick call, passing the activity's
 * navigator, its drawer analytics tracker and the navigation category; HomeActivityLayoutContent
 * passes it as the item callback.
 */
package com.selvoro.cartolafc.home

import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.ui.theme.drawer.handleHighlightClick
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItem

class HomeActivityDrawerItemClick(private val activity: HomeActivity) : (DrawerItem) -> Unit {
    override fun invoke(item: DrawerItem) {
        handleHighlightClick(
            item = item,
            navigator = activity.navigator,
            activity = activity,
            tracker = activity.drawerAnalyticsController.value,
            category = Category.NAVIGATION
        )
    }
}
