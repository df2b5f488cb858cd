/*
 * Handles taps on the dashboard's game-over news block. Each callback sends one analytics event
 * with category DASHBOARD and action GAMEOVER_NEWS, then passes navigation to the AppNavigator.
 * Only the label tells the two taps apart. Both callbacks share one TrackerHolder, created on
 * first use by GameOverNewsTrackerProvider and reused after that.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.gameover.news.GameOverNewsView
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import app.tracking.holder.TrackerHolder
import home.viewmodel.AppNavigator

class GameOverNewsClickListener(private val navigator: AppNavigator, private val context: Context) : GameOverNewsView {

    /**
     * Lazy, with Kotlin's default synchronized mode, so the tracker is fetched only when the first
     * tap arrives and is then kept for this listener.
     */
    private val analyticsController: TrackerHolder by lazy(GameOverNewsTrackerProvider)

    /**
     * Records the see-more label and then opens the news home screen.
     */
    override fun onDismiss() {
        analyticsController.tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.GAMEOVER_NEWS.value
                    label = Label.GAME_OVER_NEWS_SEE_MORE.value
                }.build()
        )
        navigator.openNewsHome(context)
    }

    override fun onLinkClick(url: String) {
        analyticsController.tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.GAMEOVER_NEWS.value
                    label = Label.GAME_OVER_NEWS.value
                }.build())
        navigator.openUrl(context, url)
    }
}
