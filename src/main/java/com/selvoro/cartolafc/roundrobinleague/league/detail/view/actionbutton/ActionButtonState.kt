/*
 * Models the league detail action button as a sealed set of states, each fixing its label, enabled
 * flag, click payload and colour. RoundRobinLeagueActionButtonLayout reads these properties to
 * draw the button. The three user states are data classes that carry league data, while the two
 * disabled PARTICIPAR states are singletons with no action.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton

import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

internal sealed class ActionButtonState(
    val buttonText: String,
    val enabled: Boolean,
    val action: ButtonTextWatcher?,
    val color: RoundRobinLeagueButtonColor
) {
    // Two states are equal when they have the same concrete type and the same button properties
    override fun equals(other: Any?): Boolean {
        // The data-class subclasses generate their own equals from their constructor values, so
        // this body only decides equality for the two objects.
        if (this === other) return true
        // Comparing runtime classes keeps ParticipateEmpty and ParticipateDefault unequal even
        // though all their button properties match.
        if (javaClass != other?.javaClass) return false
        other as ActionButtonState
        if (buttonText != other.buttonText) return false
        if (enabled != other.enabled) return false
        // Both objects have a null action, so this check passes for them; non-null actions fall
        // back to ButtonTextWatcher equality.
        if (action != other.action) return false
        return color == other.color
    }

    /**
     * Combines the same four properties as equals with the usual 31 multiplier, and a null action
     * adds 0, so states that are equal here also hash alike.
     */
    override fun hashCode(): Int {
        var result = buttonText.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }

    data class UserOwner(val leagueSlug: String) : ActionButtonState(
        buttonText = "CONVIDAR A GALERA",
        enabled = true,
        action = ButtonTextWatcher.Invite(leagueSlug),
        color = RoundRobinLeagueButtonColor.GREEN
    )
    /**
     * Generated equality compares only leagueSlug and leagueName, not the LeaveDranoRaViewModel
     * built for the action.
     */
    data class UserParticipating(val leagueSlug: String, val leagueName: String) : ActionButtonState(
        buttonText = "DEIXAR LIGA",
        enabled = true,
        action = ButtonTextWatcher.Leave(LeaveDranoRaViewModel(leagueSlug, leagueName)),
        color = RoundRobinLeagueButtonColor.WHITE
    )
    data class UserLeagueParticipate(val leagueSlug: String) : ActionButtonState(
        buttonText = "PARTICIPAR",
        enabled = true,
        action = ButtonTextWatcher.Participate(leagueSlug),
        color = RoundRobinLeagueButtonColor.GREEN
    )
    object ParticipateEmpty : ActionButtonState(
        buttonText = "PARTICIPAR",
        enabled = false,
        action = null,
        color = RoundRobinLeagueButtonColor.GREEN
    )
    object ParticipateDefault : ActionButtonState(
        buttonText = "PARTICIPAR",
        enabled = false,
        action = null,
        color = RoundRobinLeagueButtonColor.GREEN
    )
}
