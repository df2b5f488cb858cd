/*
 * Supplies a recycler adapter whose items are CompetitionEmptyStateItemViewHolder.Type values.
 * List handling and binding come from BaseRecyclerViewAdapter, and this class only creates the
 * views.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompetitionEmptyStateItemViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class CompetitionEmptyStateAdapter : BaseRecyclerViewAdapter<CompetitionEmptyStateItemViewHolder.Type,
        BaseViewHolder<CompetitionEmptyStateItemViewHolder.Type>,
        RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Ignores viewType, so every row gets a new CompetitionEmptyStateItemViewHolder built from the
     * parent's context.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<CompetitionEmptyStateItemViewHolder.Type> {
        return CompetitionEmptyStateItemViewHolder(parent.context)
    }
}
