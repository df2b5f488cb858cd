/*
 * Fetches the pattern list and the user's Pro state off the main thread and gives both to a
 * presenter. Each construction path, whether the public constructor or either builder, ends as a
 * single suspend loader, and getPatternAsync launches it on the IO dispatcher. Only the
 * constructor path asks the team repository for Pro state and reports on Main; Builder relies on a
 * Pro verifier and presents from IO.
 */
package com.selvoro.cartolafc.customization.pattern.controller

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsFetcher
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import app.stamp.ItemProvider

class PatternController private constructor(private val loadPatterns: suspend () -> Unit) {

    constructor(
        patternSource: ItemProvider,
        presenter: PatternListListener,
        teamRepository: TeamRepositoryImpl,
        errorPresenter: PatternSelectedListener
    ) : this({
        // The team request runs on IO; the presenter's LiveData is set on the main thread. A failed
        // request ends the loading through the error presenter.
        try {
            // On IOException nothing is presented and only the loading state is hidden.
            val isPro = (teamRepository as TeamRepository).getTeam().data.isPro
            withContext(Dispatchers.Main) { presenter.onPatternsChanged(patternSource.get(), isPro) }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { errorPresenter.hideLoading() }
        }
    })

    /**
     * The team crest and shirt screens' form: the fetcher's patterns go to a PatternPresenter with
     * the verifier's pro state (a null answer counts as not pro).
     */
    class Builder {
        private lateinit var presenter: PatternPresenter
        private lateinit var fetcher: PatternsFetcher
        private lateinit var proVerifier: ProUserRepository

        fun setPresenter(presenter: PatternPresenter) = apply { this.presenter = presenter }

        fun setFetcher(fetcher: PatternsFetcher) = apply { this.fetcher = fetcher }

        fun setProVerifier(proVerifier: ProUserRepository) = apply { this.proVerifier = proVerifier }

        fun build(): PatternController {
            // Capturing the lateinit values here throws UninitializedPropertyAccessException
            // during build if any setter was not called.
            val presenter = presenter
            val fetcher = fetcher
            val proVerifier = proVerifier
            // A null from the verifier becomes false, and the presenter is called on the IO
            // thread.
            return PatternController { presenter.present(fetcher.get(), proVerifier.isPro() ?: false) }
        }
    }

    class PatternControllerBuilder {
        lateinit var presenter: PatternListListener
        lateinit var fetcher: ItemProvider
        lateinit var patternErrorPresenter: PatternSelectedListener
        lateinit var auth: Auth
        fun build(): PatternController {
            // A fresh team repository is made from auth on every call, so auth must be set before
            // build.
            return PatternController(
                fetcher,
                presenter,
                TeamRepository.Builder().also { it.auth = auth }.build(),
                patternErrorPresenter
            )
        }
    }

    fun getPatternAsync() {
        // Launched on GlobalScope, so leaving the screen doesn't cancel it and repeated calls
        // overlap.
        GlobalScope.launch(Dispatchers.IO) {
            loadPatterns()
        }
    }
}
