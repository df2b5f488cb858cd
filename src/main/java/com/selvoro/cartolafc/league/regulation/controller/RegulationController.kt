/*
 * Declares the regulation controller contract and a builder that joins a presenter to a newly
 * built repository; each user action returns a coroutine Job the caller can track or cancel.
 */
package com.selvoro.cartolafc.league.regulation.controller

import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationPresenter
import com.selvoro.cartolafc.league.regulation.repository.RegulationRepository
import kotlinx.coroutines.Job

interface RegulationController {

    class Builder {

        private lateinit var presenter: RegulationPresenter

        /**
         * Must run before build, since build reads the lateinit presenter and throws if it was
         * never set.
         */
        fun setPresenter(presenter: RegulationPresenter): Builder {
            this.presenter = presenter
            return this
        }

        fun build(): RegulationController {
            val repository = RegulationRepository.Builder().build()

            return RegulationControllerImpl(
                    repository = repository,
                    presenter = presenter)
        }
    }

    fun accept(): Job
    fun acceptDismissed(): Job
    fun reject(): Job
    fun rejectDismissed(): Job
    fun verifyRegulation(): Job
    fun warningClicked(): Job
}
