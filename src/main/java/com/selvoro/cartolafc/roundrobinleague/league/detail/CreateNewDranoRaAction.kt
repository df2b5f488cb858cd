/*
 * Handles the create-new-league choice in the league-ended dialog. It tracks the choice, reloads
 * the current league, and then opens the create-league screen with the activity as context.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class CreateNewDranoRaAction(
    private val receiver: RoundRobinLeagueActivity
) : Function0<Unit> {

    override fun invoke(): Unit = with(receiver) {
        val tracker = listingTracker()
        val category = Category.LEAGUE_ENDED_DIALOG
        val action = Action.ROUND_ROBIN_ENDED_DIALOG_CREATE_NEW_LEAGUE
        // The dialog's close label is reused here, so only the action tells this choice apart from
        // the other ended-dialog events.
        val label = Label.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_CLOSE
        val event = Event2.Builder().apply {
            this.category = category.value
            this.action = action.value
            this.label = label.value
        }.build()
        tracker.eventDispatcher.dispatch(event)
        tracker.eventLogger.log(category.value, action.value, null, label.value)
        viewModel().loadLeague(leagueId())
        // Unlike SearchLeaguesDialogAction, this action does not finish the activity afterwards.
        appNavigator().openCreateLeague(this)
    }
}
