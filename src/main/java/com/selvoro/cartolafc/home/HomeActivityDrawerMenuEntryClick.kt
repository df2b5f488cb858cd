/*
 * Forwards a drawer menu entry click to handleMenuEntryClick with the activity's navigator, drawer
 * analytics tracker and navigation category, plus the exit dialog state, passed as openExitDialog.
 */
package com.selvoro.cartolafc.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.cartolafc.home.drawer.view.DrawerHeaderViewModel
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.ui.theme.drawer.handleMenuEntryClick
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerMenuEntry

class HomeActivityDrawerMenuEntryClick(
    private val activity: HomeActivity,
    private val exitDialogState: MutableState<Boolean?>,
    private val drawerHeaderState: State<DrawerHeaderViewModel?>
) : (DrawerMenuEntry) -> Unit {
    override fun invoke(menuEntry: DrawerMenuEntry) {
        // The header state is read on each click, not when this object is built, so a header
        // loaded later is seen; with no header loaded, the last argument is null.
        handleMenuEntryClick(
            item = menuEntry,
            navigator = activity.navigator,
            activity = activity,
            tracker = activity.drawerAnalyticsController.value,
            openExitDialog = exitDialogState,
            category = Category.NAVIGATION,
            numberOfNotifications = drawerHeaderState.value?.teamId
        )
    }
}
