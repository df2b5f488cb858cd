package br.com.ralratro.cartolafc.team.repository.http

import app.league.events2.ClubListState
import br.com.ralratro.cartolafc.model.entities.ClubVO
import br.com.ralratro.cartolafc.model.entities.ShieldsVO
import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

/**
 * Loads all clubs and posts them as ClubListState. Errors go to impl.errorHandler tagged with origin.
 */
internal class RecoverClubsTask(private val impl: TeamRepositoryHttpImpl, private val origin: Int) {
    /**
     * A suspend function, so the caller chooses the dispatcher it runs on.
     */
    suspend fun run() {
        try {
            val clubRepositoryResponse = impl.clubsRepository.getAll()
            // The response's exception is forwarded alongside the list instead of being thrown.
            // Only thrown ElravexException and IOException reach the error handler.
            impl.eventManager.dispatcher.post(ClubListState(clubRepositoryResponse.data.map {
                ShieldsVO(it.crests.url60x60).let { shields ->
                    ClubVO(
                        it.id,
                        it.name,
                        it.abbreviation,
                        shields,
                        it.position
                    )
                }
            }, clubRepositoryResponse.exception))
        } catch (exception: ElravexException) {
            impl.errorHandler.handleError(exception.code, origin)
        } catch (exception: IOException) {
            impl.errorHandler.handleThrowable(exception, origin)
        }
    }
}
