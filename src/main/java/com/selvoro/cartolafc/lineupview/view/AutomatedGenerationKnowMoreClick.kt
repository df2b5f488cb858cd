/*
 * Records a know-more analytics event for the automated lineup modal, using the same category and
 * action as the other modal clicks, then opens the game rules through the fragment's lineup
 * actions.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import androidx.fragment.app.FragmentActivity
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class AutomatedGenerationKnowMoreClick(
    private val fragment: LineUpFragment,
    private val context: FragmentActivity
) : () -> Unit {

    /**
     * The event is tracked before navigation, so it is sent even if opening the rules throws.
     */
    override fun invoke() {
        val analytics = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.LINEUP_AND_MARKET.value
        builder.action = Action.MODAL_AUTOMATED_LINEUP.value
        builder.label = Label.AUTOMATED_LINEUP_KNOW_MORE.value
        val event = builder.build()
        analytics.tracker.trackAction(event)

        // Uses the activity given at construction, not the fragment's current one; the game's explanation page
        fragment.lineUpActions.openGameRules(context)
    }

}
