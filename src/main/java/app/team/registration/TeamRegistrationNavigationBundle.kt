/*
 * Wraps a single Team so that bundles compare, hash and print by that team alone.
 */
package app.team.registration

import com.selvoro.cartolafc.team.team.Team

class TeamRegistrationNavigationBundle(team: Team) {
    val team: Team = team

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamRegistrationNavigationBundle) return false

        if (team != other.team) return false

        return true
    }

    override fun hashCode(): Int {
        // The bundle takes the team's own hash unchanged, so it matches the hash of the wrapped
        // Team.
        return team.hashCode()
    }

    override fun toString(): String {
        return "TeamRegistrationNavigationBundle(team=$team)"
    }

}
