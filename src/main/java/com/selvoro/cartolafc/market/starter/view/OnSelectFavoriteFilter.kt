/*
 * Reacts to the favorite filter toggle. While the filter is on, every position view and the left
 * and right buttons are disabled. An enable or disable event is then tracked and the market is
 * refreshed.
 */
package com.selvoro.cartolafc.market.starter.view

import app.analytics.Event2
import androidx.core.view.children
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class OnSelectFavoriteFilter(private val activity: StarterMarketActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // A null container is skipped. When flag is true each child is disabled, and when it is
        // false each child is enabled again.
        activity.positionsContainer()?.let {
            for (position in it.children) position.isEnabled = !flag
        }
        activity.leftButton.value?.isEnabled = !flag
        activity.rightButton.value?.isEnabled = !flag
        activity.run {
            val favorites = favoriteTracker()
            val builder = Event2.Builder()
            builder.category = Category.LINEUP_AND_MARKET.value
            builder.action = Action.FAVORITE.value
            // A true flag sends the enable-filter label and a false flag sends the disable-filter
            // label, both under the lineup and market category.
            builder.label = (if (flag) Label.FAVORITE_ENABLE_FILTER else Label.FAVORITE_DISABLE_FILTER).value
            favorites.tracker.trackAction(builder.build())
            // The refresh runs last, after the controls already reflect the new filter state.
            updateMarket()
        }
    }
}
