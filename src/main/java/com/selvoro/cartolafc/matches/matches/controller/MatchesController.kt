/*
 * Loads a round's matches inside a ViewModel and reports loading, data or error to a
 * MatchesPresenter. The nested Builder collects round, fragment and presenter, then asks
 * ViewModelProviders for a fragment-scoped controller, built by a factory that wires in Matches
 * from MatchesFactory. Every setter must run before build, since unset lateinit fields throw when
 * read.
 */
package com.selvoro.cartolafc.matches.matches.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.matches.matches.Matches
import com.selvoro.cartolafc.matches.matches.injection.MatchesFactory
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.ref.WeakReference

class MatchesController(
    private val matches: Matches,
    private val round: RoundViewModel,
    private val presenter: MatchesPresenter
): ViewModel() {

    fun getMatchesByRound(): Job {
        // Runs on the IO dispatcher, so the presenter is called off the main thread; the job is
        // cancelled with viewModelScope when the ViewModel is cleared.
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                presenter.presentLoading()
                // round.id picks the cache entry; only the data part of the result reaches the
                // presenter.
                val data = matches.get(round.id)

                presenter.present(round, data.data)
            } catch (exception: IOException) {
                presenter.presentError()
            }
        }
    }

    class Builder {
        private lateinit var fragmentRef: WeakReference<Fragment>
        private lateinit var round: RoundViewModel
        private lateinit var presenter: MatchesPresenter

        /**
         * Rodada a ser exibida as partidas
         */
        fun setRound(round: RoundViewModel): Builder {
            this.round = round
            return this
        }

        /**
         * Fragment que chamou
         * [getMatchesByRound]
         */
        fun setFragment(fragment: Fragment?): Builder {
            // A null fragment is accepted here, but build then throws at fragment!! if the
            // reference is empty or already collected.
            fragmentRef = WeakReference(fragment)
            return this
        }

        /**
         * Presenter que irá fazer a ligação
         * entre a camada do [MatchesController] e
         * a View
         */
        fun setPresenter(presenter: MatchesPresenter): Builder {
            this.presenter = presenter

            return this
        }

        fun build(): MatchesController {
            val fragment = fragmentRef.get()

            val factory = object : ViewModelProvider.Factory {
                // modelClass is ignored; the factory always returns a MatchesController.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    val matches = MatchesFactory.make()

                    @Suppress("UNCHECKED_CAST")
                    return MatchesController(
                        matches = matches,
                        round = round,
                        presenter = presenter
                    ) as T
                }
            }

            // If the fragment already holds a MatchesController, the provider returns that
            // instance and the factory is not called, so the new round and presenter are not used.
            return ViewModelProviders
                .of(fragment!!, factory)
                .get(MatchesController::class.java)
        }
    }
}
