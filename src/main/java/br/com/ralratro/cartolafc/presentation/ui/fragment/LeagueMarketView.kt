/*
 * Defines the contract for a league market screen that shows a list of LeagueItemVO, gets base
 * view behaviour and handles Morpheus click callbacks.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView

import com.brunovieira.morpheus.Morpheus

interface LeagueMarketView : BaseListView<LeagueItemVO>, BaseView, Morpheus.OnClickListener {

    override fun hideEmptyState()

    /**
     * Empty default bodies here and in setupSwipeRefreshLayout let implementers skip swipe-refresh
     * handling.
     */
    override fun hideSwipeRefreshLayout() {}

    fun setupGenericError()

    override fun setupSwipeRefreshLayout() {}

    override fun showEmptyState()
}
