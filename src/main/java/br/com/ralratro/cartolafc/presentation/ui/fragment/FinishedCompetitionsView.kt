/*
 * Defines the callbacks that the finished-competitions presenter drives on its view, combining
 * base view, league navigation and item-click contracts.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView

interface FinishedCompetitionsView : BaseView, BaseLeagueFragment, RecyclerViewWrapper.OnItemClickListener {
    fun setupRecyclerView()

    fun hideEmptyState()

    fun insertAllItems(finishedCompetitionsList: List<LeagueVO>)

    fun showEmptyState()

    fun showRecyclerView()

    fun hideRecyclerView()

    fun showAdIfUserIsFree()

    fun hideAdvertising()

    /**
     * Defaults let implementers skip the loading dialog entirely.
     */
    override fun hideLoadingDialog() {}

    override fun showLoadingDialog() {}
}
