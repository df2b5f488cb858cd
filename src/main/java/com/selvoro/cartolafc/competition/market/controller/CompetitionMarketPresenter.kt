/*
 * Defines the presenter contract for the competition market screen. It exposes three LiveData
 * streams, for the list items, the page loading flag and a dialog loading flag, along with calls
 * that set those flags, show error dialogs or hide the list. The Builder creates
 * CompetitionMarketPresenterImpl around a view.
 */
package com.selvoro.cartolafc.competition.market.controller

import androidx.lifecycle.LiveData
import com.selvoro.cartolafc.competition.market.presenter.CompetitionMarketPresenterImpl
import com.selvoro.cartolafc.competition.market.presenter.CompetitionMarketView
import com.selvoro.cartolafc.competition.market.presenter.CompetitionPresenterRequestModel
import com.selvoro.cartolafc.competition.market.view.adapter.CompetitionMarketItem

interface CompetitionMarketPresenter {
    val itemsObservable: LiveData<List<CompetitionMarketItem>>
    val loadingObservable: LiveData<Boolean>
    /**
     * In CompetitionMarketPresenterImpl this returns the dialog loading flag, which
     * setIsDialogLoading and setIsNotDialogLoading drive, not league data.
     */
    val leaguesObservable: LiveData<Boolean>

    fun present(requestModel: CompetitionPresenterRequestModel)
    fun setIsLoading()
    fun setIsNotLoading()
    fun setIsDialogLoading()
    fun setIsNotDialogLoading()
    fun presentLeagueFullError()
    fun presentLeagueRaffledError()
    fun hideList()

    class Builder {
        private lateinit var view: CompetitionMarketView

        fun setView(view: CompetitionMarketView) = apply {
            this.view = view
        }

        // setView must be called first; otherwise reading the lateinit view throws
        // UninitializedPropertyAccessException.
        fun build(): CompetitionMarketPresenter {
            return CompetitionMarketPresenterImpl(
                view = view
            )
        }
    }
}
