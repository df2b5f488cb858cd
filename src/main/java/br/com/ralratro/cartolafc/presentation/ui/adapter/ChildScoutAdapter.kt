/*
 * Adapter for ChildScoutVO rows in which every row gets a ChildScoutViewHolder. The list overrides
 * only pass through to BaseRecyclerViewAdapter, and item clicks go to a
 * RecyclerViewWrapper.OnItemClickListener.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.ChildScoutVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ChildScoutViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class ChildScoutAdapter :
    BaseRecyclerViewAdapter<ChildScoutVO, BaseViewHolder<ChildScoutVO>, RecyclerViewWrapper.OnItemClickListener>() {

    override fun contains(vo: ChildScoutVO) = super.contains(vo)

    override val size: Int
        get() = super.size

    override fun indexOf(vo: ChildScoutVO) = super.indexOf(vo)

    override fun lastIndexOf(vo: ChildScoutVO) = super.lastIndexOf(vo)

    override fun remove(vo: ChildScoutVO) = super.remove(vo)

    override fun removeAt(index: Int): ChildScoutVO = super.removeAt(index)

    /**
     * viewType is ignored, so all rows share one holder type and one recycling pool.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<ChildScoutVO> = ChildScoutViewHolder(parent.context)
}// end class
