/*
 * Declares the presenter contract for regulation screens, where methods take either a Regulation
 * or nothing, plus a builder that assembles the concrete presenter. The builder wraps the view in
 * a WeakReference and plugs in fixed mapper objects for the accept, reject and warning models.
 */
package com.selvoro.cartolafc.league.regulation.controller.presenter

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModelMapperImpl
import com.selvoro.cartolafc.league.regulation.view.alert.reject.RegulationRejectViewModelMapperImpl
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningViewModelMapperImpl
import java.lang.ref.WeakReference

interface RegulationPresenter {

    class Builder {

        private lateinit var view: RegulationView

        fun setView(view: RegulationView): Builder {
            this.view = view
            return this
        }

        /**
         * Returns the concrete class, not the interface; setView must run first, as the unset
         * lateinit view throws. The weak reference lets the view be collected while the presenter
         * is still held.
         */
        fun build(): RegulationPresenterImpl {
            return RegulationPresenterImpl(
                    viewRef = WeakReference(view),
                    acceptMapper = RegulationAcceptViewModelMapperImpl,
                    rejectMapper = RegulationRejectViewModelMapperImpl,
                    warningMapper = RegulationWarningViewModelMapperImpl
            )
        }
    }

    fun showAcceptAlert(regulation: Regulation)
    fun showWelcomeLeaguePro(regulation: Regulation)
    fun showWarning(regulation: Regulation)
    fun dismissAcceptAlert()
    fun showRegulationWasAccepted()
    fun showAcceptError()

    fun dismissRejectAlert()
    fun showRejectError()
    fun showRegulationWasRejected()
    fun showRejectAlert(regulation: Regulation)
}
