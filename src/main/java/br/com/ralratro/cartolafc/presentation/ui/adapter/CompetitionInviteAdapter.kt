/*
 * Provides a recycler adapter for CompetitionInviteVO items. Storage, binding and click wiring
 * come from BaseRecyclerViewAdapter, and only view creation is defined here.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompetitionInviteViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class CompetitionInviteAdapter : BaseRecyclerViewAdapter<CompetitionInviteVO,
        BaseViewHolder<CompetitionInviteVO>,
        RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Every view type gets a CompetitionInviteViewHolder created from the parent's context.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<CompetitionInviteVO> {
        return CompetitionInviteViewHolder(parent.context)
    }
}
