package helpers

import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl
import br.com.ralratro.cartolafc.model.entities.TeamVO

/**
 * The league screens' interactor: holds the league repository that their presenters call. The
 * repository posts its results on the shared bus, where the presenters themselves listen, so
 * register and unregister have nothing of their own to subscribe.
 */
class InviteService : Bus.Bind {
    @JvmField
    val repository = LeagueRepositoryHttpImpl()

    override fun register() {
    }

    override fun unregister() {
    }

    companion object {
        /**
         * The teams the user checked, in their order.
         */
        @JvmStatic
        fun filterTeams(teams: List<TeamVO>): ArrayList<TeamVO> = teams.filterTo(ArrayList()) { it.isChecked }
    }
}
