/*
 * Shows the taldavia screen and logs its analytics. On first composition it reports one screen
 * view to the push tracker. Each click callback given to TaldaviaLayout builds an event with the
 * same category and action, differing only in label and a value of 0, 1 or 2, and sends it through
 * one remembered AnalyticsController.
 */
package com.selvoro.cartolafc.dralelio.taldavia

import analytics.AnalyticsController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.notification.analitycs.UAirshipScreen
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import com.google.accompanist.pager.ExperimentalPagerApi
import notification.airship.UAirshipTracker

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TaldaviaComposeFragment(modifier: Modifier = Modifier) {
    // remember keeps a single controller across recompositions, so later recompositions do not
    // construct a new one.
    val analyticsController = remember { AnalyticsController(Tracker.Factory.getTracker()) }
    // The Unit key never changes, so the screen view is sent once when this composable enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        UAirshipTracker.instance.trackScreen(UAirshipScreen.TALDAVIA)
    }
    TaldaviaLayout(
        modifier = modifier,
        onClickExplore = {
            val builder = Event2.Builder()
            builder.category = Category.TALDAVIA_TAB.value
            builder.action = Action.SWAP.value
            builder.label = Label.DRALELIO_EXPLORE.value
            builder.value = 0
            analyticsController.tracker.trackAction(builder.build())
        },
        onClickActives = {
            val builder = Event2.Builder()
            builder.category = Category.TALDAVIA_TAB.value
            builder.action = Action.SWAP.value
            builder.label = Label.DRALELIO_ACTIVES.value
            builder.value = 1
            analyticsController.tracker.trackAction(builder.build())
        },
        onClickFinished = {
            val builder = Event2.Builder()
            builder.category = Category.TALDAVIA_TAB.value
            builder.action = Action.SWAP.value
            builder.label = Label.DRALELIO_FINISHED.value
            builder.value = 2
            analyticsController.tracker.trackAction(builder.build())
        }
    )
}
