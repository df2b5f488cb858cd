/*
 * Handles a tap on an express contest shown after the round. It sends a DASHBOARD /
 * GAMEOVER_EXPRESS_CONTEST event whose label carries the contest's name, then opens the contest's
 * URL. It is internal, so it can only be created inside this module.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import home.viewmodel.AppNavigator

internal class OnClickExpressContest(private val navigator: AppNavigator, private val context: Context) : (ItemExpressContestViewModel) -> Unit {

    override fun invoke(item: ItemExpressContestViewModel) {
        Tracker.Factory.getTracker().trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.GAMEOVER_EXPRESS_CONTEST.value
                    // String.format fills the GAME_OVER_EXPRESS_CONTEST pattern with the contest
                    // name. If the pattern has no placeholder, the name is dropped and every
                    // contest shares one label.
                    label = String.format(Label.GAME_OVER_EXPRESS_CONTEST.value,
                            item.name)
                }.build())
        navigator.openUrl(context, item.url)
    }
}
