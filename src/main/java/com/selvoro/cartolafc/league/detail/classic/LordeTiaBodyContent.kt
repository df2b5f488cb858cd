/*
 * Renders the top section of the classic league detail screen as one lazy list item, reading
 * several Compose State holders on each run. The header is drawn first, through the activity, with
 * the invite, header, membership, action-button and three dialog states. The three dialog states
 * are passed as MutableState, so the header code is able to write them. The round overview,
 * highlights, partial warning and ranking title follow in that order, and each is drawn only when
 * its state holds a value, or true for the warning. Clicks go to the constructor callbacks or to
 * the activity's highlight logging.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewLayout
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightItem
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightsLayout
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import com.selvoro.cartolafc.league.detail.classic.view.partialwarning.PartialWarningLayout
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import editorial.Editorial
import ranking.state.RankingDropdownState

/**
 * The fields hold State objects rather than plain values, so reading .value inside invoke makes
 * this item recompose when they change. A null value in most of them means that section is
 * skipped.
 */
class LordeTiaBodyContent(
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
    private val partialWarningState: State<Boolean?>,
    private val assortmentState: State<RankingDropdownState?>,
    private val onClickShare: (RoundOverviewViewModel) -> Unit,
    private val onClickExpandRoundOverview: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        activity.headerLayout(
            inviteState,
            headerState,
            whoIsInTheLeagueState,
            actionButtonState,
            addSponsorDialogState,
            sponsoredLeagueParticipateDialogState,
            leaveDranoRaState
        )

        // The share callback receives the same state instance captured here, so sharing acts on
        // the overview that is shown. Expand toggles are passed through unchanged.
        roundOverviewState.value?.let { state ->
            RoundOverviewLayout(
                state = state,
                onClickShare = {
                    onClickShare(state)
                },
                onClickExpand = { expanded -> onClickExpandRoundOverview(expanded) }
            )
        }

        // A null list hides the whole highlights module, while an empty list is still handed to
        // HighlightsLayout.
        highlightState.value
            ?.let {
            // The two click paths log different labels: "clube do elravex" for the group and
            // "banners" for a banner. Only a banner click opens a deeplink.
            HighlightsLayout(
                highlights = it,
                grouOnClickAction = {
                    activity.logHighlightModuleEvent("clube do elravex")
                },
                highlightOnClickAction = { deeplink ->
                    activity.logHighlightModuleEvent("banners")
                    deeplink.openFirstTagOrRegular()
                }
            )
        }

        // Comparing with true handles the nullable Boolean: both null and false leave the warning
        // out.
        if (partialWarningState.value == true) {
            PartialWarningLayout()
        }

        // Only the presence of a ranking dropdown state matters here, because its content is not
        // read. This block draws just the centered RANKING title, and LordeTiaLineupContent draws
        // a dropdown for the same state type.
        assortmentState.value?.let {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The explicit 16sp takes precedence over any size in TextStyles.PrimaryStyle, and
                // the color comes from the theme colors.
                Text(
                    text = "RANKING",
                    color = MaterialTheme.colors.c(),
                    style = TextStyles.PrimaryStyle,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}
