/*
 * Composes the top of the league detail content in a fixed order. First come the activity's header
 * and dialogs, then an advertisement if one is present, then a podium section if one is present,
 * and last a clickable learn-more surface handled by RoundRobinLeagueExplainClick. The
 * advertisement and podium states are read with .value during composition, so a value turning null
 * or non-null removes or adds that section. The other states are handed over as State objects.
 * leaveDranoRaState is the only MutableState and goes to LeagueHeaderAndDialogs.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.b_2
import androidx.compose.material.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.f_2
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementComposeLayoutKt
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.header.RoundRobinLeagueHeaderViewModel
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite.RoundRobinLeagueInviteViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import analytics6.LeagueAnalyticsKey
import roundrobin.podium.RoundRobinLeaguePodiumViewModel

class RoundRobinLeagueContentItem(
    private val activity: RoundRobinLeagueActivity,
    private val analyticsState: State<LeagueAnalyticsKey>,
    private val inviteState: State<RoundRobinLeagueInviteViewModel?>,
    private val headerState: State<RoundRobinLeagueHeaderViewModel?>,
    private val actionButtonState: State<ActionButtonState>,
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val advertisementState: State<AdvertisementViewModel?>,
    private val podiumState: State<RoundRobinLeaguePodiumViewModel?>,
    private val onClickPodiumMember: (teamId: Int) -> Unit
) : Function3<b_2, Composer, Int, Unit> {

    override fun invoke(
        scope: b_2,
        composer: Composer,
        changed: Int
    ) {
        // When changed masked with 0x51 is exactly 16 and composer.i() returns true, only E runs
        // and none of the sections are emitted.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            // The states are passed whole rather than as values, so LeagueHeaderAndDialogs reads
            // them itself.
            activity.LeagueHeaderAndDialogs(
                262144,
                0,
                composer,
                leaveDranoRaState,
                analyticsState,
                inviteState,
                headerState,
                actionButtonState
            )

            val advertisement = advertisementState.value
            // v(-1489530564) and J() run whether or not an advertisement exists; only the call
            // between them depends on the value.
            composer.v(-1489530564)
            val modifier = f_2.a_2.c
            if (advertisement != null) {
                AdvertisementComposeLayoutKt.a(
                    PaddingKt.j(modifier, 0f, 24f, 0f, 0f, 13),
                    advertisement,
                    false,
                    composer,
                    70,
                    4
                )
            }
            composer.J()

            val podium = podiumState.value
            // The podium uses the same pattern with its own key, -1489530334. PodiumSection is
            // called only for a non-null podium and receives onClickPodiumMember for member
            // clicks.
            composer.v(-1489530334)
            if (podium != null) {
                activity.PodiumSection(
                    podium,
                    onClickPodiumMember,
                    composer,
                    512,
                    0
                )
            }
            composer.J()

            // The learn-more surface has top and side spacing, and its click goes to
            // RoundRobinLeagueExplainClick with analyticsState and the activity. Its content is
            // learnMoreContent.
            s_2.a(
                ClickableKt.c(
                    PaddingKt.j(SizeKt.a, 16f, 24f, 16f, 0f, 8),
                    false,
                    RoundRobinLeagueExplainClick(
                        analyticsState, activity
                    ),
                    7
                ),
                null,
                0L,
                null,
                0f,
                learnMoreContent,
                composer,
                1572864,
                62
            )
        }
    }
}
