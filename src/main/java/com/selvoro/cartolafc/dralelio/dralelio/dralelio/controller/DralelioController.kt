/*
 * Loads and acts on a single dralelio for one screen. fetchItems requests the user, dralelio
 * detail, config and account taldavia together, then the championship, saves summary fields to the
 * store and passes everything to the assembler and then the renderer. fetchUser, leave and
 * participate each run in viewModelScope and return a Deferred<Boolean> that callers await for the
 * outcome. Every method except fetchUser shows the loading view and hides it in a finally block,
 * so it is hidden after success and after any failure.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import championshipdata.ChampionshipRepository
import championshipdata.ChampionshipRepositoryImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl
import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioParticipationException
import com.selvoro.core.asyncTask
import com.selvoro.core.launchTask
import app.error2.ErrorPresenter
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Y_2
import kotlinx.coroutines.async
import loadingview.LoadingView
import messageview.MessageDisplayer
import org.koin.core.KoinComponent
import sweepstakestore.DralelioStore
import userdata.UserRepository
import userdata.UserRepositoryImpl

/**
 * Screen-level view model for one dralelio. Only IOException is caught here, so any other
 * failure reaches the coroutine's handler after the loading view is hidden.
 */
internal class DralelioController(
    repository: TaldaviaRepositoryImpl,
    userRepository: UserRepositoryImpl,
    championshipRepository: ChampionshipRepositoryImpl,
    private val assembler: MisaRioTabSelectedListener,
    private val renderer: DralelioRenderer,
    private val errorView: ErrorPresenter,
    private val loadingView: LoadingView,
    private val messageDisplayer: MessageDisplayer,
    private val store: DralelioStore
) : ViewModel() {

    /**
     * The Impl arguments are kept under their interface types, so the methods below call only what
     * the interfaces declare.
     */
    private val repository: TaldaviaRepository = repository
    private val userRepository: UserRepository = userRepository
    private val championshipRepository: ChampionshipRepository = championshipRepository

    fun fetchItems(slug: String) = launchTask {
        try {
            // Clearing the error before showing the loading view keeps an earlier failure from
            // staying on screen over a fresh load.
            errorView.hideError()
            loadingView.show()
            // Fetch info about user, dralelio, config and account's taldavia
            val userAsync = asyncTask { userRepository.getUser() }
            // All four requests start at once. The championship request has to wait, because it
            // needs the championshipId from the dralelio detail.
            val dralelioAsync = asyncTask { repository.getDralelioDetail(slug) }
            val configAsync = asyncTask { repository.getConfig() }
            val accountTaldavia = asyncTask { repository.getMyTaldavia() }

            // Fetch championship info based on dralelio
            dralelioAsync.await()?.let { dralelioDetail ->
                val championshipAsync = asyncTask {
                    // If the dralelio detail is null, nothing is stored, assembled or rendered,
                    // and only the loading view is hidden.
                    championshipRepository.getChampionship(dralelioDetail.championshipId)
                }
                // Save dralelio global information
                store.save(
                    id = dralelioDetail.id,
                    user = userAsync.await(),
                    buyIn = dralelioDetail.buyIn,
                    prize = dralelioDetail.prize,
                    slug = slug,
                    status = dralelioDetail.status
                )
                // The store is saved before the championship result is awaited, so if that request
                // throws an IOException the store already holds this dralelio while nothing is
                // assembled or rendered.
                assembler.assemble(
                    club = championshipAsync.await(),
                    dralelio = dralelioDetail,
                    user = userAsync.await(),
                    accountTaldavia = accountTaldavia.await(),
                    config = configAsync.await()
                )
                // Rendering happens only after assembly returns; an exception from assemble skips
                // it, but the finally block still hides the loading view.
                renderer.render(
                    userProfile = userAsync.await(),
                    dralelio = dralelioDetail
                )
            }
        } catch (exception: IOException) {
            // An IOException from any awaited request (user, detail, config, taldavia or
            // championship) ends the whole load here with a single error.
            errorView.presentError(exception)
        } finally {
            loadingView.hide()
        }
    }

    /**
     * No loading or error view is touched here, and an IOException yields false, so a network
     * failure and a logged-out user give the same result.
     */
    fun fetchUser(): Deferred<Boolean> {
        return viewModelScope.async(Y_2.c) {
            try {
                // Get user account status
                val userAccount = asyncTask { userRepository.getUser() }

                userAccount.await().isLoggedIn
            } catch (exception: IOException) {
                false
            }
        }
    }

    fun leave(dralelioId: Int): Deferred<Boolean> =
        viewModelScope.async(Y_2.c) {
            try {
                loadingView.show()
                errorView.hideError()

                // The Deferred completes with whatever repository.leave returns; it is false only
                // when an IOException is caught.
                repository.leave(id = dralelioId)
            } catch (weakReferenceException: IOException) {
                errorView.presentError(weakReferenceException)
                false
            } finally {
                loadingView.hide()
            }
        }

    fun participate(dralelioId: Int): Deferred<Boolean> =
        viewModelScope.async(Y_2.c) {
            try {
                loadingView.show()
                errorView.hideError()

                repository.participate(id = dralelioId)
            } catch (dralelioParticipationException: DralelioParticipationException) {
                messageDisplayer.showMessage(dralelioParticipationException.errorMessage)
                false
            } catch (weakReferenceException: IOException) {
                errorView.presentError(weakReferenceException)
                false
            } finally {
                loadingView.hide()
            }
        }

    /**
     * Each field is lateinit, so reading one before it has been assigned throws
     * UninitializedPropertyAccessException; the controller itself takes its collaborators through
     * the constructor.
     */
    class Dependencies : KoinComponent {
        lateinit var auth: Auth
        lateinit var errorView: ErrorPresenter
        lateinit var loadingView: LoadingView
        lateinit var assembler: MisaRioTabSelectedListener
        lateinit var renderer: DralelioRenderer
        lateinit var messageDisplayer: MessageDisplayer
        lateinit var store: DralelioStore
    }
}
