/*
 * Adds Morpheus click callbacks to the base screen contract; the remaining methods set up the
 * toolbar and list, switch between the list and its empty state, and load the invites from an
 * ArrayList.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView
import com.brunovieira.morpheus.Morpheus

/**
 * The list of pending competition invites, as CompetitionInvitePresenter drives it.
 */
interface CompetitionInviteView : BaseView, Morpheus.OnClickListener {

    fun setupToolbar()

    fun setupRecyclerView()

    fun showEmptyState()

    fun hideEmptyState()

    fun showRecyclerView()

    fun hideRecyclerView()

    fun insertAllItems(list: ArrayList<CompetitionInviteVO>)
}
