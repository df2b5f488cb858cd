/*
 * Feeds league search results to a RecyclerView. Each row, whatever its view type, is built as a
 * LeagueItemViewHolder from the parent's context. The list operations only pass through to
 * BaseRecyclerViewAdapter, so that class keeps the items and decides their behaviour.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.LeagueItemVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LeagueItemViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class LeagueSearchAdapter : BaseRecyclerViewAdapter<LeagueItemVO, LeagueItemViewHolder, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Like the overrides below it, this adds nothing and returns what BaseRecyclerViewAdapter
     * returns.
     */
    override val size: Int
        get() {
            return super.size
        }

    override operator fun contains(entity: LeagueItemVO): Boolean {
        return super.contains(entity)
    }

    override fun indexOf(entity: LeagueItemVO): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: LeagueItemVO): Int {
        return super.lastIndexOf(entity)
    }

    override fun remove(entity: LeagueItemVO): Boolean {
        return super.remove(entity)
    }

    override fun removeAt(index: Int): LeagueItemVO {
        return super.removeAt(index)
    }

    /**
     * No viewType check is made, so one row layout serves the whole search list.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): LeagueItemViewHolder {
        return LeagueItemViewHolder(parent.context)
    }

}
