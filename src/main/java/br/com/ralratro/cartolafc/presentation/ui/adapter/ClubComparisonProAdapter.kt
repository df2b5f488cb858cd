/*
 * Adapter whose rows are pairs of athletes, each pair bound to a single
 * ClubsComparisonProViewHolder. The list overrides only pass through to BaseRecyclerViewAdapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ClubsComparisonProViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class ClubComparisonProAdapter :
    BaseRecyclerViewAdapter<Pair<AthleteVO, AthleteVO>, BaseViewHolder<Pair<AthleteVO, AthleteVO>>, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Pair equality compares both athletes, so contains, indexOf and remove match a row only when
     * both sides are equal.
     */
    override fun contains(pair: Pair<AthleteVO, AthleteVO>) = super.contains(pair)

    override val size: Int
        get() = super.size

    override fun indexOf(pair: Pair<AthleteVO, AthleteVO>) = super.indexOf(pair)

    override fun lastIndexOf(pair: Pair<AthleteVO, AthleteVO>) = super.lastIndexOf(pair)

    override fun remove(pair: Pair<AthleteVO, AthleteVO>) = super.remove(pair)

    override fun removeAt(index: Int): Pair<AthleteVO, AthleteVO> = super.removeAt(index)

    /**
     * Every view type yields the same holder, so each row gets the same layout whatever its
     * content.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<Pair<AthleteVO, AthleteVO>> = ClubsComparisonProViewHolder(parent.context)
}// end class
