/*
 * Builds the league detail screen's lazy list in three parts. First comes one item fed by the
 * invite, header, action button, highlights, warning and round overview states. Next is a sticky
 * header for the lineup and ranking dropdown. Last is one row per team. The class is a function
 * object taking a LazyListScope, so it can stand in for a LazyColumn content lambda. It reads its
 * State holders and only hands the MutableState dialog holders and dropdown selection down to the
 * child items.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightItem
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.AlleRelViewModel
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import editorial.Editorial
import ranking.state.RankingDropdownState

/**
 * Every parameter is either a state holder or a callback passed through to children. Only
 * teamsState is read here directly, and it decides how many team rows exist.
 */
internal class LordeTiaContentBlock(
    private val teamsState: State<AlleRelViewModel?>,
    private val activity: LordeTiaActivity,
    private val inviteState: State<InviteViewModel?>,
    private val headerState: State<LeagueHeaderState?>,
    private val whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel?>,
    private val actionButtonState: State<LordeTiaButtonState?>,
    private val addSponsorDialogState: MutableState<Editorial?>,
    private val sponsoredLeagueParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val roundOverviewState: State<RoundOverviewViewModel?>,
    private val highlightState: State<List<HighlightItem>?>,
    private val partialWarningState: State<Boolean>,
    private val assortmentState: State<RankingDropdownState?>,
    private val onClickShare: (RoundOverviewViewModel) -> Unit,
    private val onClickExpandRoundOverview: (Boolean) -> Unit,
    private val userTeamState: State<LeagueTeamItemViewModel?>,
    private val selectedDropdownMenuState: MutableState<RankingType>,
    private val lazyColumnState: LazyListState,
    private val onClickLineupStatus: (Boolean) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The opt-in is needed because stickyHeader is an experimental foundation API. The order of
     * the calls below is the order on screen.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            LordeTiaContentItem(
                activity = activity,
                inviteState = inviteState,
                headerState = headerState,
                whoIsInTheLeagueState = whoIsInTheLeagueState,
                actionButtonState = actionButtonState,
                addSponsorDialogState = addSponsorDialogState,
                sponsoredLeagueParticipateDialogState = sponsoredLeagueParticipateDialogState,
                leaveDranoRaState = leaveDranoRaState,
                roundOverviewState = roundOverviewState,
                highlightState = highlightState,
                partialWarningState = partialWarningState,
                assortmentState = assortmentState,
                onClickShare = onClickShare,
                onClickExpandRoundOverview = onClickExpandRoundOverview
            )
        }

        // Declared after the content item, so the lineup header scrolls up with the list and then
        // stays pinned at the top once the content item has scrolled off.
        lazyListScope.stickyHeader {
            LordeTiaLineupItem(
                assortmentState = assortmentState,
                userTeamState = userTeamState,
                activity = activity,
                selectedDropdownMenuState = selectedDropdownMenuState,
                lazyColumnState = lazyColumnState,
                onClickLineupStatus = onClickLineupStatus
            )
        }

        // When teamsState.value is null, no team rows are emitted at all; only the content item
        // and the sticky header remain.
        teamsState.value?.let { teams ->
            lazyListScope.items(teams.teams.size) {
                LordeTiaTeamItem(
                    teams = teams,
                    activity = activity,
                    onClickLineupStatus = onClickLineupStatus
                )
            }
        }
    }
}
