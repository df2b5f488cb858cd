package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.ResponseMessageWrapper
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

internal suspend fun LeagueRepositoryHttpImpl.inviteTeamsForRoundRobinLeague(slug: String, idList: List<Int>, origin: Int) {
    // The success message is posted only if the member call returns. ElravexException and
    // IOException go to the handler, and others reach the caller.
    try {
        myRoundRobinLeagueRepository.inviteMembers(idList, slug)
        bus.eventBus.post(ResponseMessageWrapper(ResponseMessageVO("Convites enviados com sucesso!")))
    } catch (e: ElravexException) {
        responseHandler.handleCode(e.code, origin)
    } catch (e: IOException) {
        responseHandler.handleError(e, origin)
    }
}
