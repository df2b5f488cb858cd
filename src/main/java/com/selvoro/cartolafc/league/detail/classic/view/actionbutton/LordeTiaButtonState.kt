/*
 * Models each state the league action button can show as a closed set of cases, each fixing a
 * label, an enabled flag, a color and the LeagueAction a press triggers. Fixed states are
 * singleton objects, and disabled ones carry a null action. States tied to a league or sponsor are
 * data classes that build their action from their own fields. Callers read the four shared
 * properties and compare states to tell whether the button must change.
 */
package com.selvoro.cartolafc.league.detail.classic.view.actionbutton

import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import editorial.Editorial

sealed class LordeTiaButtonState(
    val label: String,
    val enabled: Boolean,
    val action: LeagueAction?,
    val color: LordeTiaButtonColor,
) {
    // States are equal when they are of the same class and carry the same button data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check runs first, so JoinOff and JoinAlt are unequal even though their label,
        // flag, action and color all match.
        if (javaClass != other?.javaClass) return false
        other as LordeTiaButtonState
        if (label != other.label) return false
        if (enabled != other.enabled) return false
        // Actions are compared through LeagueAction equality: NoAction equals only itself, and the
        // data-class cases compare by their fields.
        if (action != other.action) return false
        return color == other.color
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal states hash
     * equally. The class is not mixed in, so JoinOff and JoinAlt share a hash while staying
     * unequal.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + enabled.hashCode()
        // A null action, as in every disabled state here, contributes 0.
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }

    /**
     * Enabled and bound to NoAction rather than null, so the action is non-null yet names no
     * league operation.
     */
    object ElravexPro :
        LordeTiaButtonState(
            label = "SEJA CARTOLEIRO PRO",
            enabled = true,
            action = LeagueAction.NoAction,
            color = LordeTiaButtonColor.GREEN,
        )

    object JoinOff :
        LordeTiaButtonState(
            label = "PARTICIPAR",
            enabled = false,
            action = null,
            color = LordeTiaButtonColor.GREEN,
        )

    object JoinAlt :
        LordeTiaButtonState(
            label = "PARTICIPAR",
            enabled = false,
            action = null,
            color = LordeTiaButtonColor.GREEN,
        )

    object RequestToJoinOff :
        LordeTiaButtonState(
            label = "SOLICITAR",
            enabled = false,
            action = null,
            color = LordeTiaButtonColor.GREEN,
        )

    object RequestToJoinAlt :
        LordeTiaButtonState(
            label = "SOLICITAR",
            enabled = false,
            action = null,
            color = LordeTiaButtonColor.GREEN,
        )

    object Pending :
        LordeTiaButtonState(
            label = "PENDENTE",
            enabled = false,
            action = null,
            color = LordeTiaButtonColor.GREEN,
        )

    /**
     * As a data class, this case gets generated equals and hashCode over leagueSlug alone, which
     * take the place of the base versions. For example, two UserOwner states with slug "a" are
     * equal.
     */
    data class UserOwner(val leagueSlug: String) :
        LordeTiaButtonState(
            label = "CONVIDAR A GALERA",
            enabled = true,
            action = LeagueAction.Invite(leagueSlug),
            color = LordeTiaButtonColor.GREEN,
        )

    /**
     * Each instance builds a new Leave action wrapping its own LeaveDranoRaViewModel.
     * EditorialSystemInside builds the same action, label and color, so only the class tells the
     * two apart.
     */
    data class UserParticipating(val leagueSlug: String, val leagueName: String) :
        LordeTiaButtonState(
            label = "DEIXAR LIGA",
            enabled = true,
            action =
                LeagueAction.Leave(
                    LeaveDranoRaViewModel(
                        leagueSlug = leagueSlug,
                        leagueName = leagueName,
                    ),
                ),
            color = LordeTiaButtonColor.WHITE,
        )

    data class UserLeagueParticipate(val leagueSlug: String) :
        LordeTiaButtonState(
            label = "PARTICIPAR",
            enabled = true,
            action = LeagueAction.Participate(leagueSlug),
            color = LordeTiaButtonColor.GREEN,
        )

    data class UserLeagueRequestParticipate(val leagueSlug: String) :
        LordeTiaButtonState(
            label = "SOLICITAR",
            enabled = true,
            action = LeagueAction.RequestParticipate(leagueSlug),
            color = LordeTiaButtonColor.GREEN,
        )

    data class SponsoredInside(val leagueId: Int) :
        LordeTiaButtonState(
            label = "DEIXAR PATROCINADOR",
            enabled = true,
            action = LeagueAction.SponsorRemove(leagueId),
            color = LordeTiaButtonColor.WHITE,
        )

    /**
     * The sponsor may be null and is passed to SponsorAdd unchecked.
     */
    data class SponsoredOutside(val sponsor: Editorial?) :
        LordeTiaButtonState(
            label = "QUERO PARTICIPAR",
            enabled = true,
            action = LeagueAction.SponsorAdd(sponsor),
            color = LordeTiaButtonColor.GREEN,
        )

    data class Prized(val sponsoredLeagueParticipateViewModel: SponsoredLeagueParticipateViewModel) :
        LordeTiaButtonState(
            label = "QUERO PARTICIPAR",
            enabled = true,
            action = LeagueAction.SponsoredLeagueParticipateDialog(sponsoredLeagueParticipateViewModel),
            color = LordeTiaButtonColor.GREEN,
        )

    data class EditorialSystemInside(val leagueSlug: String, val leagueName: String) :
        LordeTiaButtonState(
            label = "DEIXAR LIGA",
            enabled = true,
            action =
                LeagueAction.Leave(
                    LeaveDranoRaViewModel(
                        leagueSlug = leagueSlug,
                        leagueName = leagueName,
                    ),
                ),
            color = LordeTiaButtonColor.WHITE,
        )

    /**
     * Shares its label with SponsoredOutside and Prized but triggers the plain Participate action,
     * as UserLeagueParticipate does.
     */
    data class EditorialSystemOutside(val leagueSlug: String) :
        LordeTiaButtonState(
            label = "QUERO PARTICIPAR",
            enabled = true,
            action = LeagueAction.Participate(leagueSlug),
            color = LordeTiaButtonColor.GREEN,
        )
}
