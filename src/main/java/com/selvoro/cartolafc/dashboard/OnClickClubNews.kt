/*
 * Handles a tap on a club news item: it opens the item's URL and then records a DASHBOARD /
 * CLUBS_NEWS event that identifies the item and where it sat in the list.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import home.viewmodel.AppNavigator

class OnClickClubNews(
    private val navigator: AppNavigator,
    private val context: Context
) : (ItemClubNewsViewModel, Int) -> Unit {
    override fun invoke(item: ItemClubNewsViewModel, position: Int) {

        // Unlike the other dashboard listeners, this one navigates before it tracks, so the event
        // is sent after the URL has been handed to the navigator.
        navigator.openUrl(context, item.url)
        Tracker.Factory.getTracker().trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.CLUBS_NEWS.value
                    // The label pattern is filled with the item id first and the position second.
                    // Example: id 15 at position 3 passes 15 and then 3, so the pattern's
                    // placeholders must take them in that order.
                    label = String.format(Label.CLUBS_NEWS_POSITION_AND_ID_LABEL.value, item.id, position)
                }.build())
    }
}
