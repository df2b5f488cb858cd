/*
 * Defines what a leagues screen must handle: base and LeagueVO list behaviour, Morpheus clicks,
 * league-reactivation dialogs, competition invites, deep-link redirection and ad info.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView
import com.brunovieira.morpheus.Morpheus
import com.selvoro.domain.AdvertisementEntity

interface MyLeaguesView : BaseView, BaseListView<LeagueVO>, Morpheus.OnClickListener {
    /**
     * The swipe-refresh hooks get empty bodies so implementers may skip them, while the
     * empty-state pair below is redeclared without bodies and must be implemented.
     */
    override fun hideSwipeRefreshLayout() {}
    override fun setupSwipeRefreshLayout() {}
    fun showDialogReactivatingLeague()
    fun showDialogLeagueReactivated()
    fun competitionsInviteStorage(competitionInvitesList: List<CompetitionInviteVO>)
    fun manageDeepLinkRedirection()
    override fun showEmptyState()
    override fun hideEmptyState()
    fun setAdInfo(adInfo: AdvertisementEntity?)
}
