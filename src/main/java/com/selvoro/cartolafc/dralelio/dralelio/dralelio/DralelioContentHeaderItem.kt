/*
 * Shows the league header as a full-width list item and connects its two buttons to analytics and
 * navigation. Each button first sends the same event to both the analytics tracker and the
 * analytics repository, with the league id as the third value. It then acts: inviting opens a
 * screen through the settings presenter using the league name, and participating calls the
 * activity on a background coroutine.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderLayout
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import events.TrackingEvent

/**
 * Needs the activity for the analytics controller, the settings presenter and the participate
 * handler.
 */
internal class DralelioContentHeaderItem(private val header: DralelioHeaderViewModel, private val activity: DralelioActivity) {

    @Composable
    fun LazyItemScope.Content() {
        // Both callbacks record their event before acting, so an event is sent even if the action
        // that follows fails.
        DralelioHeaderLayout(
            modifier = Modifier.fillMaxWidth(),
            header = header,
            onClickInviteFriends = { leagueName, leagueId ->
                val analyticsController = activity.dralelioAnalyticsController
                val category = Category.TALDAVIA_DETAILS
                val action = Action.DRALELIO_SHARE
                val label = Label.TALDAVIA_SHARE
                analyticsController.tracker.track(
                    TrackingEvent(category.value, action.value, leagueId, label.value)
                )
                analyticsController.repository.trackEvent(category.value, action.value, leagueId, label.value)
                activity.settingsPresenter.openDralelio(
                    activity,
                    leagueName
                )
            },
            onClickParticipate = { leagueId ->
                val analyticsController = activity.dralelioAnalyticsController
                val category = Category.TALDAVIA
                val action = Action.DRALELIO_PARTICIPATE
                val label = Label.TALDAVIA_PARTICIPATE
                analyticsController.tracker.track(
                    TrackingEvent(category.value, action.value, leagueId, label.value)
                )
                analyticsController.repository.trackEvent(category.value, action.value, leagueId, label.value)
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs on Dispatchers.IO in a new scope made for each tap, so the click
                    // handler returns without waiting for the result.
                    activity.onClickParticipate(leagueId)
                }
            }
        )
    }
}
