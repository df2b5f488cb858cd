/*
 * Welcome presenter for a brand-new team. It has fixed greeting texts and no team name, player
 * name or crest, and Start leads to team creation.
 */
package br.com.ralratro.cartolafc.team.registration.welcome.presenter

import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.registration.welcome.navigator.TeamRegistrationNavigator

class TeamCreationPresenter(private val team: TeamVO, private val navigator: TeamRegistrationNavigator) : TeamRegistrationPresenter(team) {

    override fun onClickStart() {
        navigator.navigateTeamCreation(team)
    }

    /**
     * These three stay null here, unlike the reactivation presenter, which reads them from the
     * team.
     */
    override val teamName: String? = null

    override val playerName: String? = null

    override val title: String = "Bem-vindo, parça!"

    override val description: String = "Crie sua conta e um novo escudo e uniforme para seu time começar bem a temporada!"

    override val crest: String? = null
}
