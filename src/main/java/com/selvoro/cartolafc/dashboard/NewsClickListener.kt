package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.news.view.NewsListener
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackEvent
import horizon.HorizonTracker
import home.viewmodel.AppNavigator
import newsanalytics.DashboardNewsAnalyticsController

class NewsClickListener(
        private val context: Context,
        private val navigator: AppNavigator) : NewsListener {

    /**
     * Built on first use, not at construction, and kept for this listener's lifetime. The tracker
     * builder gets the application context rather than the context passed in.
     */
    private val analyticsController: DashboardNewsAnalyticsController by lazy {
        val horizonTrackerBuilder = HorizonTracker.Builder()
        horizonTrackerBuilder.context = context.applicationContext
        DashboardNewsAnalyticsController(Tracker.Factory.getTracker(), horizonTrackerBuilder.build())
    }

    /**
     * Both trackers get the same category, action and label (the article URL). The list position
     * is sent as the event value. Tracking happens before the share sheet is opened.
     */
    override fun onShareClick(position: Int, url: String) {
        val category = Category.EDITORIAL_NEWS
        val action = Action.SHARE
        val label = url

        val builder = TrackEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label
        builder.value = position
        val trackEvent = builder.build()

        analyticsController.tracker.trackAction(trackEvent)
        analyticsController.horizonTracker.trackEvent(
                category.value,
                action.value,
                position,
                label
        )
        // Fixed share text, the same for every article.
        navigator.shareUrl(context, url, "Confira a notícia do Elravex.")
    }

    override fun onNewsClick(position: Int, url: String) {
        val category = Category.EDITORIAL_NEWS
        val action = Action.ACCESS
        val label = url

        val builder = TrackEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label
        builder.value = position
        val trackEvent = builder.build()

        analyticsController.tracker.trackAction(trackEvent)
        analyticsController.horizonTracker.trackEvent(
                category.value,
                action.value,
                position,
                label
        )
        navigator.openUrl(context, url)
    }

    /**
     * There is no position for this button, so the TrackEvent value is left unset and null is
     * passed to the horizon tracker.
     */
    override fun onSeeAllNewsClick() {
        val category = Category.EDITORIAL_NEWS
        val action = Action.ACCESS
        val label = Label.SEE_ALL_NEWS

        val builder = TrackEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        val trackEvent = builder.build()

        analyticsController.tracker.trackAction(trackEvent)
        analyticsController.horizonTracker.trackEvent(
                category.value,
                action.value,
                null,
                label.value
        )
        navigator.openNews(context)
    }
}
