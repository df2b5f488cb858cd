/*
 * Handles the dashboard news list: sharing an item, opening an item and tapping see-all. Each of
 * the three reports the same event twice, once to the app tracker as an Event2 and once to the
 * horizon session tracker as separate fields, and then navigates. Both trackers live in one
 * TrackerConfig, built lazily on the first callback and reused after that. For list items, the URL
 * is the label and the item's position is the value, so both trackers receive the same category,
 * action, label and value.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.news.view.NewsView
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import app.horizon.SessionManager
import home.viewmodel.AppNavigator
import tracking.TrackerConfig

class NewsClickListener(
        private val context: Context,
        private val navigator: AppNavigator) : NewsView {

    /**
     * Built on first use from the application context of the given context. The resulting pair of
     * trackers then serves every later callback of this listener.
     */
    private val analyticsController: TrackerConfig by lazy {
        val horizonTrackerBuilder = SessionManager.SessionManagerBuilder()
        horizonTrackerBuilder.context = context.applicationContext
        TrackerConfig(Tracker.Factory.getTracker(), horizonTrackerBuilder.build())
    }

    /**
     * Example: sharing the item at position 2 sends EDITORIAL_NEWS / SHARE with the URL as the
     * label and 2 as the value, to both trackers, and only then starts the share.
     */
    override fun onItemShare(position: Int, url: String) {
        val category = Category.EDITORIAL_NEWS
        val action = Action.SHARE
        val label = url

        val builder = Event2.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label
        builder.value = position
        val trackEvent = builder.build()

        // The Event2 goes out first, then the same values go to the horizon tracker. Navigation
        // runs only after both calls return.
        analyticsController.tracker.trackAction(trackEvent)
        analyticsController.settings.trackEvent(
                category.value,
                action.value,
                position,
                label
        )
        // The article URL is shared under a fixed title, the same for every article.
        navigator.openContextWithTwoStrings(context, url, "Confira a notícia do Elravex.")
    }

    /**
     * Same shape as onItemShare, but with the ACCESS action, and it opens the URL instead of
     * sharing it.
     */
    override fun onItemClick(position: Int, url: String) {
        val category = Category.EDITORIAL_NEWS
        val action = Action.ACCESS
        val label = url

        val builder = Event2.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label
        builder.value = position
        val trackEvent = builder.build()

        analyticsController.tracker.trackAction(trackEvent)
        analyticsController.settings.trackEvent(
                category.value,
                action.value,
                position,
                label
        )
        navigator.openUrl(context, url)
    }

    /**
     * There is no position for this button, so the event's value is left unset and null is
     * passed to the horizon tracker.
     */
    override fun showEmpty() {
        val category = Category.EDITORIAL_NEWS
        val action = Action.ACCESS
        val label = Label.SEE_ALL_NEWS

        val builder = Event2.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        val trackEvent = builder.build()

        analyticsController.tracker.trackAction(trackEvent)
        analyticsController.settings.trackEvent(
                category.value,
                action.value,
                null,
                label.value
        )
        // Reached only after both see-all events have been sent.
        navigator.openNewsHome(context)
    }
}
