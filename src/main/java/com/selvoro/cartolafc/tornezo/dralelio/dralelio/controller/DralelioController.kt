/*
 * Drives a dralelio screen's loading and participation through repositories and view
 * collaborators, with each operation blocking its caller inside runBlocking. fetchItems clears any
 * error and shows loading, starts the user, detail, config and own-entry requests, then asks for
 * the championship once the detail is known. It feeds the results to itemsBuilder and then
 * stateUpdater. An IOException is routed to errorPresenter, and the loading view is hidden in
 * finally blocks.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio.controller

import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.ChampionshipRepository
import com.selvoro.cartolafc.tornezo.dralelio.repository.DralelioRepository
import com.selvoro.cartolafc.tornezo.dralelio.repository.exception.DralelioParticipationException
import coroutine.async
import kotlinx.coroutines.runBlocking
import user.UserRepository
import java.io.IOException

class DralelioController(
    private val dralelioRepository: DralelioRepository,
    private val authenticatedServiceBuilderHolder: UserRepository,
    private val championshipRepository: ChampionshipRepository,
    private val itemsBuilder: ItemsBuilder,
    private val stateUpdater: StateUpdater,
    private val errorPresenter: ErrorPresenter,
    private val loadingView: LoadingView,
    private val messenger: Messenger
) {

    // Loads user, dralelio detail, config and own taldavia concurrently; the championship
    // is only requested once the detail is known.
    private fun fetchItems(slug: String): Unit = runBlocking {
        try {
            errorPresenter.hideError()
            loadingView.show()

            val userDef = async {
                authenticatedServiceBuilderHolder.get()
            }

            val detailDef = async {
                dralelioRepository.get(slug)
            }

            val configDef = async {
                dralelioRepository.getConfig()
            }

            val myDralelioDef = async {
                dralelioRepository.get()
            }

            // When the detail is null, nothing is built or updated and the other results are never
            // awaited, but finally still hides the loading view.
            detailDef.await()?.let { dralelioDetail ->
                val championshipDef = async {
                    championshipRepository.getChampionship(dralelioDetail.championshipId)
                }

                itemsBuilder.build(championshipDef.await(),
                    configDef.await(),
                    dralelioDetail,
                    userDef.await(),
                    myDralelioDef.await())
                // Runs after build and takes the same user and config results that were passed to
                // itemsBuilder.
                stateUpdater.update(userDef.await(), dralelioDetail, configDef.await())
            }

        } catch (exception: IOException) {
            errorPresenter.presentError(exception)
        } finally {
            // Runs on success, on IOException and on a null detail; exceptions of other types
            // still propagate after hiding.
            loadingView.hide()
        }
    }

    private fun fetchUser(): Boolean = runBlocking {
        try {
            val userDef = async {
                authenticatedServiceBuilderHolder.get()
            }

            // An IOException while getting the user counts as not participating, so this returns
            // false.
            userDef.await().isParticipant
        } catch (exception: IOException) {
            false
        }
    }

    private fun participate(dralelioId: Int): Boolean = runBlocking {
        try {
            loadingView.show()
            errorPresenter.hideError()

            // On success the repository's Boolean is returned as is; both failure branches below
            // return false.
            dralelioRepository.participate(dralelioId)
        } catch(exception: DralelioParticipationException) {
            // A participation failure is shown as a message with its errorMessage, not through the
            // error view.
            messenger.showMessage(exception.errorMessage)

            false
        } catch (exception: IOException) {
            errorPresenter.presentError(exception)

            false
        } finally {
            loadingView.hide()
        }
    }
}
