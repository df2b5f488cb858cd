/*
 * Immutable value pairing an invite id with whether its accept button is enabled; equals, hashCode
 * and toString all use both fields.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite;

import org.jetbrains.annotations.NotNull;

public final class RoundRobinLeagueInviteViewModel {
    public final int inviteId;
    public final boolean acceptButtonEnabled;

    public RoundRobinLeagueInviteViewModel(int inviteId, boolean acceptButtonEnabled) {
        this.inviteId = inviteId;
        this.acceptButtonEnabled = acceptButtonEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // The instanceof test also rejects null, so equals(null) returns false.
        if(!(other instanceof RoundRobinLeagueInviteViewModel)) {
            return false;
        }

        RoundRobinLeagueInviteViewModel invite = (RoundRobinLeagueInviteViewModel)other;
        if(this.inviteId != invite.inviteId) {
            return false;
        }

        return this.acceptButtonEnabled == invite.acceptButtonEnabled;
    }

    @Override
    public final int hashCode() {
        // The values 1231 and 1237 are those of Boolean.hashCode; for example, id 5 with the
        // button enabled gives 5*31+1231 = 1386. Objects that are equal share both fields, so they
        // always get the same hash.
        return this.inviteId * 31 + (this.acceptButtonEnabled ? 1231 : 1237);
    }

    @Override
    @NotNull
    public final String toString() {
        return "RoundRobinLeagueInviteViewModel(inviteId=" + this.inviteId + ", acceptButtonEnabled=" + this.acceptButtonEnabled + ")";
    }
}
