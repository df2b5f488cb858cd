/*
 * Uses the DashboardView callbacks as click handlers for the game over videos section. Each
 * callback first sends a dashboard event under the game over videos action with its own label,
 * then navigates. showMessage shares the given text, hideMessage opens the playlist screen, and
 * showLeagueSection opens a screen keyed by the league id.
 */
package com.selvoro.cartolafc.dashboard

import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.experiments.GloboABChosenExperiment as ChosenExperiment
import home.viewmodel.AppNavigator

/**
 * Handles the clicks on the game over videos section.
 */
class GameOverVideoClickListener(
    private val navigator: AppNavigator,
    private val context: Context
) : DashboardView {

    /**
     * The provider object builds this on first use, and every later click reuses it.
     */
    private val analyticsController by lazy(GameOverVideosAnalyticsControllerProvider)

    override fun showMessage(title: Int, message: String) {
        analyticsController.tracker.trackAction(
            Event2.Builder().apply {
                category = Category.DASHBOARD.value
                action = Action.GAMEOVER_VIDEOS.value
                label = Label.GAME_OVER_VIDEOS_SHARE.value
            }.build()
        )
        // The message is appended after a fixed intro line, so the shared text always starts with
        // that line.
        val textToShare = "Confira os melhores momentos da temporada do Elravex!\n" + message
        navigator.openContextWithTwoStrings(context, textToShare, "Melhores v\u00eddeos da temporada do Elravex")
    }

    override fun hideMessage() {
        analyticsController.tracker.trackAction(
            Event2.Builder().apply {
                category = Category.DASHBOARD.value
                action = Action.GAMEOVER_VIDEOS.value
                label = Label.GAME_OVER_VIDEOS_SEE_MORE.value
            }.build()
        )
        navigator.openPlaylistScreen(context)
    }

    override fun showLeagueSection(index: Int, leagueId: Int, leagueName: String, chosenExperiment: ChosenExperiment?) {
        analyticsController.tracker.trackAction(
            Event2.Builder().apply {
                category = Category.DASHBOARD.value
                action = Action.GAMEOVER_VIDEOS.value
                // The label value is a format pattern that takes the league name.
                label = Label.GAME_OVER_VIDEOS_ITEM.value.format(leagueName)
            }.build()
        )
        navigator.openContextWithString(context, leagueId.toString())
    }

}
