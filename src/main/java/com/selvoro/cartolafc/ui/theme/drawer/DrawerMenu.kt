/*
 * Turns a clicked drawer highlight into navigation. Two of the three handled kinds also log an
 * explore event, and any other item kind is ignored.
 */
package com.selvoro.cartolafc.ui.theme.drawer

import app.analytics4.ExploreTracker
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.drawer.view.DrawerItem
import home.viewmodel.AppNavigator

internal fun handleHighlightClick(
    item: DrawerItem,
    navigator: AppNavigator,
    activity: AppCompatActivity,
    tracker: ExploreTracker,
    category: Category
) {
    when (item) {
        is DrawerItem.FantastyItem -> {
            navigator.openHomeScreen(activity)
            tracker.trackExplore(category, Label.ELRAVEX_CLASSIC)
            // finishAffinity finishes this activity and the ones below it in the task with the
            // same affinity, so Back cannot return to them from the home screen.
            activity.finishAffinity()
        }
        is DrawerItem.ExpressItem -> {
            // Unlike the other two kinds, this branch keeps the current activity alive.
            navigator.openExpressLobby(activity)
            tracker.trackExplore(category, Label.ELRAVEX_EXPRESS)
        }
        is DrawerItem.DralelioItem -> {
            // No explore event is logged for this kind.
            navigator.openComponentActivity(activity)
            activity.finishAffinity()
        }
        else -> {}
    }
}
