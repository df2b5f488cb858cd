/*
 * Separates the two transitions a welcome presenter triggers from Android activity code.
 */
package br.com.ralratro.cartolafc.team.registration.welcome.navigator

import br.com.ralratro.cartolafc.model.entities.TeamVO

interface TeamRegistrationNavigator {

    fun navigateTeamCreation(team: TeamVO)
    fun navigateTeamReactivation(team: TeamVO)
}
