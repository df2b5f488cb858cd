/*
 * Builds the per-row content for a lazy list of invites. For the row at a given index, it reads
 * that invite and picks three click callbacks by the invite's subtype and, for some subtypes, its
 * isPro flag. The callbacks reach the activity's controller, its analytics controller and its
 * login launcher. The invite is drawn with inviteItem, and a thick divider is added under every
 * row but the last. Rows are read from the captured list, so an index at or past its size throws.
 */
package com.selvoro.cartolafc.invite

import app.analytics.Event2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.invite.view.InviteViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Returns a lambda over LazyItemScope that takes an index rather than composing right away, so it
 * can serve as indexed item content; the same list and activity are shared by every row it draws.
 */
fun inviteContentItem(
    invites: List<InviteViewModel>,
    activity: InviteActivity
): @Composable LazyItemScope.(index: Int) -> Unit {
    return { index: Int ->
        val invite = invites[index]
        // Inside the inline handlers, the parameter named invite shadows the row's invite; the
        // handler works on the value that is passed back on click.
        inviteItem(
            invite,
            onPrimaryActionClick = when (invite) {
                is InviteViewModel.LordeTiaInvite -> if (invite.isPro) {
                    // Paid invites of this subtype take the handler from acceptLordeTiaProAction,
                    // while every other branch here builds its handler inline.
                    acceptLordeTiaProAction(activity)
                } else {
                    { invite ->
                        activity.analyticsController.trackLordeTiaInvite()
                        // This path records trackLordeTiaInvite, not the accept-request event that
                        // the request handlers use.
                        activity.controller.acceptLordeTiaFree(invite.id)
                    }
                }
                is InviteViewModel.LorveMexInvite -> if (invite.isPro) {
                    { invite ->
                        activity.analyticsController.trackKnockoutInvite()
                        activity.controller.acceptLorveMexPro(invite.id)
                    }
                } else {
                    { invite ->
                        activity.analyticsController.trackKnockoutInvite()
                        activity.controller.acceptLorveMexFree(invite.id)
                    }
                }
                is InviteViewModel.ChallengeInviteNotOpponent -> if (invite.isPro) {
                    { invite ->
                        activity.analyticsController.trackAcceptInviteLeague()
                        // The two challenge branches log the same event and differ only in which
                        // accept call reaches the controller.
                        activity.controller.acceptChallengePro(invite.id)
                    }
                } else {
                    { invite ->
                        activity.analyticsController.trackAcceptInviteLeague()
                        activity.controller.acceptChallengeFree(invite.id)
                    }
                }
                is InviteViewModel.ChallengeInviteOpponent -> {
                    { invite ->
                        activity.analyticsController.trackAcceptInviteLeague()
                        // Opponent challenges are not accepted directly: the launcher opens the
                        // challenge league flow with the competition id, the invite id and 2134,
                        // as given.
                        activity.loginLauncher.startChallengeLeague(
                            activity,
                            invite.competitionId,
                            invite.id,
                            2134
                        )
                    }
                }
                is InviteViewModel.RoundRobinLeagueInvite -> if (invite.isPro) {
                    { invite ->
                        activity.controller.acceptRoundRobinLeaguePro(invite.id)
                        // Round-robin handlers accept first and track afterwards, the reverse of
                        // the order in the other branches.
                        activity.analyticsController.trackRoundRobinInvite()
                    }
                } else {
                    { invite ->
                        activity.controller.acceptRoundRobinLeagueFree(invite.id)
                        activity.analyticsController.trackRoundRobinInvite()
                    }
                }
            },
            onSecondaryActionClick = when (invite) {
                is InviteViewModel.LordeTiaInvite -> lordeTiaSecondaryAction(activity)
                is InviteViewModel.LorveMexInvite -> lorveMexSecondaryAction(activity)
                is InviteViewModel.ChallengeInviteNotOpponent -> challengeNotOpponentSecondaryAction(activity)
                is InviteViewModel.ChallengeInviteOpponent -> challengeOpponentSecondaryAction(activity)
                is InviteViewModel.RoundRobinLeagueInvite -> roundRobinLeagueSecondaryAction(activity)
            },
            onTertiaryActionClick = when (invite) {
                is InviteViewModel.LordeTiaInvite -> lordeTiaTertiaryAction(activity)
                is InviteViewModel.LorveMexInvite -> lorveMexTertiaryAction(activity)
                is InviteViewModel.ChallengeInviteNotOpponent -> challengeNotOpponentTertiaryAction(activity)
                is InviteViewModel.ChallengeInviteOpponent -> activity::onClickChallenge
                is InviteViewModel.RoundRobinLeagueInvite -> { invite ->
                    invite.navigationBundle?.leagueSlug?.let {
                        // If there is no navigation bundle or league slug, nothing is opened, but
                        // the access event below is still sent to both trackers.
                        activity.loginLauncher.openLeague(activity, it, false)
                    }
                    // Reports the league access to both trackers
                    val analytics = activity.analyticsController
                    val builder = Event2.Builder()
                    val category = Category.ROUND_ROBIN_LEAGUE
                    builder.category = category.value
                    val action = Action.ACCESS_LEAGUES
                    builder.action = action.value
                    val label = Label.LEAGUE_INVITE
                    builder.label = label.value
                    val event = builder.build()
                    analytics.tracker.track(event)
                    analytics.logger.logEvent(category.value, action.value, null, label.value)
                }
            }
        )
        // Dividers appear only between rows: with 3 invites, rows 0 and 1 get one and row 2 does
        // not, and a single invite gets none.
        if (index < invites.size - 1) {
            Divider(
                color = MaterialTheme.colors.a(),
                thickness = 8.dp
            )
        }
    }
}
