/*
 * Draws the top of the round robin league screen as a column: an animated invite panel that shows
 * while an invite view model is present, then the league header once its view model has loaded.
 * All data comes from Compose State holders given to the constructor, so reading them in Content
 * makes the UI recompose when they change. Each button callback first sends an analytics event to
 * both the tracker's eventTracker and its eventLogger when an analytics key is loaded, then hands
 * the real work to the activity. Accept, decline and participate run inside a coroutine launched
 * from a newly created AuthCoroutineScope.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.s_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.T_2

import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderLayout
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteLayout
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

import analytics6.LeagueAnalyticsKey
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import events.TrackingEvent
import kotlinx.coroutines.Y_2
import kotlinx.coroutines.launch

/**
 * Holds the screen's state holders and the activity that owns navigation, tracking, launchers and
 * the click handlers, so the composable below reads state and calls back into the activity without
 * keeping state of its own.
 */
class RoundRobinLeagueActivityHeaderLayoutContent(
    private val inviteState: State<RoundRobinLeagueInviteViewModel?>,
    private val headerState: State<RoundRobinLeagueHeaderViewModel?>,
    private val activity: RoundRobinLeagueActivity,
    private val actionButtonState: State<ActionButtonState>,
    private val leaveDranoRaState: T_2<LeaveDranoRaViewModel?>,
    private val analyticsState: State<LeagueAnalyticsKey?>
) {
    /**
     * Reading each State's value here subscribes this composable to it, so a new invite, header or
     * analytics key redraws the matching part.
     */
    @Composable
    fun Content() {
        // The invite panel comes before the header in the column, so it pushes the header down
        // while it is visible.
        Column(
            modifier = SizeKt.s(SizeKt.a, null, 3)
        ) {
            // Visibility depends only on whether an invite view model exists, and only an enter
            // transition is given here.
            AnimatedVisibility(
                visible = inviteState.value != null,
                enter = s_2.a,
                content = {
                    RoundRobinLeagueInviteLayout(
                        // Without an invite or a league slug the buttons do nothing
                        onClickAcceptInvite = inviteState.value?.let { invite ->
                            activity.leagueSlug?.let { leagueSlug ->
                                fun() {
                                    // Invite tracking reads analytics from the activity's view
                                    // model rather than from analyticsState, and it is skipped
                                    // when that value is null, while the accept action below still
                                    // runs.
                                    activity.viewModel.analytics.value?.let { analyticsKey ->
                                        val tracker = activity.tracker
                                        // With a leagueId of 42, the event carries category
                                        // ROUND_ROBIN_LEAGUE_INVITE, action ACCEPT, label ACCEPT
                                        // and value 42, and logEvent gets the same four values.
                                        val builder = TrackingEvent.Builder()
                                        val category = Category.ROUND_ROBIN_LEAGUE_INVITE
                                        builder.category = category.value
                                        val action = Action.ACCEPT
                                        builder.action = action.value
                                        val label = Label.ACCEPT
                                        builder.label = label.value
                                        val leagueId = analyticsKey.leagueId
                                        builder.value = leagueId
                                        tracker.eventTracker.track(builder.build())
                                        // The same event is reported twice, once as a built
                                        // TrackingEvent and once as separate fields to the event
                                        // logger.
                                        tracker.eventLogger.logEvent(category.value, action.value, leagueId, label.value)
                                    }
                                    // A new scope is created on every click, and the invite and
                                    // slug captured when the callback was built are passed on.
                                    AuthCoroutineScope.createScope(Y_2.c).launch {
                                        activity.onClickAcceptInvite(invite, leagueSlug)
                                    }
                                }
                            }
                        } ?: {},
                        onClickDeclineInvite = inviteState.value?.let { invite ->
                            activity.leagueSlug?.let { leagueSlug ->
                                fun() {
                                    // Decline tracking mirrors accept, reading the view model's
                                    // analytics and skipping the event when no key has loaded.
                                    activity.viewModel.analytics.value?.let { analyticsKey ->
                                        val tracker = activity.tracker
                                        val builder = TrackingEvent.Builder()
                                        val category = Category.ROUND_ROBIN_LEAGUE_INVITE
                                        builder.category = category.value
                                        // Only action and label differ from the accept event, both
                                        // set to DECLINE.
                                        val action = Action.DECLINE
                                        builder.action = action.value
                                        val label = Label.DECLINE
                                        builder.label = label.value
                                        val leagueId = analyticsKey.leagueId
                                        builder.value = leagueId
                                        tracker.eventTracker.track(builder.build())
                                        tracker.eventLogger.logEvent(category.value, action.value, leagueId, label.value)
                                    }
                                    // The decline handler runs in its own coroutine, so the click
                                    // returns at once.
                                    AuthCoroutineScope.createScope(Y_2.c).launch {
                                        activity.onClickDeclineInvite(invite, leagueSlug)
                                    }
                                }
                            }
                        } ?: {},
                        isLoading = inviteState.value?.isLoading ?: false
                    )
                }
            )

            // Nothing is drawn in the header's place until its view model is available.
            headerState.value?.let { header ->
                RoundRobinLeagueHeaderLayout(
                    header = header,
                    onClickButtonRanking = {
                        // -1 when no analytics data has been loaded
                        val leagueRoundId = analyticsState.value?.leagueId ?: -1
                        activity.navigator.openRanking(
                            leagueRoundId,
                            activity,
                            activity.rankingLauncher,
                            activity.leagueSlug
                        )
                    },
                    onClickButtonInvite = { tournamentName ->
                        activity.navigator.shareInvite(activity, tournamentName, activity.inviteLauncher)
                        analyticsState.value?.let { analytics ->
                            val tracker = activity.tracker
                            // The invite event is sent after the share flow has been started, so
                            // sharing still opens when analyticsState is null and only tracking is
                            // skipped.
                            val builder = TrackingEvent.Builder()
                            val category = Category.ROUND_ROBIN_LEAGUE_INVITE
                            builder.category = category.value
                            // Action START with label INVITE_PEOPLE marks the start of inviting,
                            // not an accepted invite.
                            val action = Action.START
                            builder.action = action.value
                            val label = Label.INVITE_PEOPLE
                            builder.label = label.value
                            // The league id serves as both the event value and the logger's value
                            // argument.
                            val leagueId = analytics.leagueId
                            builder.value = leagueId
                            tracker.eventTracker.track(builder.build())
                            tracker.eventLogger.logEvent(category.value, action.value, leagueId, label.value)
                        }
                    },
                    onClickButtonParticipate = { tournamentName ->
                        activity.viewModel.analytics.value?.let { analyticsKey ->
                            val tracker = activity.tracker
                            // Participation uses category ROUND_ROBIN_LEAGUE rather than the
                            // invite category, with action PARTICIPATE and label
                            // LEAGUE_PARTICIPATION.
                            val builder = TrackingEvent.Builder()
                            val category = Category.ROUND_ROBIN_LEAGUE
                            builder.category = category.value
                            val action = Action.PARTICIPATE
                            builder.action = action.value
                            val label = Label.LEAGUE_PARTICIPATION
                            builder.label = label.value
                            val leagueId = analyticsKey.leagueId
                            builder.value = leagueId
                            tracker.eventTracker.track(builder.build())
                            tracker.eventLogger.logEvent(category.value, action.value, leagueId, label.value)
                        }
                        AuthCoroutineScope.createScope(Y_2.c).launch {
                            // The tournament name from the header button is passed through
                            // unchanged to the activity's handler inside the new coroutine.
                            activity.onClickButtonParticipate(tournamentName)
                        }
                    },
                    actionButtonState = actionButtonState,
                    leaveDranoRa = leaveDranoRaState
                )
            }
        }
    }
}
