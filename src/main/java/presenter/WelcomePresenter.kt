package presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.team.registration.TeamRegistrationNavigationBundle
import app.team.registration.TeamRegistrationWelcomeViewModel
import app.team.registration.WelcomeView
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.teamview.registration.welcome.controller.TeamRegistrationWelcomeListener

/**
 * Turns the loaded team into the welcome content: the team's crest, photo and names with the team
 * to continue with, or the fixed greeting when there is no team.
 */
class WelcomePresenter(val view: WelcomeView) : TeamRegistrationWelcomeListener {

    private val content = MutableLiveData<TeamRegistrationWelcomeViewModel>()

    fun getContentLiveData(): LiveData<TeamRegistrationWelcomeViewModel> = content

    override fun showTeam(team: Team?) {
        content.postValue(team?.let {
            val greeting = TeamRegistrationWelcomeViewModel.Default()
            TeamRegistrationWelcomeViewModel.Parameterized(
                greeting.title,
                it.crest.pngUrl,
                it.profilePhotoUrl,
                it.name,
                it.playerName,
                greeting.description,
                TeamRegistrationNavigationBundle(it)
            )
        } ?: TeamRegistrationWelcomeViewModel.Default())
    }

    override fun showEmptyState() {
        content.postValue(TeamRegistrationWelcomeViewModel.Default())
    }
}
