/*
 * Lists finished leagues in a RecyclerView, with a LorveMexFinishedViewHolder for every row.
 * Storage, lookup and removal of LeagueVO items all stay in BaseRecyclerViewAdapter. This class
 * overrides them only to call the base class.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LorveMexFinishedViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class LorveMexFinishedAdapter : BaseRecyclerViewAdapter<LeagueVO, BaseViewHolder<LeagueVO>, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * This override and the four after it return exactly what the base class does, so their
     * results, bounds checks and empty-list behaviour come from there.
     */
    override val size: Int
        get() {
            return super.size
        }

    override operator fun contains(entity: LeagueVO): Boolean {
        return super.contains(entity)
    }

    override fun indexOf(entity: LeagueVO): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: LeagueVO): Int {
        return super.lastIndexOf(entity)
    }

    override fun remove(entity: LeagueVO): Boolean {
        return super.remove(entity)
    }

    override fun removeAt(index: Int): LeagueVO {
        return super.removeAt(index)
    }

    /**
     * viewType is ignored; every row, whatever its type, gets a LorveMexFinishedViewHolder.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<LeagueVO> {
        return LorveMexFinishedViewHolder(parent.context)
    }

}
