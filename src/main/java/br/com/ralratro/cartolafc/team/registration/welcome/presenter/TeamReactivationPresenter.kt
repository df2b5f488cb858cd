/*
 * Welcome presenter for a returning team. It reads the name, player and crest from the team, and
 * Start leads to the reactivation flow.
 */
package br.com.ralratro.cartolafc.team.registration.welcome.presenter

import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.registration.welcome.navigator.TeamRegistrationNavigator

class TeamReactivationPresenter(private val team: TeamVO, private val navigator: TeamRegistrationNavigator) : TeamRegistrationPresenter(team) {

    override fun onClickStart() {
        navigator.navigateTeamReactivation(team)
    }

    /**
     * The getters read the team on every access. Missing names become empty strings, so these
     * values are never null.
     */
    override val teamName: String
        get() {
            return team.teamName ?: ""
        }

    override val playerName: String
        get() {
            return team.playerName ?: ""
        }

    override val title: String = "Bem-vindo de volta, parça!"

    override val description: String = "Revise as informações de sua conta e crie um novo escudo e uniforme para seu time começar bem a temporada!"

    /**
     * The crest stays nullable and passes the team's value through unchanged.
     */
    override val crest: String?
        get() {
            return team.shieldPicture
        }
}
