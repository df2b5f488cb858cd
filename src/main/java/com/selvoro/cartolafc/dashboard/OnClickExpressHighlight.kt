/*
 * Handles a tap on an express highlight shown after the round. It tracks a DASHBOARD /
 * GAMEOVER_EXPRESS_HIGHLIGHT event labelled with the item's labelName, then opens the item's URL.
 * It is internal to this module.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import home.viewmodel.AppNavigator

internal class OnClickExpressHighlight(private val navigator: AppNavigator,
                              private val context: Context) : (ItemExpressHighlightViewModel) -> Unit {
    override fun invoke(item: ItemExpressHighlightViewModel) {
        Tracker.Factory.getTracker().trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.GAMEOVER_EXPRESS_HIGHLIGHT.value
                    // labelName is put into the GAME_OVER_EXPRESS_HIGHLIGHT pattern with
                    // String.format, so two highlights with the same labelName can't be told apart
                    // in analytics.
                    label = String.format(Label.GAME_OVER_EXPRESS_HIGHLIGHT.value, item.labelName)
                }.build())
        navigator.openUrl(context, item.url)
    }
}
