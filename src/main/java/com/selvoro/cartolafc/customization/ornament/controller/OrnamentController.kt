/*
 * Loads the ornament list and the user's Pro state in the background and hands both to a
 * presenter. The public constructor and both builders all reduce to one suspend loader, which
 * getOrnamentsAsync runs on the IO dispatcher. The constructor path reads Pro state from the team
 * request and reports on the main thread, while Builder's path asks a Pro verifier and calls its
 * presenter from the IO thread.
 */
package com.selvoro.cartolafc.customization.ornament.controller

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.customization.ornament.fetch.OrnamentFetcher
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.cartolafc.customization.pattern.controller.PatternsLoadedListener
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import items.ItemProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class OrnamentController private constructor(private val loadOrnaments: suspend () -> Unit) {

    constructor(
        ornamentSource: ItemProvider,
        presenter: OrnamentListListener,
        teamRepository: TeamRepositoryImpl,
        errorPresenter: PatternsLoadedListener
    ) : this({
        // The team request runs on IO; the presenter's LiveData is set on the main thread. A failed
        // request ends the loading through the error presenter.
        try {
            // Any IOException from the team request skips the presenter entirely, so the list is
            // shown only once Pro state is known.
            val isPro = (teamRepository as TeamRepository).getTeam().data.isPro
            withContext(Dispatchers.Main) { presenter.onOrnamentsChanged(ornamentSource.get(), isPro) }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { errorPresenter.hideLoading() }
        }
    })

    /**
     * The team crest screen's form: the fetcher's ornaments go to an OrnamentPresenter with the
     * verifier's pro state (a null answer counts as not pro).
     */
    class Builder {
        private lateinit var presenter: OrnamentPresenter
        private lateinit var fetcher: OrnamentFetcher
        private lateinit var proVerifier: ProUserRepository

        fun setPresenter(presenter: OrnamentPresenter) = apply { this.presenter = presenter }

        fun setFetcher(fetcher: OrnamentFetcher) = apply { this.fetcher = fetcher }

        fun setProVerifier(proVerifier: ProUserRepository) = apply { this.proVerifier = proVerifier }

        fun build(): OrnamentController {
            // Read into locals so build fails at once if a setter was skipped, and so later setter
            // calls don't change a controller already built.
            val presenter = presenter
            val fetcher = fetcher
            val proVerifier = proVerifier
            // Runs on the IO thread with no switch to Main and no IOException handling, unlike the
            // public constructor's loader.
            return OrnamentController { presenter.present(fetcher.get(), proVerifier.isPro() ?: false) }
        }
    }

    class OrnamentControllerBuilder {
        lateinit var presenter: OrnamentListListener
        lateinit var fetcher: ItemProvider
        lateinit var auth: Auth
        lateinit var errorPresenter: PatternsLoadedListener
        fun build(): OrnamentController {
            // Each build makes a new team repository from the auth set here, so auth must be
            // assigned first.
            return OrnamentController(
                fetcher,
                presenter,
                TeamRepository.Builder().also { it.auth = auth }.build(),
                errorPresenter
            )
        }
    }

    fun getOrnamentsAsync() {
        // GlobalScope ties the load to no lifecycle; every call starts another independent load.
        GlobalScope.launch(Dispatchers.IO) {
            loadOrnaments()
        }
    }

}
