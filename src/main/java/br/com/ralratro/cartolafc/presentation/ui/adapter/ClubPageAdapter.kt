/*
 * Adapter for a club's athlete list in which every row gets a ClubPageViewHolder. The list
 * overrides only pass through to BaseRecyclerViewAdapter, and clicks go to a
 * RecyclerViewWrapper.OnItemClickListener.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ClubPageViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class ClubPageAdapter :
    BaseRecyclerViewAdapter<AthleteVO, BaseViewHolder<AthleteVO>, RecyclerViewWrapper.OnItemClickListener>() {

    override fun contains(vo: AthleteVO) = super.contains(vo)

    override val size: Int
        get() = super.size

    override fun indexOf(vo: AthleteVO) = super.indexOf(vo)

    override fun lastIndexOf(vo: AthleteVO) = super.lastIndexOf(vo)

    override fun remove(vo: AthleteVO) = super.remove(vo)

    override fun removeAt(index: Int): AthleteVO = super.removeAt(index)

    /**
     * viewType is ignored, so all rows share one holder type.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<AthleteVO> = ClubPageViewHolder(parent.context)
}// end class
