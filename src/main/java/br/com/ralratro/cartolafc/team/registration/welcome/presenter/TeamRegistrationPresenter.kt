/*
 * Subclasses supply the texts, names, crest and Start action, while the profile photo always comes
 * from the team.
 */
package br.com.ralratro.cartolafc.team.registration.welcome.presenter

import br.com.ralratro.cartolafc.model.entities.TeamVO

abstract class TeamRegistrationPresenter(private val team: TeamVO) {

    abstract fun onClickStart()

    abstract val teamName: String?

    abstract val playerName: String?

    abstract val title: String

    abstract val description: String

    abstract val crest: String?

    val photo: String?
        get() {
            return team.profilePicture
        }

}
