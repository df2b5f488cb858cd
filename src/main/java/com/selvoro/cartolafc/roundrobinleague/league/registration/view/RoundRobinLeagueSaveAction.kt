/*
 * Handles the save button press. Depending on the activity's type, it launches either the create
 * flow or the edit flow on the main dispatcher and then records analytics. Form values arrive as
 * MutableState objects owned by the registration composable, so the launched flow reads their
 * values when it runs. Creation always tracks an event with value 1. Edition tracks one only when
 * the intent carries a league id.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.MutableState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.roundrobinleague.league.registration.navigator.Type
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import participants.LeagueNumberOfParticipants
import events.TrackingEvent

/**
 * It implements () -> Unit so that it can be handed straight to the layout as the save callback.
 */
class RoundRobinLeagueSaveAction(
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val leagueNameState: MutableState<String?>,
    private val leagueDescriptionState: MutableState<String?>,
    private val leaguePrivacySelectionState: MutableState<Int?>,
    private val leagueNumberOfParticipantsSelectionState: MutableState<LeagueNumberOfParticipants?>,
    private val leagueSponsorsSelectionState: MutableState<Int?>,
    private val leagueTurnsSelectionState: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        when (activity.type) {
            Type.CREATION -> {
                // On the main thread: validation and creation set the form's LiveData.
                AuthCoroutineScope.createScope(Dispatchers.Main).launch {
                    // Only creation receives the turns selection; the edit call below takes no
                    // turns state.
                    onClickCreateLeague(
                        activity = activity,
                        leagueNameTextState = leagueNameState,
                        leagueDescriptionTextState = leagueDescriptionState,
                        leaguePrivacySelectionState = leaguePrivacySelectionState,
                        leagueNumberOfParticipantsSelectionState = leagueNumberOfParticipantsSelectionState,
                        leagueTurnsSelectionState = leagueTurnsSelectionState,
                        leagueSponsorsSelectionState = leagueSponsorsSelectionState
                    )
                }
                // Tracking runs right after launch returns, without waiting for
                // onClickCreateLeague. The event is therefore recorded whatever the outcome of
                // creation.
                val analyticsController = activity.analyticsController.value
                val event = TrackingEvent.Builder().apply {
                    category = Category.ROUND_ROBIN_LEAGUE.value
                    action = Action.CREATE.value
                    label = Label.NEXT.value
                    value = 1
                }.build()
                // The same category, action, value and label are sent twice: once to tracker as a
                // built TrackingEvent, and once to eventTracker as separate arguments.
                analyticsController.tracker.track(event)
                analyticsController.eventTracker.trackEvent(
                    Category.ROUND_ROBIN_LEAGUE.value,
                    Action.CREATE.value,
                    1,
                    Label.NEXT.value
                )
            }

            Type.EDITION -> {
                AuthCoroutineScope.createScope(Dispatchers.Main).launch {
                    onClickEditLeague(
                        activity = activity,
                        leagueNameTextState = leagueNameState,
                        leagueDescriptionTextState = leagueDescriptionState,
                        leaguePrivacySelectionState = leaguePrivacySelectionState,
                        leagueNumberOfParticipantsSelectionState = leagueNumberOfParticipantsSelectionState,
                        leagueSponsorsSelectionState = leagueSponsorsSelectionState
                    )
                }
                // When the LEAGUE_SLUG_ID extra is missing, getIntExtra returns -1. The edit flow
                // has already been launched, but no event is tracked.
                val leagueId = activity.intent.getIntExtra("LEAGUE_SLUG_ID", -1)

                if (leagueId != -1) {
                    val analyticsController = activity.analyticsController.value
                    val event = TrackingEvent.Builder().apply {
                        category = Category.ROUND_ROBIN_LEAGUE.value
                        action = Action.EDIT.value
                        label = Label.LEAGUE_DETAILS.value
                        // The league id is reported as the event value; for example, id 42 is
                        // tracked with value 42.
                        value = leagueId
                    }.build()
                    analyticsController.tracker.track(event)
                    analyticsController.eventTracker.trackEvent(
                        Category.ROUND_ROBIN_LEAGUE.value,
                        Action.EDIT.value,
                        leagueId,
                        Label.LEAGUE_DETAILS.value
                    )
                }
            }
        }
    }
}
