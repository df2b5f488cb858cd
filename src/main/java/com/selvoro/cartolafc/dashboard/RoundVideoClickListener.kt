/*
 * Builds a DashboardView for the round video section. Each of its three callbacks tracks a
 * DASHBOARD/VIDEOS_ROUND event with no value set, then navigates through the AppNavigator. The
 * tracker and the A/B controller are both built lazily, so nothing is created until a callback
 * needs it. showLeagueSection may also send an A/B conversion before tracking.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import app.analytics.Event2
import app.experiments.GloboABChosenExperiment as ChosenExperiment
import app.tracking.holder.TrackerHolder
import com.selvoro.cartolafc.abtest.ABTestImpl
import com.selvoro.cartolafc.abtest.controller.ABTestController
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import home.viewmodel.AppNavigator

fun roundVideoClickListener(
    navigator: AppNavigator,
    context: Context
): DashboardView = object : DashboardView {

    // Created on the first callback and then reused by all three callbacks.
    private val analyticsController: TrackerHolder by lazy {
        TrackerHolder(Tracker.Factory.create())
    }

    // Only built when showLeagueSection receives a non-null experiment.
    private val abTestController: ABTestController by lazy {
        // Touches the A/B test singleton before creating the controller
        ABTestImpl
        ABTestController()
    }

    override fun showMessage(index: Int, message: String) {
        val builder = Event2.Builder()
        builder.category = Category.DASHBOARD.value
        builder.action = Action.VIDEOS_ROUND.value
        // The label value is used as a format pattern, and the item index fills it.
        builder.label = String.format(
            Label.RECOMMENDATION_VIDEO_ITEM_SHARE.value,
            index
        )
        analyticsController.tracker.trackAction(builder.build())

        // The caller's message is appended after a fixed prefix and a newline.
        val msg = "Quer mitar? Ent\u00e3o vem assistir esse conte\u00fado exclusivo Elravex!\n" + message
        val title = "V\u00eddeos novos no Elravex"

        navigator.openContextWithTwoStrings(context, msg, title)
    }

    override fun hideMessage() {
        val builder = Event2.Builder()
        builder.category = Category.DASHBOARD.value
        builder.action = Action.VIDEOS_ROUND.value
        builder.label = Label.SEE_MORE_ELRAVEX_VIDEOS.value
        analyticsController.tracker.trackAction(builder.build())

        navigator.openPlaylistScreen(context)
    }

    override fun showLeagueSection(
        index: Int,
        id: Int,
        tag: String,
        abTestChosenExperiment: ChosenExperiment?
    ) {
        // A null experiment skips the conversion, and the controller is never created.
        abTestChosenExperiment?.let { abTestController.sendConversion(it) }

        val builder = Event2.Builder()
        builder.category = Category.DASHBOARD.value
        builder.action = Action.VIDEOS_ROUND.value
        builder.label = String.format(
            Label.RECOMMENDATION_VIDEO_ITEM_CLICK.value,
            index
        )
        analyticsController.tracker.trackAction(builder.build())
        // The numeric id is passed as its decimal string, so 42 becomes "42".
        navigator.openContextWithString(context, id.toString())
    }

}
