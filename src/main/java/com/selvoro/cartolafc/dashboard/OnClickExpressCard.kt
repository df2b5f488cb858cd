/*
 * Handles a tap on the express card: it records a DASHBOARD / ELRAVEX_EXPRESS event labelled
 * EXPRESS_PLAY, then opens the URL it was given.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import home.viewmodel.AppNavigator

class OnClickExpressCard(
        private val navigator: AppNavigator,
        private val context: Context) : (String) -> Unit {
    /**
     * The label is fixed, so the URL that was tapped does not appear in the event; only the
     * navigator sees it.
     */
    override fun invoke(url: String) {
        Tracker.Factory.getTracker().trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.ELRAVEX_EXPRESS.value
                    label = Label.EXPRESS_PLAY.value
                }.build())
        navigator.openUrl(context, url)
    }
}
