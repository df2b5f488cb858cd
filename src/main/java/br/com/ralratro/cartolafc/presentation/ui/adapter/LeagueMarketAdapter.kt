/*
 * Chooses a view holder for each league market row from the item's own type field, so each item
 * decides how it is drawn.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LeagueItemViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LeagueMarketSectionViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class LeagueMarketAdapter : BaseRecyclerViewAdapter<LeagueItemVO, BaseViewHolder<LeagueItemVO>, RecyclerViewWrapper.OnItemClickListener>() {
    // View types 1247 and 2931 are shown as market sections, everything else as a league item
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<LeagueItemVO> = when (viewType) {
        1247, 2931 -> LeagueMarketSectionViewHolder(parent.context)
        else -> LeagueItemViewHolder(parent.context)
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type is returned unchanged as the view type, so an item of type 1247 gets a
        // section holder, while type 0 gets a league item holder.
        val item = get(position)
        return item.type
    }
}
