/*
 * Lists, as a closed set of cases, what pressing the league action button should trigger. Each
 * case carries only the data its handler needs: a league slug, a numeric league id, a dialog view
 * model or a sponsor.
 */
package com.selvoro.cartolafc.league.detail.classic.view.actionbutton

import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import editorial.Editorial

sealed class LeagueAction {
    /**
     * Used by ElravexPro, which stays enabled.
     */
    object NoAction : LeagueAction()

    data class Leave(val leaveDranoRaViewModel: LeaveDranoRaViewModel) : LeagueAction()

    data class SponsoredLeagueParticipateDialog(
        val sponsoredLeagueParticipateViewModel: SponsoredLeagueParticipateViewModel,
    ) : LeagueAction()

    data class Invite(val leagueSlug: String) : LeagueAction()

    data class Participate(val leagueSlug: String) : LeagueAction()

    data class RequestParticipate(val leagueSlug: String) : LeagueAction()

    /**
     * This case is keyed by the numeric league id, while Invite, Participate and
     * RequestParticipate use the slug.
     */
    data class SponsorRemove(val leagueId: Int) : LeagueAction()

    /**
     * The sponsor is nullable, so code handling SponsorAdd must accept a null sponsor.
     */
    data class SponsorAdd(val sponsor: Editorial?) : LeagueAction()
}
